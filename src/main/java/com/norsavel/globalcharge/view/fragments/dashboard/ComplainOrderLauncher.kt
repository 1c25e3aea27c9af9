/*
 * Starts a background fetch of the complaint record for the order's product order id and posts it
 * to the fragment's complainOrder LiveData. I/O failures are posted as faults to the global view
 * model's error LiveData instead.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import com.norsavel.globalcharge.model.entities.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.norsavel.globalcharge.exception.ConstantFault
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

internal class ComplainOrderLauncher(
    private val fragment: UserOrderDetailFragment,
    private val order: Order
) {

    fun launchComplain(): Job {
        // GlobalScope is not tied to the fragment lifecycle, so the request keeps running after
        // the view is gone unless the caller cancels the returned Job. postValue is used because
        // this code runs on an IO thread.
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                fragment.complainOrder.postValue(
                    fragment.orderService!!.getOrderComplain(order.productOrderId)
                )
            } catch (e: IOException) {
                when (e) {
                    is ConnectException -> fragment.globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    is SocketException, is UnknownHostException -> fragment.globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    else -> fragment.globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
            }
        }
    }
}
