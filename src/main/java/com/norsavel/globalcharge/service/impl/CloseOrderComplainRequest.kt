/*
 * Closes the complaint on a product order through userComplainRoute.closeComplain, passing whether
 * it was resolved, and returns the updated complaint. Failed statuses are thrown via
 * convertErrorBody.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import java.io.IOException

//关闭订单投诉
suspend fun OrderServiceImpl.closeOrderComplainRequest(
    productOrderId: Int,
    resolved: Boolean
): ResponseMessage<UserComplain>? {

    val response = try {
        // productOrderId and resolved are sent as given, with no local checks.
        userComplainRoute.closeComplain(productOrderId, resolved)
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }

    try {
        if (response.isSuccessful) {
            // Null if the successful response has no body.
            return response.body()
        } else {
            throw convertErrorBody(response)
        }
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
