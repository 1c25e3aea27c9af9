/*
 * Closes an order through orderRoute.closeOrder and returns the raw body as Any?, leaving the
 * caller to interpret it. Errors follow the same log-and-rethrow pattern as the other order
 * requests.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.RequestMessage
import java.io.IOException

//关闭订单请求方法
suspend fun OrderServiceImpl.closeOrderRequest(message: RequestMessage<String>): Any? {

    val response =
        try {
            orderRoute.closeOrder(message)
        } catch (e: IOException) {
            Log.e("API", "请求服务出现IO异常", e)
            throw e
        }

    try {
        if (response.isSuccessful) {
            // Untyped result, so callers must cast.
            return response.body()
        } else {
            throw convertErrorBody(response)
        }
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
