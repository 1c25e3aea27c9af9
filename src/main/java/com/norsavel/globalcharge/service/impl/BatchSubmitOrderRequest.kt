/*
 * Submits a batch charge order through orderRoute.batchSubmitOrder and returns the payment info
 * wrapped in a ResponseMessage. Non-success statuses become the exception built by
 * convertErrorBody.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.request.BatchChargeInfoVo
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.response.pay.PayInfoVo
import java.io.IOException

//批量订单支付的网络请求方法
suspend fun OrderServiceImpl.batchSubmitOrderRequest(message: RequestMessage<BatchChargeInfoVo>): ResponseMessage<PayInfoVo>? {

    val response =
        try {
            // An IOException is logged and rethrown; other exceptions pass through unlogged.
            orderRoute.batchSubmitOrder(message)
        } catch (e: IOException) {
            Log.e("API", "请求服务出现IO异常", e)
            throw e
        }

    try {
        if (response.isSuccessful) {
            return response.body()
        } else {
            // This throw is inside the try, so if the built exception is an IOException the catch
            // below logs it before rethrowing.
            throw convertErrorBody(response)
        }
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
