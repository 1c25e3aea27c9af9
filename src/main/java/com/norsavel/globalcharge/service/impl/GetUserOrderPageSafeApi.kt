/*
 * Requests one page of the user's orders by passing the QueryMessage, with its nullable Date
 * filter, straight to orderRoute. A successful response yields the OrderDTO page wrapper.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.QueryMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.response.OrderDTO
import java.io.IOException
import java.util.Date

suspend fun OrderServiceImpl.getUserOrderPageSafeApi(query: QueryMessage<Date?>): ResponseMessage<OrderDTO<Order>>? {
    try {
        val response = orderRoute.getUserOrderPage(query)
        if (response.isSuccessful) return response.body()
        throw convertErrorBody(response)
    } catch (e: IOException) {
        // The tag and message are fixed, so the log does not include the query that failed.
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
}
