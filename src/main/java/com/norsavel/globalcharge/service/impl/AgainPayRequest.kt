/*
 * Sends a repeat-payment request through orderRoute.againOrder and returns the parsed body on
 * success; any other status is thrown as the exception built by convertErrorBody, and IO failures
 * are logged under "API" and rethrown.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import java.io.IOException

//再次支付的网络请求方法
suspend fun OrderServiceImpl.againPayRequest(message: RequestMessage<String>): ResponseMessage<Any>? {

    val response =
        try {
            orderRoute.againOrder(message)
        } catch (e: IOException) {
            Log.e("API", "请求服务出现IO异常", e)
            throw e
        }

    try {
        if (response.isSuccessful) {
            // May be null when a successful response carries no body.
            return response.body()
        } else {
            throw convertErrorBody(response)
        }
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
