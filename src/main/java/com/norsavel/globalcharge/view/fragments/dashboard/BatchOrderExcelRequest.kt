/*
 * Sends one batch order Excel request for a trade number and email through the fragment's order
 * service. It shares an in-flight counter on the view model with other requests, so the loading
 * flag stays on until the last overlapping request ends. Network failures and two business fault
 * codes become error values posted to the view model; other business faults are rethrown.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

class BatchOrderExcelRequest(
    private val model: GlobalViewModel,
    private val isLoading: Boolean,
    private val fragment: UserOrderDetailFragment,
    private val outTradeNo: String,
    private val email: String,
) {

    suspend fun run() {
        try {
            // Loading is turned on only when no other request is counting and this caller asked
            // for it. With two overlapping requests, the counter goes 0 to 1 to 2.
            if (model.counter.get() == 0 && isLoading) {
                model.loading.postValue(true)
            }
            model.counter.incrementAndGet()
            // If the order service is null, nothing is sent, but the counter is still restored in
            // finally.
            fragment.orderService?.batchOrderExcel(outTradeNo, email)
        } catch (e: IOException) {
            // ConnectException is a subclass of SocketException, so it must be matched first or it
            // would be reported as UNKNOWN_HOST.
            when (e) {
                is ConnectException -> {
                    model.error.postValue(ConstantFault.NETWORK_CONNECT)
                }

                is SocketException, is UnknownHostException -> {
                    model.error.postValue(ConstantFault.UNKNOWN_HOST)
                }

                else -> {
                    model.error.postValue(ConstantFault.UNKNOWN_IO)
                }
            }
        } catch (e: BusinessException) {
            when (e.fault.code) {
                "JU401" -> {
                    model.error.postValue(ConstantFault.USER_NOT_LOGIN)
                }

                "JU402" -> {
                    model.error.postValue(ConstantFault.TOKEN_EXPIRED)
                }

                else -> throw e
            }
        } finally {
            // In the two-request example, the first to finish brings the counter to 1 and keeps
            // loading on; the second brings it to 0 and turns loading off.
            if (model.counter.decrementAndGet() == 0) {
                model.loading.postValue(false)
            }
        }
    }

}
