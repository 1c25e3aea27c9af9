/*
 * Fetches carriers through chargeViewModel for HomeFragment, sharing GlobalViewModel's request
 * counter so loading turns on with the first loading-flagged request and off when the last one
 * ends. IO faults and two business codes are posted to model.error, and other business faults are
 * rethrown.
 */
package com.norsavel.globalcharge.view.fragments.home

import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

private suspend fun HomeFragment.internalRequest(model: GlobalViewModel, isLoading: Boolean) {
    try {
        // Checked before incrementing, so a request that joins one already running posts no second
        // loading true.
        if (model.counter.get() == 0 && isLoading) {
            model.loading.postValue(true)
        }
        model.counter.incrementAndGet()
        chargeViewModel.getCarriers()
    } catch (e: IOException) {
        // ConnectException is a subclass of SocketException, so it is matched first to keep its
        // own fault.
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
            "JU402" -> {
                model.error.postValue(ConstantFault.TOKEN_EXPIRED)
            }
            "JU401" -> {
                model.error.postValue(ConstantFault.USER_NOT_LOGIN)
            }
            else -> {
                throw e
            }
        }
    } finally {
        // Runs even when the fault is rethrown, so the counter returns to 0 and loading clears.
        if (model.counter.decrementAndGet() == 0) {
            model.loading.postValue(false)
        }
    }
}
