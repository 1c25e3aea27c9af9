/*
 * Fetches one order by its yqq number through the fragment's order service and posts it into the
 * given LiveData. It shares the view model's request counter and loading flag with other loads so
 * overlapping requests show one loading state. Connection errors and the two login faults become
 * posted errors, and other business faults are rethrown.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import androidx.lifecycle.MutableLiveData
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * [com.norsavel.globalcharge.service.OrderService.getUserOrderDetailByYqqNo]方法的包装函数
 */
suspend fun loadUserOrderDetailByYqqNo(
    model: GlobalViewModel,
    isLoading: Boolean,
    data: MutableLiveData<Order?>,
    fragment: UserOrderDetailFragment,
    yqqNo: String
) {
    try {
        // 没有进行中的请求且需要加载提示时显示加载状态
        if (model.counter.get() == 0 && isLoading) {
            model.loading.postValue(true)
        }
        // Incremented after the zero check, so a call arriving while another runs (counter 1)
        // never re-posts loading; with isLoading false the call is still counted.
        model.counter.getAndIncrement()
        // A null orderService throws an exception neither catch handles, but the finally block
        // still balances the counter.
        val order = fragment.orderService!!.getUserOrderDetailByYqqNo(yqqNo)
        data.postValue(order)
    } catch (e: IOException) {
        // Branch order matters because ConnectException extends SocketException; the first branch
        // must stay first.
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
        // Any fault code besides JU401 and JU402 is rethrown, leaving its handling to the caller.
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
        // 最后一个请求结束时隐藏加载状态
        if (model.counter.decrementAndGet() == 0) {
            // Runs on every exit path: with three overlapping calls only the last decrement, 1 to
            // 0, posts false.
            model.loading.postValue(false)
        }
    }
}
