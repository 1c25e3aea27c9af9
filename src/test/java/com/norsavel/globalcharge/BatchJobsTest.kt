/*
 * Drives the batch top-up flow through the UI under Robolectric. BatchRun puts a proxy user on the
 * batch screen and then works that screen's two dialogs, which it finds by the tags
 * inputPhoneBatchDialog and inputPhoneBatchFinishedDialog. The calls have a set order: batchScreen
 * comes first, then the input dialog. Submitting the input dialog leads to the finished dialog,
 * and that dialog's submit or back leads on from there. Each test uses its own login code, and the
 * last test pays with UnionPay and reads the batch record back from the backend.
 */
package com.norsavel.globalcharge

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

object BatchRun {
    /** A proxy user (login code "proxy…") on home, sent to ChargeBatchFragment by the batch suggestion. */
    fun batchScreen(code: String, vararg apps: String): AppCompatActivity {
        val main = HomeRun.loggedIn(code, *apps)
        // Picks the last dialog still showing whose alert_close button carries the batch label.
        // The call to last throws if no dialog matches, so a user without the batch suggestion
        // fails here rather than further on.
        val suggestion = ShadowDialog.getShownDialogs().last { d ->
            d.isShowing && d.findViewById<TextView>(R.id.alert_close)?.text?.toString() == "进入批量充值页面"
        }
        suggestion.findViewById<View>(R.id.alert_close)!!.performClick()
        AppRun.settle(seconds = 3)
        HomeRun.closeAlert()
        return main
    }

    fun openInput(a: AppCompatActivity) {
        a.findViewById<View>(R.id.phone_number_edit_text)!!.performClick()
        // Settles until a dialog with that tag exists or five seconds pass, because the click
        // alone does not show the dialog at once.
        AppRun.settle(until = { HomeRun.dialog(a, "inputPhoneBatchDialog") != null }, seconds = 5)
    }

    fun typeAndSubmit(a: AppCompatActivity, numbers: String) {
        // Reuses an input dialog that is already open, as after a re-creation or after back from
        // the finished dialog, and opens one only when none is there.
        if (HomeRun.dialog(a, "inputPhoneBatchDialog") == null) openInput(a)
        HomeRun.inDialog<EditText>(a, "inputPhoneBatchDialog", R.id.add_phones_content).setText(numbers)
        HomeRun.inDialog<View>(a, "inputPhoneBatchDialog", R.id.submit).performClick()
        AppRun.settle(seconds = 1)
    }

    /**
     * Valid only while the finished dialog is showing. inDialog looks the dialog up by its tag on
     * each call, so the rows are read fresh after every change.
     */
    fun finishedRows(a: AppCompatActivity): List<View> =
        HomeRun.rows(HomeRun.inDialog<RecyclerView>(a, "inputPhoneBatchFinishedDialog", R.id.phone_number_list))

    fun submitFinished(a: AppCompatActivity) {
        HomeRun.inDialog<View>(a, "inputPhoneBatchFinishedDialog", R.id.submit).performClick()
        AppRun.settle(seconds = 1)
    }
}

/** J19-J20: the batch suggestion, the batch dialogs' checks and a batch order with all its numbers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatchJobsTest {

    /** J19: a proxy user gets the batch suggestion on home; its button opens ChargeBatchFragment. */
    @Test
    fun batchSuggestionOpensTheBatchScreen() {
        val main = BatchRun.batchScreen("proxy-j19")
        assertEquals(R.id.chargeBatchFragment, HomeRun.destination(main))
        assertEquals("+86", HomeRun.text(main, R.id.country_area_code))
        AppRun.screenshot(main, "batch-j19")
    }

    /** Rules of InputPhoneBatchDialog: blank, fewer than 2 and a clipboard of another format give their toasts. */
    @Test
    fun batchInputChecks() {
        val app = RuntimeEnvironment.getApplication()
        val main = BatchRun.batchScreen("proxy-input")
        // The clipboard is filled before the dialog opens, because the format toast is expected
        // right after openInput.
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("n", "138 0000 0001; abc"))
        BatchRun.openInput(main)
        assertEquals("剪切板的文本信息格式不符合", HomeRun.toast())
        // Three spaces get the empty toast, so the input counts as blank once whitespace is
        // ignored.
        BatchRun.typeAndSubmit(main, "   ")
        assertEquals("号码栏信息为空", HomeRun.toast())
        // Two entries, here the same number twice, get the count toast.
        BatchRun.typeAndSubmit(main, "13800000001,13800000001")
        assertEquals("号码信息数量必须大于2个", HomeRun.toast())
    }

    /** Re-created with the input dialog open, the batch screen shows a working one again: submit and close act. */
    @Test
    fun rotationWithTheInputDialogOpen() {
        BatchRun.batchScreen("proxy-rotate")
        BatchRun.openInput(HomeRun.controller.get())
        // recreate replaces the activity as a rotation would. From here on the new instance is the
        // one to query, and its input dialog is given up to ten seconds to show again.
        val again = HomeRun.controller.recreate().get()
        AppRun.settle(until = { HomeRun.dialog(again, "inputPhoneBatchDialog") != null }, seconds = 10)
        BatchRun.typeAndSubmit(again, "13800000001,13800000002")
        // Both numbers arrive in the finished dialog as two rows, which shows the restored input
        // dialog still submits.
        assertEquals(2, BatchRun.finishedRows(again).size)
        HomeRun.inDialog<View>(again, "inputPhoneBatchFinishedDialog", R.id.back).performClick()
        // Back from the finished dialog returns to the input dialog, and that dialog's close then
        // removes it. A null result means no dialog holds that tag.
        AppRun.settle(until = { HomeRun.dialog(again, "inputPhoneBatchDialog") != null })
        HomeRun.inDialog<View>(again, "inputPhoneBatchDialog", R.id.close).performClick()
        AppRun.settle(seconds = 1)
        assertEquals(null, HomeRun.dialog(again, "inputPhoneBatchDialog"))
    }

    /** Number statuses (length, repeat) and the finished dialog's refusals: abnormal numbers, 1 or fewer, over 1000. */
    @Test
    fun batchNumberStatusesAndRefusals() {
        val main = BatchRun.batchScreen("proxy-status")
        // Newlines, ASCII commas and full-width commas all split the numbers. The input gives
        // 13800000001 twice, the seven-digit 1380000 and 13800000002, and these appear as three
        // rows with the repeat folded into one.
        BatchRun.typeAndSubmit(main, "13800000001\n13800000001,1380000，13800000002")
        val rows = BatchRun.finishedRows(main).map { HomeRun.texts(it).first() }
        assertTrue(rows.toString(), rows.contains("+86 13800000001(号码重复2次)"))
        assertTrue(rows.toString(), rows.contains("+86 1380000(号码长度异常)"))
        assertTrue(rows.toString(), rows.contains("+86 13800000002(正常)"))
        BatchRun.submitFinished(main)
        assertEquals("请对异常号码进行处理", HomeRun.toast())
        // remove the short number and de-duplicate the repeat, then remove one more: 1 left
        for (row in BatchRun.finishedRows(main)) {
            val text = HomeRun.texts(row).first()
            // Checking remove drops 1380000 and 13800000002, and checking remove_duplicates keeps
            // a single copy of 13800000001. That leaves one number, which draws the minimum-count
            // toast.
            if (text.contains("长度异常") || text.contains("13800000002")) row.findViewById<CheckBox>(R.id.remove)!!.isChecked = true
            if (text.contains("重复")) row.findViewById<CheckBox>(R.id.remove_duplicates)!!.isChecked = true
        }
        BatchRun.submitFinished(main)
        assertEquals("号码信息数量必须大于1个", HomeRun.toast())
        HomeRun.inDialog<View>(main, "inputPhoneBatchFinishedDialog", R.id.back).performClick()
        AppRun.settle(seconds = 1)
        // The range 1..1001 gives 1380001001 up to 1380002001, which is 1001 distinct eleven-digit
        // numbers, one over the limit. They are typed into the input dialog that back reopened.
        BatchRun.typeAndSubmit(main, (1..1001).joinToString(",") { "1380000" + (1000 + it) })
        BatchRun.submitFinished(main)
        assertEquals("号码数量必须少于1000个", HomeRun.toast())
    }

    /** J20: numbers typed, checked, carrier from the first number, a product, the batch confirm, the batch order with all its numbers. */
    @Test
    fun batchOrderReachesTheBackendWithAllItsNumbers() {
        val main = BatchRun.batchScreen("proxy-j20", OrderRun.UNIONPAY)
        // Three numbers come across two separators. The carrier is then taken from the first
        // number, and the number field shows the count rather than a number.
        BatchRun.typeAndSubmit(main, "13800000001,13800000002\n13800000003")
        assertEquals("共计3条号码", HomeRun.inDialog<TextView>(main, "inputPhoneBatchFinishedDialog", R.id.total_number_title).text.toString())
        BatchRun.submitFinished(main)
        AppRun.settle(until = { HomeRun.text(main, R.id.selected_carrier_text) == "中国移动" }, seconds = 10)
        assertEquals("共计3个号码(点击查看详情)", HomeRun.text(main, R.id.phone_number_edit_text))
        AppRun.settle(seconds = 2)
        // The product list loads after the carrier is set, hence the extra two seconds before the
        // 50元 row is looked for.
        val rows = HomeRun.rows(HomeRun.products(main, R.id.hf_product_list))
        rows.first { r -> HomeRun.texts(r).any { it.contains("50元") } }.performClick()
        AppRun.settle(until = { HomeRun.dialog(main, "confirmOrderDialog") != null })
        val dialog = OrderRun.confirm(main)
        // With several numbers, the confirm dialog's number line shows their count instead of a
        // phone number.
        assertEquals("共计3个号码", dialog.findViewById<TextView>(R.id.order_phone_number)!!.text.toString())
        assertEquals("147.0", dialog.findViewById<TextView>(R.id.pay_price)!!.text.toString())
        AppRun.screenshot(main, "batch-j20-confirm")
        dialog.findViewById<View>(R.id.union_pay_radio)!!.performClick()
        dialog.findViewById<View>(R.id.go_to_pay)!!.performClick()
        // The UnionPay intent carries the order number under origin_outTradeNo, and that number
        // keys both backend reads below.
        val outTradeNo = OrderRun.unionPayIntent(main).getStringExtra("origin_outTradeNo")!!
        val record = OrderRun.backend("proxy-j20", "/wx/order/batch/record/$outTradeNo").getJSONArray("result")
        // The accounts are sorted before the comparison, so the order in which the record lists
        // them does not matter.
        val accounts = (0 until record.length()).map { record.getJSONObject(it).getString("account") }.sorted()
        assertEquals(listOf("13800000001", "13800000002", "13800000003"), accounts)
        assertNotNull(AppRun.backend.orderStatus(outTradeNo))
        AppRun.screenshot(main, "batch-j20")
    }
}
