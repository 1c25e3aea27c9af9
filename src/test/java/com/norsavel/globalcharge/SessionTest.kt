/*
 * Exercises session start-up and how the app reports errors, under Robolectric. Some tests prepare
 * the process through AppRun and drive MainActivity or LoginActivity directly. The network tests
 * log in by building WXEntryActivity with a SendAuth response bundle, against a base URL that
 * fails in a chosen way. Each test waits with AppRun.settle for the dialog or toast it expects. It
 * compares the text with the app's own fault messages, so the expected strings follow
 * ConstantFault and Fault.
 */
package com.norsavel.globalcharge

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.exception.Fault
import com.norsavel.globalcharge.view.activities.LoginActivity
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** J2 and J7: a stored session, and what the app shows when the session or the network fails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /** J2: a user logged in before starts the app and lands on the main screen. */
    @Test
    fun storedTokenGoesStraightToMainActivity() {
        // The property is only read; its value is discarded, so any effect comes from reading it
        // before freshProcess.
        AppRun.backend
        AppRun.freshProcess()
        // Logging in through the user service stores the token before any activity starts.
        runBlocking { app.userService.userWxLogin("wx-code-j2") }
        assertTrue(app.userService.userIsLogin())
        // LoginActivity must finish at once. The intent it started is then used to build
        // MainActivity.
        val login = AppRun.launch().get()
        assertTrue(login.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, AppRun.started(MainActivity::class.java)!!)
            .setup().get()
        AppRun.settle(seconds = 2)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nav_view)!!.visibility)
        AppRun.screenshot(main, "auto-login")
    }

    /** J7: without a stored token the first request gets JU401: the re-login dialog, whose button opens login. */
    @Test
    fun noTokenGivesReloginDialogWhoseButtonOpensLogin() {
        AppRun.backend
        AppRun.freshProcess()
        // Without a stored token, MainActivity's first request is refused and the re-login alert
        // appears. The wait stops once that alert is showing.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.settle(until = { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals("重新登录", shadowOf(dialog).title.toString())
        // The positive button must start LoginActivity and finish the main screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle(seconds = 1)
        assertNotNull(AppRun.started(LoginActivity::class.java))
        assertTrue(main.isFinishing)
    }

    /** J7: a refused connection while logging in gives the network-error dialog. */
    @Test
    fun refusedConnectionGivesNetworkErrorDialog() {
        // Binding port 0 takes a free port, and use closes the socket at once. Nothing listens
        // there, so the login request is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        AppRun.installWeChat()
        val login = AppRun.launch("http://127.0.0.1:$closedPort/").get()
        AppRun.settle()
        // The dialog's submit button is clicked before the WeChat button, the same step userTab
        // takes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitLogin)!!.performClick()
        login.findViewById<View>(R.id.login_wechat)!!.performClick()
        // WeChat's answer is faked as a successful SendAuth response, packed into a bundle and
        // delivered by building WXEntryActivity.
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-refused" }
        Robolectric.buildActivity(WXEntryActivity::class.java, AppRun.fromWeChat(Bundle().also { resp.toBundle(it) }))
            .setup()
        var shown: Dialog? = null
        // The last showing dialog that holds an alert_desc view is kept in shown, so the assertion
        // reads the very dialog the wait found.
        AppRun.settle(until = {
            shown = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.alert_desc) != null }
            shown != null
        })
        assertEquals(ConstantFault.NETWORK_CONNECT.message, shown!!.findViewById<TextView>(R.id.alert_desc)!!.text.toString())
        AppRun.screenshot(login, "network-error")
    }

    /**
     * J7: another business error gives its message as a toast (application/ErrorException): an order
     * paid meanwhile, closed from the order list that still shows it unpaid; the server refuses (JU400).
     */
    @Test
    fun businessErrorGivesItsMessageAsToast() {
        val main = UserArea.userTab("wx-code-j7-business")
        // paid is false, so the row first shows the order unpaid, with its close button.
        val outTradeNo = UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "13812340009", paid = false)
        UserArea.click(main, R.id.order_record_event)
        val row = UserArea.row(UserArea.list(main, R.id.rv_list), 0)
        // The backend marks the order paid only after the row is on screen. The list therefore
        // still offers to close an order the server now holds as paid.
        assertTrue(AppRun.backend.markPaid(outTradeNo))
        row.findViewById<View>(R.id.close_order)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The server refuses the close, and its message reaches the user as a toast. The order's
        // status on the backend stays success.
        AppRun.settle(until = { ShadowToast.getTextOfLatestToast() == "订单已支付，无法关闭" })
        assertEquals("订单已支付，无法关闭", ShadowToast.getTextOfLatestToast())
        assertEquals("success", AppRun.backend.orderStatus(outTradeNo))
    }

    /** J7: a gateway's error page in place of the server's answer gives the generic fault as a toast. */
    @Test
    fun gatewayErrorPageGivesTheGenericFault() {
        // Login goes to this Front's base URL, with gatewayPage set, instead of the backend.
        val front = Front().apply { gatewayPage = true }
        AppRun.installWeChat()
        val login = AppRun.launch(front.baseUrl).get()
        AppRun.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitLogin)!!.performClick()
        login.findViewById<View>(R.id.login_wechat)!!.performClick()
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-gateway" }
        Robolectric.buildActivity(WXEntryActivity::class.java, AppRun.fromWeChat(Bundle().also { resp.toBundle(it) }))
            .setup()
        // A fresh Fault's message is the generic text expected here. The login screen must stay
        // open after it.
        AppRun.settle(until = { ShadowToast.getTextOfLatestToast() == Fault().message })
        assertEquals(Fault().message, ShadowToast.getTextOfLatestToast())
        assertTrue(!login.isFinishing)
    }
}
