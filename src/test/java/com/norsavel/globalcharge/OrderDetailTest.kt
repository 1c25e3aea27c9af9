/*
 * Drives the order detail screen end to end under Robolectric. Each test logs in with its own
 * WeChat code through UserArea.userTab and places orders through the app's own order service. It
 * then opens the detail in one of two ways: from the order record list through
 * UserArea.openDetail, or, for an unknown order, by navigating straight to it. Checks read the
 * detail's views, dialogs found by a view id they contain, the latest toast, and the images
 * written to MediaStore. Each check runs after AppRun.settle has let the app work, usually until
 * an awaited dialog, toast or text appears.
 */
package com.norsavel.globalcharge

import android.Manifest
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** J23: the order detail: a paid order and its invoice, a batch order's numbers and Excel by e-mail, a missing order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailTest {

    @Test
    fun paidOrderDetailAndItsInvoiceSaved() {
        val main = UserArea.userTab("wx-code-j23-single")
        // One account number sends UserArea.order down the single-order path. Because paid
        // defaults to true, the backend marks the order paid before the detail opens.
        val outTradeNo = UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "13812345678")
        UserArea.openDetail(main, outTradeNo)
        // A paid single order shows the success status, the number it charged after its area code,
        // and a negative pay price. Its dispute button shows and its submit button is gone.
        assertEquals("充值成功", UserArea.text(main, R.id.order_detail_status))
        assertEquals("86 13812345678", UserArea.text(main, R.id.order_detail_number))
        assertEquals("-29.4", UserArea.text(main, R.id.pay_price))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.dispute_order)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.submit_order)!!.visibility)
        AppRun.screenshot(main, "order-detail")

        // The invoice dialog is found by its save button. It must carry the order's trade number
        // and the charged number with a plus before the area code.
        UserArea.click(main, R.id.generate_invoice)
        val invoice = UserArea.dialogWith(R.id.save_invoice)!!
        assertEquals(outTradeNo, invoice.findViewById<TextView>(R.id.transaction_id)!!.text.toString())
        assertEquals("+86 13812345678", invoice.findViewById<TextView>(R.id.phone_number)!!.text.toString())
        AppRun.screenshot(main, "order-invoice")
        // Write permission is granted before the save so the invoice image can be stored. The test
        // then expects the gallery toast, exactly one image in MediaStore's external images, and
        // the dialog closed.
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        invoice.findViewById<View>(R.id.save_invoice)!!.performClick()
        AppRun.settle(seconds = 1)
        assertEquals("凭证信息已经生成在相册中", ShadowToast.getTextOfLatestToast())
        val saved = main.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        assertEquals(1, saved.count)
        assertFalse(invoice.isShowing)
    }

    @Test
    fun batchOrderShowsItsNumbersAndSendsExcelByEmail() {
        val main = UserArea.userTab("wx-code-j23-batch")
        // Two numbers send UserArea.order down the batchSubmitOrder path, which yields one trade
        // number for the whole batch.
        val outTradeNo = UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "13812345671", "13886345672")
        UserArea.openDetail(main, outTradeNo)
        assertEquals("处理完毕", UserArea.text(main, R.id.order_detail_status))
        // A batch detail hides the single-number line, so the test reads the numbers from the
        // batch dialog instead.
        assertEquals(View.GONE, main.findViewById<View>(R.id.order_detail_number)!!.visibility)

        UserArea.click(main, R.id.batch_number_button)
        // The numbers dialog appears only after the app has loaded them, so the test waits for it
        // before reading the count.
        AppRun.settle(until = { UserArea.dialogWith(R.id.phone_size_text) != null })
        val numbers = UserArea.dialogWith(R.id.phone_size_text)!!
        // Two numbers give a count of two. The failed-accounts copy button stays hidden here.
        assertEquals("共2笔", numbers.findViewById<TextView>(R.id.phone_size_text)!!.text.toString())
        assertEquals(View.GONE, numbers.findViewById<View>(R.id.fail_account_copy)!!.visibility)
        // a number holding its area code's digits again keeps them
        val rows = numbers.findViewById<RecyclerView>(R.id.phone_number_list)!!
        // The rows at positions 1 and 2 are compared as a set, so the test does not depend on the
        // order the numbers come in.
        assertEquals(setOf("+86 13812345671", "+86 13886345672"),
            (1..2).map { UserArea.row(rows, it).findViewById<TextView>(R.id.account_text)!!.text.toString() }.toSet())
        AppRun.screenshot(main, "order-batch-numbers")
        // Dismissed so it is no longer a showing dialog when the Excel dialog is looked up.
        numbers.dismiss()

        UserArea.click(main, R.id.batch_order_output)
        val excel = UserArea.dialogWith(R.id.down_button)!!
        // A well-formed address lets the send go through: the dialog closes, and the latest toast
        // is not the malformed-address one.
        excel.findViewById<EditText>(R.id.email_text)!!.setText("user@example.com")
        excel.findViewById<View>(R.id.down_button)!!.performClick()
        AppRun.settle(seconds = 2)
        assertFalse(excel.isShowing)
        assertNotEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast())
    }

    /** The e-mail check: a malformed address is refused and the dialog stays. */
    @Test
    fun excelWithMalformedEmailIsRefused() {
        val main = UserArea.userTab("wx-code-j23-email")
        val outTradeNo = UserArea.order(UserArea.CN_PRODUCT, UserArea.CN_CODE, "13812345673", "13812345674")
        UserArea.openDetail(main, outTradeNo)
        UserArea.click(main, R.id.batch_order_output)
        val excel = UserArea.dialogWith(R.id.down_button)!!
        // An address with nothing after the at sign fails the check. The format toast shows and
        // the dialog stays open for a correction.
        excel.findViewById<EditText>(R.id.email_text)!!.setText("user@")
        excel.findViewById<View>(R.id.down_button)!!.performClick()
        AppRun.settle(seconds = 1)
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast())
        assertTrue(excel.isShowing)
    }

    /** A detail asked for an order the server doesn't know (as a payment result opens it) gives its toast. */
    @Test
    fun orderNotFoundGivesItsToast() {
        val main = UserArea.userTab("wx-code-j23-missing")
        // The detail is opened by direct navigation, not through the order list. It passes an
        // empty first argument and a trade number the backend never issued.
        main.findNavController(R.id.nav_host_fragment_activity_main)
            .navigate(MobileNavigationDirections.actionNavigationHomeToUserOrderDetailFragment("", "GC-NO-SUCH-ORDER"))
        // The wait ends at the first toast of any kind, so the check below tells the not-found
        // toast apart from any other.
        AppRun.settle(until = { ShadowToast.getLatestToast() != null })
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals("订单详细信息未找到", ShadowToast.getTextOfLatestToast())
        // UserArea.text gives an empty string when the view has no text or is absent. So this
        // checks that no trade number is filled in for a missing order.
        assertEquals("", UserArea.text(main, R.id.out_trade_no))
    }
}
