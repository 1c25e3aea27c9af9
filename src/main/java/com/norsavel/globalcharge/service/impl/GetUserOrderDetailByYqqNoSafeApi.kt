/*
 * Looks up an order's detail by yqqNo through orderRoute. It returns the body for a successful
 * status and throws the converted error otherwise.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import java.io.IOException

suspend fun OrderServiceImpl.getUserOrderDetailByYqqNoSafeApi(yqqNo: String): ResponseMessage<Order>? {
    try {
        val response = orderRoute.getUserOrderDetailByYqqNo(yqqNo)
        if (response.isSuccessful) return response.body()
        throw convertErrorBody(response)
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
