/*
 * Suspends on userComplainRoute to load the complaint for one product order. It returns the body
 * on success and otherwise throws the error that convertErrorBody builds.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import java.io.IOException

suspend fun OrderServiceImpl.getOrderComplainSafeApi(productOrderId: Int): ResponseMessage<UserComplain>? {
    try {
        val response = userComplainRoute.getComplain(productOrderId)
        // body() is nullable, so even a successful call can yield null.
        if (response.isSuccessful) return response.body()
        throw convertErrorBody(response)
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
