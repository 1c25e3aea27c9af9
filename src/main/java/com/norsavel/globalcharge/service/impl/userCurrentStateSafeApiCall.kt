/*
 * Asks the order route for the user's current state and returns the response body on success.
 * Error responses become thrown exceptions, and IO failures are logged before being rethrown.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.response.UserCurrentState
import java.io.IOException

suspend fun OrderServiceImpl.userCurrentStateSafeApiCall(): ResponseMessage<UserCurrentState>? {
    try {
        val response = orderRoute.userCurrentState()
        return if (response.isSuccessful) {
            response.body()
        } else {
            // The error body is converted into an exception here, so callers never receive an
            // unsuccessful response object.
            throw convertErrorBody(response)
        }
    } catch (e: IOException) {
        // 捕获请求服务本身的 IO 异常
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
