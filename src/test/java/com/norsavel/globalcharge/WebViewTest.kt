/*
 * Runs two Robolectric tests. The first starts WebViewActivity with a blank "loadUrl" extra and
 * expects a Chinese toast and the activity to be finishing. The second calls the user service's
 * userWxLogin with a fixed code, launches MainActivity, and navigates the main nav graph to the
 * web view fragment with the privacy-agreement URL from resources. It then checks that the
 * fragment's WebView was asked to load that URL.
 */
package com.norsavel.globalcharge

import android.content.Intent
import android.webkit.WebView
import androidx.navigation.findNavController
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.activities.WebViewActivity
import com.norsavel.globalcharge.view.fragments.WebViewFragmentDirections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** J5's blank-URL branch, and the web page screen of the main graph. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebViewTest {

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Test
    fun blankUrlGivesItsToastAndCloses() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("loadUrl", " ")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("无法获取跳转的页面数据", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    @Test
    fun webViewFragmentLoadsItsUrl() {
        AppRun.backend
        AppRun.freshProcess()
        runBlocking { app.userService.userWxLogin("wx-code-web") }
        AppRun.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, AppRun.started(MainActivity::class.java)!!)
            .setup().get()
        AppRun.settle(seconds = 2)
        val url = app.getString(R.string.agreement_privacy_url)
        main.findNavController(R.id.nav_host_fragment_activity_main)
            .navigate(WebViewFragmentDirections.actionNavigationToWebviewFragment(url))
        AppRun.settle(seconds = 1)
        // Robolectric's WebView shadow records the last URL handed to loadUrl without fetching it.
        // This assertion therefore shows that the navigation argument reached the WebView, not
        // that a page rendered.
        assertEquals(url, shadowOf(main.findViewById<WebView>(R.id.my_webView)!!).lastLoadedUrl)
    }
}
