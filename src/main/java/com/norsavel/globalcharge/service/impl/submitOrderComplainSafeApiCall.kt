/*
 * Sends a user complaint through the complaint route and returns the parsed body on a success
 * status, which may be null if the body is empty. An error status is turned into an exception and
 * thrown. IO failures are logged and rethrown.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import java.io.IOException

suspend fun OrderServiceImpl.submitOrderComplainSafeApiCall(message :RequestMessage<UserComplain>): ResponseMessage<UserComplain>? {
    try {
        val response = userComplainRoute.submitComplain(message)
        return if (response.isSuccessful) {
            response.body()
        } else {
            throw convertErrorBody(response)
        }
    } catch (e: IOException) {
        // 捕获请求服务本身的 IO 异常
        Log.e("API", "请求服务出现IO异常", e)
        // Rethrowing after logging leaves the handling of network failures to the caller.
        throw e
    }
}
