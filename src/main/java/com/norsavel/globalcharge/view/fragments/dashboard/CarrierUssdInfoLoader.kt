/*
 * Fetches the PIN-type USSD details for the order's carrier and posts them to the fragment's
 * carrierInfo LiveData. Connection, socket, host and other I/O failures are posted as faults to
 * the global view model's error LiveData. Any other exception propagates to the caller's
 * coroutine, since this suspend function runs in whatever scope calls it.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.entities.UssdType
import com.norsavel.globalcharge.exception.ConstantFault
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

internal class CarrierUssdInfoLoader(
    private val fragment: UserOrderDetailFragment,
    private val order: Order
) {
    suspend fun load() {
        try {
            fragment.carrierInfo.postValue(
                fragment.carrierService!!.getCarrierUssdInfo(order.carrierId, UssdType.PIN)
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
