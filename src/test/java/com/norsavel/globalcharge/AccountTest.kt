package com.norsavel.globalcharge

import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import com.norsavel.globalcharge.view.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.net.HttpURLConnection
import java.net.URL

/** J27: account security: its pages in the web view, and cancelling the account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {

    @Test
    fun privacyPageOpensInTheWebView() {
        val main = UserArea.userTab("wx-code-j27-pages")
        UserArea.click(main, R.id.account_security_event)
        assertTrue(UserArea.text(main, R.id.version_info).startsWith("v"))
        UserArea.click(main, R.id.privacy_polity)
        assertEquals(R.id.webViewFragment, UserArea.at(main))
        // The web view appears only once the fragment's view exists, so the test polls for it for
        // up to 2 seconds before reading its URL.
        AppRun.settle(until = { main.findViewById<WebView>(R.id.my_webView) != null }, seconds = 2)
        assertEquals(main.getString(R.string.agreement_privacy_url),
            shadowOf(main.findViewById<WebView>(R.id.my_webView)!!).lastLoadedUrl)
    }

    /** The agreement box gates the submit; confirmed, the server cancels the account, then logout and login. */
    @Test
    fun cancelAccountNeedsTheAgreementThenLogsOut() {
        val code = "wx-code-j27-cancel"
        val main = UserArea.userTab(code)
        // The token is read before the cancellation, while the backend still holds a login for
        // this code, so it can be tried again at the end.
        val token = AppRun.backend.tokenFor(code, 600_000)
        UserArea.click(main, R.id.account_security_event)
        UserArea.click(main, R.id.account_cancellation)
        assertEquals(R.id.accountCancelApplyFragment, UserArea.at(main))
        val submit = main.findViewById<View>(R.id.account_cancel_submit)!!
        assertFalse(submit.isEnabled)
        main.findViewById<CompoundButton>(R.id.agreement_polity)!!.performClick()
        assertTrue(submit.isEnabled)
        UserArea.click(main, R.id.account_cancel_submit)
        // The latest dialog is the cancellation confirmation; pressing its positive button sends
        // the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits, 10 seconds at most by default, for the main activity to finish after the logout.
        AppRun.settle(until = { main.isFinishing })
        assertNotNull(AppRun.started(LoginActivity::class.java))
        assertFalse(UserArea.app.userService.userIsLogin())
        // the server no longer knows the user: the cancellation went out while the token was still there
        val info = URL(AppRun.backend.baseUrl() + "/wx/user/info").openConnection() as HttpURLConnection
        info.setRequestProperty("token", token)
        assertEquals(401, info.responseCode)
    }
}
