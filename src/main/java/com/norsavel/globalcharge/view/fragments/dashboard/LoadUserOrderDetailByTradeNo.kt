/*
 * Fetches one order by trade number through the fragment's order service and posts it into the
 * given LiveData. A request counter and loading flag shared on the view model let overlapping
 * loads show one loading state. Network failures and two login-related fault codes become posted
 * errors, and other business faults are rethrown.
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
 * [com.norsavel.globalcharge.service.OrderService.getUserOrderDetail]方法的包装函数
 */
suspend fun loadUserOrderDetailByTradeNo(
    model: GlobalViewModel,
    isLoading: Boolean,
    data: MutableLiveData<Order?>,
    fragment: UserOrderDetailFragment,
    tradeNo: String
) {
    try {
        // 没有进行中的请求且需要加载提示时显示加载状态
        if (model.counter.get() == 0 && isLoading) {
            model.loading.postValue(true)
        }
        // Counted after the check, so only the first of overlapping calls can turn loading on:
        // counter 0 with isLoading true shows it, and a second call that sees 1 skips it;
        // isLoading false still counts.
        model.counter.getAndIncrement()
        // orderService must be set before this runs; a null service throws past both catches,
        // though finally still decrements.
        val order = fragment.orderService!!.getUserOrderDetail(tradeNo)
        data.postValue(order)
    } catch (e: IOException) {
        // ConnectException is a subclass of SocketException, so it must be tested first or
        // connection failures would be reported as unknown host.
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
        // Only JU401 and JU402 are posted as errors; any other business fault propagates to the
        // caller after finally runs.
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
            // Runs on success and on every failure, so two overlapping calls go 2 to 1 (loading
            // stays on) then 1 to 0 (loading off).
            model.loading.postValue(false)
        }
    }
}
