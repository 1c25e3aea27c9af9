/*
 * Asks the order route whether the user has no charges and returns the wrapped Boolean body. An
 * error status becomes a thrown exception, and IO errors are logged and then rethrown.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import java.io.IOException

suspend fun OrderServiceImpl.whetherNoChargedUserSafeApiCall(): ResponseMessage<Boolean>? {
    try {
        val response = orderRoute.whetherNoChargedUser()
        return if (response.isSuccessful) {
            response.body()
        } else {
            throw convertErrorBody(response)
        }
    } catch (e: IOException) {
        // 捕获请求服务本身的 IO 异常
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
