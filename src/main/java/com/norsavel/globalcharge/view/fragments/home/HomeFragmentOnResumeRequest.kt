/*
 * Refreshes the user's current state and order status through chargeViewModel, driving the shared
 * loading flag and error stream on globalViewModel. The shared counter tracks calls in flight:
 * only the first shows loading and only the last to finish hides it. Network failures and the two
 * login business codes become posted errors; other business errors are rethrown once the counter
 * is released.
 */
package com.norsavel.globalcharge.view.fragments.home

import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

suspend fun HomeFragment.onResumeRequest(globalViewModel: GlobalViewModel, isLoading: Boolean = true) {
    try {
        // A silent call (isLoading false) still raises the counter, so a later loading call made
        // while it runs shows no spinner.
        if (globalViewModel.counter.get() == 0 && isLoading) {
            globalViewModel.loading.postValue(true)
        }
        globalViewModel.counter.incrementAndGet()

        //更新用户当前状态，及订单状态
        chargeViewModel.userCurrentState()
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
        // Example: two overlapping calls move the counter 0→1→2; the first to finish leaves 1 and
        // loading stays on, while the second reaches 0 and turns it off.
        if (globalViewModel.counter.decrementAndGet() == 0) {
            globalViewModel.loading.postValue(false)
        }
    }
}
