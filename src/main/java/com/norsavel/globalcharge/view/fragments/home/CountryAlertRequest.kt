/*
 * Loads the alert for one country's code from countryService into data for HomeFragment. It shares
 * GlobalViewModel's request counter, so loading shows from the first loading-flagged request until
 * the last one ends. IO faults and two business codes are posted to model.error, and other
 * business faults are rethrown.
 */
package com.norsavel.globalcharge.view.fragments.home

import androidx.lifecycle.MutableLiveData
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

private suspend fun HomeFragment.internalRequest(
    model: GlobalViewModel,
    isLoading: Boolean,
    data: MutableLiveData<Any?>,
    country: Country
) {
    try {
        // Checked before incrementing, so a request that joins one already running posts no second
        // loading true.
        if (model.counter.get() == 0 && isLoading) {
            model.loading.postValue(true)
        }
        model.counter.incrementAndGet()
        // Posted only on success; after a failure, data keeps its previous value.
        data.postValue(countryService!!.getCountryAlert(country.countryCode))
    } catch (e: IOException) {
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
