/*
 * Fetches the orders recorded for a batch charge identified by outTradeNo and returns them as a
 * list inside a ResponseMessage. IOExceptions are logged and rethrown, and a non-success status
 * throws convertErrorBody's result.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.entities.GoodsOrder
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import java.io.IOException

//查询批量充值记录
suspend fun OrderServiceImpl.getBatchChargeOrderRequest(outTradeNo:String):ResponseMessage<List<GoodsOrder>>?{

    val response=try {
        orderRoute.getBatchChargeRecord(outTradeNo)
    }catch (e:IOException){
        Log.e("API", "请求服务出现IO异常", e)
        throw e
    }
    try {
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw convertErrorBody(response)
        }
    } catch (e: IOException) {
        Log.e("API", "请求服务出现IO异常", e)
        // Both the request and error-handling stages log IOExceptions identically.
        throw e
    }
}
