/*
 * Handles the complaint action on an order detail screen. It fetches any existing complaint for
 * the order's productOrderId and shows it in a DisputeDialog. If there is none, it navigates to
 * the order service screen with the order's id, price, trade number, local creation time and
 * account. The view model's loading flag is cleared on every exit, and exceptions still propagate
 * to the caller.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.view.View
import androidx.navigation.findNavController
import com.norsavel.globalcharge.util.GlobalDateUtils
import com.norsavel.globalcharge.view.dialog.DisputeDialog
import java.time.format.DateTimeFormatter

internal class OnClickComplainCoroutine(
    private val fragment: UserOrderDetailFragment,
    private val view: View,
) {
    suspend fun run() {
        try {
            // Needs both the order service and the order detail to be set; a null here throws
            // before any dialog or navigation happens.
            val complain =
                fragment.orderService!!.getOrderComplain(fragment.orderDetail.value!!.productOrderId)
            if (complain != null) {
                val disputeDialog =
                    DisputeDialog(
                        complain,
                        fragment.orderService,
                        fragment.globalViewModel
                    )
                disputeDialog.show(fragment.parentFragmentManager, "disputeDialog")
            } else {
                val orderDetail = fragment.orderDetail.value!!
                // With payPrice 10.00, the price argument becomes "-¥ 10.00"; created is converted
                // to the local zone and formatted as yyyy-MM-dd HH:mm:ss.
                view.findNavController().navigate(
                    UserOrderDetailFragmentDirections.actionUserOrderDetailFragmentToUserOrderServiceFragment(
                        orderDetail.productOrderId,
                        "-¥ ${orderDetail.payPrice}",
                        orderDetail.outTradeNo,
                        GlobalDateUtils.convertLocalZone(
                            orderDetail.created,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        ),
                        orderDetail.account!!
                    )
                )
            }
        } finally {
            fragment.globalViewModel.loading.postValue(false)
        }
    }

}
