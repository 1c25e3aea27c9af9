/*
 * Sends the PreOrderVO request to orderRoute.preOrder and returns the PreOrderDTO from a
 * successful response. A non-success status becomes a thrown error, and a network IOException is
 * logged and then rethrown.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.request.PreOrderVO
import com.norsavel.globalcharge.model.network.response.PreOrderDTO
import java.io.IOException

suspend fun OrderServiceImpl.preOrderSafeApi(request: RequestMessage<PreOrderVO>): ResponseMessage<PreOrderDTO>? {
    try {
        val response = orderRoute.preOrder(request)
        if (response.isSuccessful) return response.body()

        // convertErrorBody's result is thrown here, so it must be a Throwable.
        throw convertErrorBody(response)
    } catch (e: IOException) {
        // 捕获网络异常
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
