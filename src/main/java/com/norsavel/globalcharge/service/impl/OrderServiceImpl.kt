/*
 * Wraps order, payment, complaint and user-state calls as suspend functions for the OrderService
 * interface. Each method puts its arguments into a request message where needed, runs the matching
 * call on Dispatchers.IO through withContext, and then unwraps the response's result. A missing
 * result is handled in one of three ways: it is returned as null, turned into a BusinessException
 * carrying a ConstantFault code, or forced with !! so that a NullPointerException escapes to the
 * caller. The two route properties build Retrofit services from configDao each time they are read.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log

import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.entities.GoodsOrder
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.message.QueryMessage
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.request.BatchChargeInfoVo
import com.norsavel.globalcharge.model.network.request.ChargeInfoVo
import com.norsavel.globalcharge.model.network.request.PreOrderVO
import com.norsavel.globalcharge.model.network.response.OrderDTO
import com.norsavel.globalcharge.model.network.response.PreOrderDTO
import com.norsavel.globalcharge.model.network.response.UserCurrentState
import com.norsavel.globalcharge.model.network.response.pay.PayInfoVo
import com.norsavel.globalcharge.model.network.route.OrderRoute
import com.norsavel.globalcharge.model.network.route.UserComplainRoute
import com.norsavel.globalcharge.service.OrderService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Date

class OrderServiceImpl(private val configDao: ConfigDao) : OrderService {

    /**
     * This is a custom getter, so every access constructs a new RetrofitHelper from configDao and
     * creates a fresh OrderRoute; no route is kept in a field.
     */
    val orderRoute: OrderRoute get() =
        RetrofitHelper(configDao).getInstance().create(OrderRoute::class.java)

    val userComplainRoute: UserComplainRoute get() =
        RetrofitHelper(configDao).getInstance().create(UserComplainRoute::class.java)

    override suspend fun getUserOrderPage(page: Page): OrderDTO<Order>? {
        // The current time in milliseconds is used as the request id. It is logged before the call
        // so the page request can be matched in logcat.
        val requestId = System.currentTimeMillis()
        Log.i("OrderServiceImpl", "当前请求时间为 $requestId")

        // The paging query carries no filter, since its Date? slot is null. A null response or a
        // null result yields null rather than an error.
        val requestMessage = QueryMessage<Date?>(page, null, requestId)
        val responseMessage = withContext(Dispatchers.IO) {
            getUserOrderPageSafeApi(requestMessage)
        }
        return responseMessage?.result
    }

    override suspend fun getUserOrderDetail(orderTradeNo: String): Order {
        val responseMessage = withContext(Dispatchers.IO) {
            getUserOrderDetailSafeApi(orderTradeNo)
        }
        // A null response or a null result becomes ORDER_DETAIL_IS_NULL. Callers therefore receive
        // either a non-null Order or a BusinessException.
        return responseMessage?.result ?: throw BusinessException(ConstantFault.ORDER_DETAIL_IS_NULL)
    }

    override suspend fun getUserOrderDetailByYqqNo(yqqNo: String): Order {
        val responseMessage = withContext(Dispatchers.IO) {
            getUserOrderDetailByYqqNoSafeApi(yqqNo)
        }
        return responseMessage?.result ?: throw BusinessException(ConstantFault.ORDER_DETAIL_IS_NULL)
    }

    override suspend fun preOrder(product: Product, batch: Boolean): PreOrderDTO {
        // The package name and "APP" are fixed values. Only the product id and the batch flag vary
        // between calls.
        val preOrderVO = PreOrderVO(product.id, "com.norsavel.globalcharge", "APP", batch)
        val requestMessage = RequestMessage(preOrderVO)
        val responseMessage = withContext(Dispatchers.IO) {
            preOrderSafeApi(requestMessage)
        }
        // A null response or a null result throws NullPointerException here, not a
        // BusinessException, so callers catching only BusinessException will miss it.
        return responseMessage!!.result!!
    }

    override suspend fun submitOrder(chargeInfoVo: ChargeInfoVo): PayInfoVo {
        val requestMessage = RequestMessage(chargeInfoVo)
        val responseMessage = withContext(Dispatchers.IO) {
            submitOrderSafeApi(requestMessage)
        }
        // The safe call followed by !! means a null response and a null result both end in
        // NullPointerException.
        return responseMessage?.result!!
    }

    override suspend fun batchSubmitOrder(batchChargeInfoVo: BatchChargeInfoVo): PayInfoVo {
        val requestMessage = RequestMessage(batchChargeInfoVo)
        val responseMessage = withContext(Dispatchers.IO) {
            batchSubmitOrderRequest(requestMessage)
        }
        return responseMessage?.result!!
    }

    override suspend fun againPay(orderCode: String): Any {
        val requestMessage = RequestMessage(orderCode)
        val responseMessage = withContext(Dispatchers.IO) {
            againPayRequest(requestMessage)
        }
        return responseMessage?.result!!
    }

    override suspend fun closeOrder(orderCode: String) {
        val requestMessage = RequestMessage(orderCode)
        // The response is discarded, so the caller learns nothing about the outcome unless the
        // call itself throws.
        withContext(Dispatchers.IO) {
            closeOrderRequest(requestMessage)
        }
    }

    override suspend fun submitOrderComplain(userComplain: UserComplain): UserComplain {
        val requestMessage = RequestMessage(userComplain)
        val responseMessage = withContext(Dispatchers.IO) {
            submitOrderComplainSafeApiCall(requestMessage)
        }
        // A failed or empty complaint submission is reported as USER_COMPLAIN_ERROR, the same code
        // that closeOrderComplain uses.
        return responseMessage?.result ?: throw BusinessException(ConstantFault.USER_COMPLAIN_ERROR)
    }

    override suspend fun getOrderComplain(productOrderId: Int): UserComplain? {
        val responseMessage = withContext(Dispatchers.IO) {
            getOrderComplainSafeApi(productOrderId)
        }
        // A null response and a null result both give null, so callers cannot tell "no complaint"
        // from a failed call.
        return responseMessage?.result
    }

    override suspend fun closeOrderComplain(productOrderId: Int, resolved: Boolean): UserComplain {
        val responseMessage = withContext(Dispatchers.IO) {
            closeOrderComplainRequest(productOrderId, resolved)
        }
        return responseMessage?.result ?: throw BusinessException(ConstantFault.USER_COMPLAIN_ERROR)
    }

    override suspend fun whetherNoChargedUser(): Boolean {
        val responseMessage = withContext(Dispatchers.IO) {
            whetherNoChargedUserSafeApiCall()
        }

        // As in preOrder, any null is surfaced as NullPointerException rather than defaulting to
        // false.
        return responseMessage!!.result!!
    }

    override suspend fun userCurrentState(): UserCurrentState {
        val responseMessage = withContext(Dispatchers.IO) {
            userCurrentStateSafeApiCall()
        }

        return responseMessage!!.result!!
    }

    override suspend fun getBatchChargeOrder(outTradeNo: String): List<GoodsOrder> {
        val responseMessage = withContext(Dispatchers.IO) {
            getBatchChargeOrderRequest(outTradeNo)
        }

        return responseMessage!!.result!!
    }

    override suspend fun batchOrderExcel(outTradeNo: String, email: String) {
        // Nothing is returned here. Only an exception from the call tells the caller that the
        // export request failed.
        withContext(Dispatchers.IO) {
            batchOrderExcelRequest(outTradeNo, email)
        }
    }

}
