/*
 * Submits the ChargeInfoVo order request through orderRoute.submitOrder and returns the PayInfoVo
 * payment data from a successful response. It returns null if that response has no body.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.request.ChargeInfoVo
import com.norsavel.globalcharge.model.network.response.pay.PayInfoVo
import java.io.IOException

suspend fun OrderServiceImpl.submitOrderSafeApi(message: RequestMessage<ChargeInfoVo>): ResponseMessage<PayInfoVo>? {
    try {
        val response = orderRoute.submitOrder(message)
        if (response.isSuccessful) return response.body()
        // A non-success status never returns normally, so the caller gets the converted error
        // instead of null.
        throw convertErrorBody(response)
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
