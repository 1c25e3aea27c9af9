/*
 * Loads an order's detail by orderTradeNo via orderRoute. It returns the body for a successful
 * status and throws convertErrorBody's result for any other status.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import java.io.IOException

suspend fun OrderServiceImpl.getUserOrderDetailSafeApi(orderTradeNo: String): ResponseMessage<Order>? {
    try {
        val response = orderRoute.getUserOrderDetail(orderTradeNo)
        if (response.isSuccessful) return response.body()
        // This throw is inside the try, so the catch below sees it only if the thrown error is
        // itself an IOException.
        throw convertErrorBody(response)
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
