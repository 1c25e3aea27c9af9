/*
 * Drives the login screen through WeChat and Alipay logins, the agreement links, and a message
 * handed over from WeChat. WeChat's answers are built as SDK response or request objects, saved
 * into a Bundle, and delivered to WXEntryActivity through AppRun.fromWeChat. Each success is
 * confirmed three ways: a MainActivity intent is recorded, the login screen is finishing, and
 * userService reports a login. Refusals are confirmed by their toasts and by the absence of all
 * three. The Alipay failure test runs the main looper one task at a time, so it can swap Alipay's
 * queued answer before the handler reads it.
 */
package com.norsavel.globalcharge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.util.AlipayConstant
import com.norsavel.globalcharge.view.activities.LoginActivity
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.activities.WebViewActivity
import com.norsavel.globalcharge.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J3-J6: logging in from the login screen, the agreement pages and a message opened from WeChat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginFlowTest {

    /**
     * A getter, so the application is read fresh after any process reset.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /** The login screen with the privacy pop-up answered by its agree button. */
    private fun loginScreenAgreed(): Activity {
        // The privacy pop-up is the latest dialog, and its agree button must tick the agreement
        // box on the login screen.
        val login = AppRun.launch().get()
        AppRun.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitLogin)!!.performClick()
        AppRun.settle()
        assertTrue(login.findViewById<CompoundButton>(R.id.agreement_polity)!!.isChecked)
        return login
    }

    /**
     * Saves a SendAuth.Resp with the given errCode and code into a Bundle. It uses the same state
     * value that HomeRun.loggedIn sends. setup takes WXEntryActivity through create, start and
     * resume so it handles the answer.
     */
    private fun weChatAnswers(errCode: Int, code: String?): Activity {
        val resp = SendAuth.Resp().apply {
            this.errCode = errCode
            this.code = code
            state = "wechat_sdk_demo_test"
        }
        val intent = AppRun.fromWeChat(Bundle().also { resp.toBundle(it) })
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    private fun clickLink(text: TextView, linkText: String) {
        // The cast fails unless the view holds a Spanned. single() needs exactly one ClickableSpan
        // over the first character of linkText.
        val spanned = text.text as Spanned
        val at = spanned.indexOf(linkText)
        spanned.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(text)
    }

    @Test
    fun privacyBoxUntickedGivesItsToast() {
        // No agreement is given here: both login buttons must only toast, and after a second no
        // MainActivity has been started.
        val login = AppRun.launch().get()
        AppRun.settle()
        login.findViewById<View>(R.id.login_wechat)!!.performClick()
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast())
        login.findViewById<View>(R.id.login_alipay)!!.performClick()
        assertEquals("请勾选隐私协议", ShadowToast.getTextOfLatestToast())
        AppRun.settle(seconds = 1)
        assertNull(AppRun.started(MainActivity::class.java))
    }

    /** J3: WeChat's answer reaches WXEntryActivity, the code is sent to the server, the token stored. */
    @Test
    fun weChatLoginOpensMainActivity() {
        // WeChat is installed before the click, as in HomeRun.loggedIn.
        AppRun.installWeChat()
        val login = loginScreenAgreed()
        login.findViewById<View>(R.id.login_wechat)!!.performClick()
        val entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-j3")
        // WXEntryActivity finishes itself once it has handed on the answer.
        assertTrue(entry.isFinishing)
        var main: Intent? = null
        // Polls until a MainActivity intent is recorded. The lambda stores it in main as it
        // checks.
        AppRun.settle(until = { main = AppRun.started(MainActivity::class.java); main != null })
        assertNotNull(main)
        assertTrue(login.isFinishing)
        assertTrue(app.userService.userIsLogin())
        // Built from the recorded intent. The bottom navigation must be visible once the activity
        // settles.
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        AppRun.settle(seconds = 2)
        assertEquals(View.VISIBLE, mainActivity.findViewById<View>(R.id.nav_view)!!.visibility)
        AppRun.screenshot(mainActivity, "login-wechat")
    }

    @Test
    fun weChatDeniedAndCancelledAnswersGiveTheirToasts() {
        AppRun.installWeChat()
        val login = loginScreenAgreed()
        login.findViewById<View>(R.id.login_wechat)!!.performClick()
        // Two answers in a row on the same login screen: each gives its own toast, and the screen
        // stays open with no login.
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null)
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast())
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null)
        assertEquals("授权操作取消", ShadowToast.getTextOfLatestToast())
        AppRun.settle(seconds = 1)
        assertNull(AppRun.started(MainActivity::class.java))
        assertFalse(login.isFinishing)
        assertFalse(app.userService.userIsLogin())
    }

    /** J4: the server's auth info, Alipay's auth, the auth code sent to the server, the token stored. */
    @Test
    fun alipayLoginOpensMainActivity() {
        val login = loginScreenAgreed()
        // No installWeChat call here; the Alipay path runs on its own until MainActivity is
        // started.
        login.findViewById<View>(R.id.login_alipay)!!.performClick()
        var main: Intent? = null
        AppRun.settle(until = { main = AppRun.started(MainActivity::class.java); main != null })
        assertNotNull(main)
        assertTrue(login.isFinishing)
        assertTrue(app.userService.userIsLogin())
    }

    /** J4: Alipay answering a failed auth (the user cancelled, 6001) gives its toast and no login. */
    @Test
    fun alipayFailedAuthGivesItsToast() {
        val login = loginScreenAgreed()
        login.findViewById<View>(R.id.login_alipay)!!.performClick()
        // the main thread's tasks run one by one until Alipay's answer (the SDK stand-in's success) waits
        // for mHandler; that answer is swapped for the one Alipay gives when the user cancels
        val handler = app.alipayService.mHandler
        // Runs main-looper tasks one at a time, stopping as soon as an SDK_AUTH_FLAG message waits
        // in mHandler's queue. When the looper is idle, it sleeps 20 ms so background work can
        // post. It gives up after 10 s, since 10_000_000_000 ns is 10 s.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + 10_000_000_000L
        while (System.nanoTime() < end) {
            val idle = looper.isIdle
            if (handler.hasMessages(AlipayConstant.SDK_AUTH_FLAG)) break
            if (idle) Thread.sleep(20) else looper.runOneTask()
        }
        // Fails if the answer was never queued within the 10 s.
        assertTrue(handler.hasMessages(AlipayConstant.SDK_AUTH_FLAG))
        // Removes the queued answer so that only the replacement map, with resultStatus, memo and
        // result, reaches the handler.
        handler.removeMessages(AlipayConstant.SDK_AUTH_FLAG)
        handler.sendMessage(Message.obtain(handler, AlipayConstant.SDK_AUTH_FLAG,
            mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")))
        AppRun.settle(seconds = 1)
        // The failed answer must give its toast, start no MainActivity and leave no login.
        assertEquals("支付宝登录授权失败", ShadowToast.getTextOfLatestToast())
        assertNull(AppRun.started(MainActivity::class.java))
        assertFalse(app.userService.userIsLogin())
    }

    /** J5: the agreement links of the privacy pop-up and of the login screen open WebViewActivity. */
    @Test
    fun agreementLinksOpenTheirPages() {
        val login = AppRun.launch().get()
        AppRun.settle()
        // Link texts and URLs are read from resources, so the test follows string changes.
        val userAgreement = login.getString(R.string.agreement_user)
        val privacy = login.getString(R.string.agreement_privacy)

        // Clicks the user-agreement link in the privacy pop-up. The recorded WebViewActivity
        // intent carries the URL as the "loadUrl" extra.
        clickLink(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.agreement_text)!!, userAgreement)
        val fromDialog = AppRun.started(WebViewActivity::class.java)!!
        val userUrl = login.getString(R.string.agreement_user_url)
        assertEquals(userUrl, fromDialog.getStringExtra("loadUrl"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, fromDialog).setup().get()
        // The page's WebView must have loaded exactly that URL.
        assertEquals(userUrl, shadowOf(page.findViewById<WebView>(R.id.my_webView)!!).lastLoadedUrl)

        // The privacy link on the login screen itself must also open WebViewActivity with its own
        // URL.
        clickLink(login.findViewById<TextView>(R.id.agreement_illustrate)!!, privacy)
        val fromScreen = AppRun.started(WebViewActivity::class.java)!!
        assertEquals(login.getString(R.string.agreement_privacy_url), fromScreen.getStringExtra("loadUrl"))
    }

    /** J6: a message opened from WeChat reaches WXEntryActivity.onReq, which hands its extras to LoginActivity. */
    @Test
    fun messageFromWeChatOpensLoginWithItsExtras() {
        // A fresh process with no login, so the WeChat message arrives before anyone is logged in.
        AppRun.backend
        AppRun.freshProcess()
        val req = ShowMessageFromWX.Req().apply {
            lang = "zh_CN"
            country = "CN"
            message = WXMediaMessage().apply { messageExt = "guide" }
        }
        val entry = Robolectric.buildActivity(
            WXEntryActivity::class.java, AppRun.fromWeChat(Bundle().also { req.toBundle(it) })
        ).setup().get()
        // WXEntryActivity finishes and records an intent for LoginActivity, which carries the
        // request's lang under the "_wxapi_showmessage_req_lang" extra.
        assertTrue(entry.isFinishing)
        val toLogin = AppRun.started(LoginActivity::class.java)!!
        assertEquals("zh_CN", toLogin.getStringExtra("_wxapi_showmessage_req_lang"))
        // LoginActivity must open from that intent and show its WeChat button.
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        AppRun.settle()
        assertNotNull(login.findViewById<View>(R.id.login_wechat))
    }
}
