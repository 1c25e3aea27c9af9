package com.norsavel.globalcharge

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J1: the app started from its launcher shows the login screen; also the README's start command. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherShowsTheLoginScreen() {
        val activity = AppRun.launch().get()
        AppRun.settle()
        val root = activity.window.decorView
        for (id in listOf(R.id.login_wechat, R.id.login_alipay, R.id.agreement_polity, R.id.agreement_illustrate, R.id.login_title)) {
            assertNotNull(root.findViewById(id))
        }
        assertTrue(AppRun.screenshot(activity, "start").length() > 0)
    }
}
