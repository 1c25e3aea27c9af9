/*
 * Drives the order record list under Robolectric after a login through UserArea.userTab. Orders
 * are placed through the app's order service, left unpaid or paid as each case needs. The list is
 * reached from the user tab's order record entry. Rows are read through UserArea's list and row
 * helpers, which lay the list out at 480 by 800 so that view holders exist for the positions asked
 * for. After each action the test waits on the screen and, where it matters, on the backend's
 * order status.
 */
package com.norsavel.globalcharge

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** J22: the order record list: paged from the server, close, PIN-code dialog, open detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserOrderTest {

    /** Paging: ten rows a page, the next page when the last row shows, then no more. */
    @Test
    fun ordersComeTenAPageAndTheNextOnScroll() {
        val main = UserArea.userTab("wx-code-j22-paging")
        // Twelve unpaid orders, numbered 13812340000 through 13812340011, fill one page of ten and
        // a second page of two.
        repeat(12) { UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "1381234%04d".format(it), paid = false) }
        UserArea.click(main, R.id.order_record_event)
        val list = UserArea.list(main, R.id.rv_list)
        // The first page gives ten rows plus the footer row.
        assertEquals(10 + 1, list.adapter!!.itemCount)
        // Reaching the last row loads the second page: twelve rows plus the footer.
        UserArea.scrollToEnd(main, list, 12 + 1)
        assertEquals(12 + 1, list.adapter!!.itemCount)
        // Asking for fourteen rows lets the wait run out. The count stays at thirteen, so no third
        // page comes.
        UserArea.scrollToEnd(main, list, 12 + 2)
        assertEquals(12 + 1, list.adapter!!.itemCount)
        // Position 12, after the twelve orders, is the footer, which says there is no more data.
        val footer = UserArea.row(list, 12)
        assertEquals("没有更多数据了", footer.findViewById<TextView>(R.id.tv_footer)!!.text.toString())
        AppRun.screenshot(main, "user-orders")
    }

    @Test
    fun noOrdersShowsTheEmptyView() {
        val main = UserArea.userTab("wx-code-j22-empty")
        UserArea.click(main, R.id.order_record_event)
        // With no orders, the empty view shows; the wait ends once it is visible.
        AppRun.settle(until = { main.findViewById<View>(R.id.no_data)?.visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_data)!!.visibility)
    }

    /** Close an unpaid order from its row; the row then shows the closed order; tapping it opens the detail. */
    @Test
    fun closeAnUnpaidOrderThenOpenItsDetail() {
        val main = UserArea.userTab("wx-code-j22-close")
        val outTradeNo = UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "13812340000", paid = false)
        UserArea.click(main, R.id.order_record_event)
        val list = UserArea.list(main, R.id.rv_list)
        // The single order sits at position 0, already laid out by UserArea.list.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("待支付", row.findViewById<TextView>(R.id.status)!!.text.toString())
        row.findViewById<View>(R.id.close_order)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The wait needs the server's status to be close and the row to be rebound with the closed
        // status; neither alone ends it.
        AppRun.settle(until = { AppRun.backend.orderStatus(outTradeNo) == "close" && list.findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<TextView>(R.id.status)?.text == "已关闭" })
        // Laid out again so the view holder read next reflects the rebinding.
        UserArea.laidOut(list)
        val closed = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("已关闭", closed.findViewById<TextView>(R.id.status)!!.text.toString())
        // A closed row hides its close button, yet tapping it still opens the detail, which shows
        // the same closed status.
        assertEquals(View.GONE, closed.findViewById<View>(R.id.close_order)!!.visibility)
        closed.performClick()
        AppRun.settle(until = { UserArea.text(main, R.id.out_trade_no) == outTradeNo })
        assertEquals(R.id.userOrderDetailFragment, UserArea.at(main))
        assertEquals("已关闭", UserArea.text(main, R.id.order_detail_status))
    }

    /** Pay again from an unpaid order's row: the order's new Alipay form goes to Alipay, whose unpaid answer gives its toast. */
    @Test
    fun payAgainFromTheRowGoesToAlipay() {
        val main = UserArea.userTab("wx-code-j22-pay")
        val outTradeNo = UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "13812340001", paid = false)
        UserArea.click(main, R.id.order_record_event)
        // The pay-again button sends the order's new payment form to Alipay. Alipay's unpaid
        // answer gives the failure toast, and the order stays new_order on the backend.
        UserArea.row(UserArea.list(main, R.id.rv_list), 0).findViewById<View>(R.id.wait_order_submit)!!.performClick()
        AppRun.settle(until = { ShadowToast.getTextOfLatestToast() == "使用支付宝支付失败" })
        assertEquals("使用支付宝支付失败", ShadowToast.getTextOfLatestToast())
        assertEquals("new_order", AppRun.backend.orderStatus(outTradeNo))
    }

    /** A paid PIN order's row opens the PIN-code dialog with the carrier's PIN instructions. */
    @Test
    fun pinCodeDialogFromTheRow() {
        val main = UserArea.userTab("wx-code-j22-pin")
        // Placed paid by default, so its row offers the PIN info button.
        UserArea.order(PIN_PRODUCT, PIN_CODE, PIN_ACCOUNT)
        UserArea.click(main, R.id.order_record_event)
        val row = UserArea.list(main, R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.pin_info)!!.performClick()
        // The dialog fills in its instructions after loading, so the wait runs until that text is
        // not empty.
        AppRun.settle(until = { UserArea.dialogWith(R.id.pin_code_exchange)
            ?.findViewById<TextView>(R.id.pin_code_exchange)?.text?.isNotEmpty() == true })
        val dialog = UserArea.dialogWith(R.id.pin_code_info)
        assertNotNull(dialog)
        // The PIN shown in the dialog is sixteen characters long.
        assertEquals(16, dialog!!.findViewById<TextView>(R.id.pin_code_info)!!.text.length)
        assertEquals("拨打 *120*卡密# 完成充值，或按语音提示输入卡密",
            dialog.findViewById<TextView>(R.id.pin_code_exchange)!!.text.toString())
        AppRun.screenshot(main, "user-order-pin")
    }

    /**
     * Product, code and account for a PIN order, used only by the PIN dialog test.
     */
    companion object {
        const val PIN_PRODUCT = 15
        const val PIN_CODE = "HK-1004-HF-50"
        const val PIN_ACCOUNT = "51234567"
    }
}
