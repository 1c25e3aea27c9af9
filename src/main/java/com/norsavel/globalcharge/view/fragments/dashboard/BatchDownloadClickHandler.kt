/*
 * Handles the submit click of the batch order download dialog by checking the typed email and the
 * current order's trade number. When both pass, it starts the Excel request on the main dispatcher
 * and closes the dialog; otherwise it shows a toast and leaves the dialog open.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.norsavel.globalcharge.databinding.DialogBatchOrderDownBinding
import com.norsavel.globalcharge.util.PatternUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

internal class BatchDownloadClickHandler(
    private val binding: DialogBatchOrderDownBinding,
    private val fragment: UserOrderDetailFragment,
    private val dialog: Dialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        val email = binding.emailText.text.toString()
        // Null when the fragment has no order detail yet, which fails the blank check below.
        val outTradeNo = fragment.orderDetail.value?.outTradeNo
        if (PatternUtils.isValidEmail(email) && StringUtils.isNoneBlank(outTradeNo)) {
            val model = fragment.globalViewModel
            GlobalScope.launch(Dispatchers.Main) {
                (BatchOrderExcelRequest(model, true, fragment, outTradeNo!!, email)).run()
            }
            // Runs right after the launch, so the dialog closes without waiting for the request's
            // result.
            dialog.dismiss()
        } else {
            Toast.makeText(fragment.requireContext(), "邮箱格式不正确", Toast.LENGTH_SHORT).show()
        }
    }

}
