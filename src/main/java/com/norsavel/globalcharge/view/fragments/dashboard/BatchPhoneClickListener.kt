/*
 * Handles a click on a batch recharge order: it fetches the per-phone child orders, then shows
 * them in a dialog list with buttons that copy failed numbers or PIN codes to the clipboard. The
 * fetch runs in the fragment's view lifecycle scope and sets the shared loading flag on the global
 * view model while it runs. Network and login faults are posted to that model's error LiveData,
 * and the dialog is not opened. The list is built from the fetched orders, sorted by status, and
 * given a header row at index 0 that later steps skip by position.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsavel.globalcharge.databinding.DialogBatchPhoneResultBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.entities.OrderStatus
import com.norsavel.globalcharge.util.WindowUtils
import com.norsavel.globalcharge.view.adapters.BatchPhoneAdapter
import com.norsavel.globalcharge.view.adapters.BatchPhoneNumber
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.stream.Collectors

/**
 * Implements Function1<View, Unit>, so an instance can be passed wherever a Kotlin click lambda
 * taking the clicked view is expected; the view itself is never read.
 */
internal class BatchPhoneClickListener(
    private val fragment: UserOrderDetailFragment,
    private val order: Order,
    private val country: Country
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // The coroutine runs in the view lifecycle scope, so the request and the dialog building
        // are cancelled when the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.globalViewModel.loading.postValue(true)
            val phoneOrders = try {
                fragment.orderService?.getBatchChargeOrder(order.outTradeNo)
            } catch (e: IOException) {
                when (e) {
                    is ConnectException -> fragment.globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    is SocketException, is UnknownHostException -> fragment.globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    else -> fragment.globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
                // Ends the coroutine without showing a dialog; the finally block below still
                // clears the loading flag.
                return@launch
            } catch (e: BusinessException) {
                // Only these two session codes are mapped to faults; any other business fault is
                // rethrown out of the coroutine after the finally block runs.
                when (e.fault.code) {
                    "JU402" -> fragment.globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    "JU401" -> fragment.globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    else -> throw e
                }
                return@launch
            } finally {
                fragment.globalViewModel.loading.postValue(false)
            }
            val dialog = Dialog(fragment.requireActivity())
            val dialogViewBinding = DialogBatchPhoneResultBinding.inflate(fragment.layoutInflater)
            dialog.setContentView(dialogViewBinding.root)
            dialogViewBinding.phoneNumberList.layoutManager =
                LinearLayoutManager(fragment.requireContext())
            val phoneNumberList = arrayListOf<BatchPhoneNumber>()
            var hasPinCode: Boolean = false
            phoneOrders!!.forEach { phoneOrder ->
                if (!hasPinCode && phoneOrder.pinCode != null) {
                    hasPinCode = true
                }
                phoneNumberList.add(
                    BatchPhoneNumber(
                        phoneOrder.account,
                        country,
                        phoneOrder.status,
                        phoneOrder.pinCode,
                        phoneOrder.message
                    )
                )
            }
            val compareMapValue = mapOf(
                OrderStatus.fail to 0,
                OrderStatus.processing to 1,
                OrderStatus.success to 2
            )
            // Orders rows as fail, processing, success; a status missing from the map gives null,
            // which compareBy places first. For statuses [success, fail, processing] the result is
            // [fail, processing, success], and sortWith is stable, so rows with equal status keep
            // the server's order.
            phoneNumberList.sortWith(compareBy { compareMapValue[it.status] })
            //HEADER
            phoneNumberList.add(
                0, BatchPhoneNumber(
                    "-",
                    country,
                    OrderStatus.close,
                    "",
                    ""
                )
            )
            // Counts phoneOrders, so the header row inserted at index 0 of phoneNumberList is not
            // included in the total.
            dialogViewBinding.phoneSizeText.text = "共${phoneOrders.size}笔"


            // Keys the map by account, so when two rows share an account the later one wins; the
            // header row is stored under "-".
            dialogViewBinding.phoneNumberList.adapter =
                BatchPhoneAdapter(
                    phoneNumberList,
                    phoneNumberList.associateBy { it.account }.toMutableMap(),
                    fragment.requireContext(),
                    country,
                    StringUtils.isNoneBlank(order.pinCode)
                )

            //failAccountCopy 显示
            if (order.failPhones.isEmpty())
                // The button is hidden only when there are no failed phones; its click listener is
                // set either way.
                dialogViewBinding.failAccountCopy.visibility = View.GONE
            // failAccountCopy点击
            dialogViewBinding.failAccountCopy.setOnClickListener {
                val clipboard =
                    fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as
                            ClipboardManager
                // Failed numbers are joined with commas, so ["a", "b"] becomes "a,b".
                val clip = ClipData.newPlainText(
                    "failNumbers",
                    order.failPhones.stream()
                        .collect(Collectors.joining(","))
                )
                clipboard.setPrimaryClip(clip)
                // From API 33 the system shows its own clipboard confirmation, so the toast
                // appears only on API 32 and lower.
                if (Build.VERSION.SDK_INT <= 32)
                    Toast.makeText(fragment.context, "失败号码已复制", Toast.LENGTH_SHORT).show()
            }
            // pinCodeCopy 显示
            if (StringUtils.isNoneBlank(order.pinCode))
                // The button is shown only when the order's PIN code is non-null and not blank;
                // the adapter receives the same check.
                dialogViewBinding.pinCodeCopy.visibility = View.VISIBLE
            dialogViewBinding.pinCodeCopy.setOnClickListener {
                val clipboard =
                    fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as
                            ClipboardManager
                // drop(1) skips the header, whose pinCode is an empty string and would otherwise
                // pass mapNotNull as a blank first line; rows without a PIN are left out.
                val pinCodes = phoneNumberList.drop(1)
                    .mapNotNull {
                        it.pinCode
                    }.joinToString("\n")
                val clip = ClipData.newPlainText(
                    "pinCodes",
                    pinCodes
                )
                clipboard.setPrimaryClip(clip)
                if (Build.VERSION.SDK_INT <= 32)
                    Toast.makeText(fragment.context, "批量卡密信息已复制", Toast.LENGTH_SHORT).show()
            }
            val dialogWindow = dialog.window
            // Makes the dialog 100 pixels narrower than the screen and as tall as its content.
            val width = WindowUtils.getScreenWidth(fragment.requireActivity()) - 100
            dialogWindow?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialogWindow!!.setGravity(Gravity.CENTER)
            dialog.show()
        }
    }
}
