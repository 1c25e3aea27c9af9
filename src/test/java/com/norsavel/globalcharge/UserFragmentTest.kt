package com.norsavel.globalcharge

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.model.entities.Payment
import com.norsavel.globalcharge.model.network.request.BatchChargeInfoVo
import com.norsavel.globalcharge.model.network.request.ChargeInfoVo
import com.norsavel.globalcharge.view.activities.LoginActivity
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** What the user-area tests share: logging in as the app does, the user tab, orders placed as the app places them. */
object UserArea {

    val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /** The MainActivity that userTab started, to be rebuilt as a rotation does. */
    lateinit var controller: ActivityController<MainActivity>

    /** The app started, logged in through WeChat's answer (WXEntryActivity -> LoginFragment), on the user tab. */
    fun userTab(code: String, baseUrl: String = AppRun.backend.baseUrl()): Activity {
        AppRun.installWeChat()
        val login = AppRun.launch(baseUrl).get()
        AppRun.settle(until = { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.submitLogin) != null }, seconds = 2)
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.submitLogin)?.performClick()
        AppRun.settle(seconds = 1)
        login.findViewById<View>(R.id.login_wechat)!!.performClick()
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code; state = "wechat_sdk_demo_test" }
        Robolectric.buildActivity(WXEntryActivity::class.java, AppRun.fromWeChat(Bundle().also { resp.toBundle(it) })).setup()
        var intent: Intent? = null
        AppRun.settle(until = { intent = AppRun.started(MainActivity::class.java); intent != null })
        controller = Robolectric.buildActivity(MainActivity::class.java, intent!!).setup()
        val main = controller.get()
        AppRun.settle(seconds = 1)
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_dashboard
        AppRun.settle(until = { text(main, R.id.user_name).isNotEmpty() })
        return main
    }

    /** An order placed through the app's OrderService (one number, or a batch), paid when asked. */
    fun order(productId: Int, code: String, vararg accounts: String, paid: Boolean = true): String {
        val outTradeNo = runBlocking {
            if (accounts.size == 1) app.orderService.submitOrder(
                ChargeInfoVo(productId, code, accounts[0], payAmount = 0.0, payment = Payment.ali_pay)).outTradeNo
            else app.orderService.batchSubmitOrder(
                BatchChargeInfoVo(productId, code, accounts.toList(), 0.0, Payment.ali_pay)).outTradeNo
        }
        if (paid) assertTrue(AppRun.backend.markPaid(outTradeNo))
        return outTradeNo
    }

    fun at(main: Activity) = main.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id

    fun text(main: Activity, id: Int): String = main.findViewById<TextView>(id)?.text?.toString() ?: ""

    fun click(main: Activity, id: Int) {
        main.findViewById<View>(id)!!.performClick()
        AppRun.settle(seconds = 1)
    }

    /** The showing dialog that holds this view id (dialog fragments and plain dialogs alike). */
    fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    fun laidOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
    }

    /** The view of the screen the navigation shows now. */
    fun screen(main: Activity): View? = (main as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main)?.childFragmentManager?.primaryNavigationFragment?.view

    /** The current screen's list once it has rows (or the wait ends), laid out. */
    fun list(main: Activity, id: Int, rows: Int = 1): RecyclerView {
        AppRun.settle(until = { (screen(main)?.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) >= rows })
        return screen(main)!!.findViewById<RecyclerView>(id)!!.also { laidOut(it) }
    }

    /** The row at this position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        laidOut(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Scrolls the list to its last row, as the user does to get the next page, and lets the page come. */
    fun scrollToEnd(main: Activity, list: RecyclerView, rows: Int) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        laidOut(list)
        AppRun.settle(until = { list.adapter!!.itemCount >= rows }, seconds = 5)
        laidOut(list)
    }

    /** The order's detail, opened as the user opens it: the user tab's order record, then its row. */
    fun openDetail(main: Activity, outTradeNo: String) {
        click(main, R.id.order_record_event)
        val list = list(main, R.id.rv_list)
        val row = (0 until list.adapter!!.itemCount - 1).map { row(list, it) }
            .first { it.findViewById<TextView>(R.id.order_trade_no)?.text == outTradeNo }
        row.performClick()
        AppRun.settle(until = { text(main, R.id.out_trade_no) == outTradeNo })
    }

    const val CN_PRODUCT = 1
    const val CN_CODE = "CN-1001-HF-30"
}

/** J21: the user page: profile from the server, its entries, and logout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserFragmentTest {

    @Test
    fun userPageShowsProfileAndOpensItsEntries() {
        val main = UserArea.userTab("wx-code-j21")
        assertTrue(UserArea.text(main, R.id.user_name).startsWith("全球充用户"))
        assertEquals("我的积分500分", UserArea.text(main, R.id.user_point_total))
        AppRun.screenshot(main, "user-page")
        val entries = listOf(
            R.id.order_record_event to R.id.userOrderFragment,
            R.id.user_coupon_event to R.id.userCouponFragment,
            R.id.user_used_point_event to R.id.userPointFragment,
            R.id.account_security_event to R.id.accountSecurityFragment,
            R.id.batch_charge_point to R.id.chargeBatchFragment,
        )
        for ((entry, destination) in entries) {
            UserArea.click(main, entry)
            assertEquals(destination, UserArea.at(main))
            main.findNavController(R.id.nav_host_fragment_activity_main).popBackStack()
            AppRun.settle(seconds = 1)
            assertEquals(R.id.navigation_dashboard, UserArea.at(main))
        }
    }

    @Test
    fun logoutDeletesTheTokenAndOpensLogin() {
        val main = UserArea.userTab("wx-code-j21-logout")
        assertTrue(UserArea.app.userService.userIsLogin())
        UserArea.click(main, R.id.logout)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle(seconds = 1)
        assertFalse(UserArea.app.userService.userIsLogin())
        assertNotNull(AppRun.started(LoginActivity::class.java))
        assertTrue(main.isFinishing)
    }
}
