/*
 * Reloads the charge data by initialising chargeViewModel with the fragment's context, under the
 * same shared loading counter and error mapping on globalViewModel. The first call in flight turns
 * loading on and the last to finish turns it off. IO failures and login-related business codes are
 * posted as errors; any other business error is rethrown after the counter drops.
 */
package com.norsavel.globalcharge.view.fragments.home

import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

suspend fun HomeFragment.reloadInitDataRequest(globalViewModel: GlobalViewModel, isLoading: Boolean = true) {
    try {
        if (globalViewModel.counter.get() == 0 && isLoading) {
            globalViewModel.loading.postValue(true)
        }
        globalViewModel.counter.incrementAndGet()

        // requireContext throws IllegalStateException when the fragment is not attached; this
        // handler does not catch it, but the finally block still decrements the counter.
        chargeViewModel.init(requireContext())
    }
    //网络请求错误
    catch (exception: IOException) {
        when (exception) {
            is ConnectException -> {
                globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
            }

            is SocketException, is UnknownHostException -> {
                globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
            }

            //其他IO异常
            else -> {
                globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
            }
        }
    }
    //服务端业务错误
    catch (exception: BusinessException) {
        when (exception.fault.code) {
            "JU402" -> {
                globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
            }
            "JU401" -> {
                globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
            }
            else -> {
                throw exception
            }
        }
    }
    finally {
        // Example: a lone call raises the counter 0→1 and drops it back to 0 here, which hides
        // loading even if it failed.
        if (globalViewModel.counter.decrementAndGet() == 0) {
            globalViewModel.loading.postValue(false)
        }
    }
}
