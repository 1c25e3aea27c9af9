package com.norsavel.globalcharge

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * J1: the app started from its launcher shows the agreement dialog, then the login screen.
 * Also the README's start command: it saves both screens under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherShowsTheLoginScreen() {
        val activity = AppRun.launch().get()
        AppRun.settle(seconds = 1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        AppRun.screenshot(activity, "start")

        dialog.findViewById<android.view.View>(R.id.submitLogin)!!.performClick()
        AppRun.settle(seconds = 1)
        assertFalse(dialog.isShowing)
        val root = activity.window.decorView
        for (id in listOf(R.id.login_wechat, R.id.login_alipay, R.id.agreement_polity, R.id.agreement_illustrate)) {
            assertNotNull(root.findViewById(id))
        }
        assertTrue(AppRun.screenshot(activity, "login").length() > 0)
    }
}
