/*
 * Drives the complaint flow on a paid order under Robolectric. disputeForm creates the order,
 * opens its detail and then the complaint form, and each test fills that form in a different way.
 * A submitted complaint returns to the detail and changes what the dispute button opens, so one
 * test clicks the same button twice with different results. Each test uses its own login code and
 * account.
 */
package com.norsavel.globalcharge

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** J24: a complaint from the order detail: the form, its checks, and the complaint shown afterwards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComplaintTest {

    /** A paid order's detail, then its dispute button, which opens the form when there is no complaint yet. */
    private fun disputeForm(code: String, account: String): Activity {
        val main = UserArea.userTab(code)
        val outTradeNo = UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, account)
        UserArea.openDetail(main, outTradeNo)
        UserArea.click(main, R.id.dispute_order)
        // Waits for the form's destination, then checks that the form belongs to the order just
        // made by comparing its out trade number.
        AppRun.settle(until = { UserArea.at(main) == R.id.userOrderServiceFragment })
        assertEquals(R.id.userOrderServiceFragment, UserArea.at(main))
        assertEquals(outTradeNo, UserArea.text(main, R.id.out_trade_no))
        return main
    }

    @Test
    fun complaintSubmittedThenShownOnTheDetail() {
        val main = disputeForm("wx-code-j24", "13812345680")
        val reason = main.findViewById<RadioButton>(R.id.radio_1)!!
        reason.performClick()
        main.findViewById<EditText>(R.id.contact_input)!!.setText("wx: j24-user")
        AppRun.screenshot(main, "complaint-form")
        UserArea.click(main, R.id.submitDispute)
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast())
        // After the success toast, waits until the detail shows a complaint status, which marks
        // the return from the form.
        AppRun.settle(until = { UserArea.text(main, R.id.order_detail_complain_status).isNotEmpty() })
        assertEquals(R.id.userOrderDetailFragment, UserArea.at(main))
        assertEquals("待处理", UserArea.text(main, R.id.order_detail_complain_status))
        assertEquals("投诉详情", UserArea.text(main, R.id.dispute_order))
        AppRun.screenshot(main, "complaint-on-detail")

        // Once a complaint exists, the same button opens a dialog instead of the form. The
        // dialog's question is the text of the reason chosen above.
        UserArea.click(main, R.id.dispute_order)
        val dialog = UserArea.dialogWith(R.id.dispute_question)!!
        assertEquals(reason.text.toString(), dialog.findViewById<TextView>(R.id.dispute_question)!!.text.toString())
        assertEquals("待处理", dialog.findViewById<TextView>(R.id.dispute_status)!!.text.toString())
        AppRun.screenshot(main, "complaint-dialog")
    }

    @Test
    fun noReasonIsRefused() {
        val main = disputeForm("wx-code-j24-reason", "13812345681")
        main.findViewById<EditText>(R.id.contact_input)!!.setText("wx: j24-user")
        // The contact is filled and only the reason is missing, so the refusal and the unchanged
        // destination are owed to the reason alone.
        UserArea.click(main, R.id.submitDispute)
        assertEquals("请选择投诉问题", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.userOrderServiceFragment, UserArea.at(main))
    }

    @Test
    fun blankContactIsRefused() {
        val main = disputeForm("wx-code-j24-contact", "13812345682")
        main.findViewById<RadioButton>(R.id.radio_2)!!.performClick()
        // Spaces alone count as no contact. The toast shows, the form stays, and focus moves to
        // the contact field.
        main.findViewById<EditText>(R.id.contact_input)!!.setText("   ")
        UserArea.click(main, R.id.submitDispute)
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.userOrderServiceFragment, UserArea.at(main))
        assertEquals(true, main.findViewById<View>(R.id.contact_input)!!.isFocused)
    }
}
