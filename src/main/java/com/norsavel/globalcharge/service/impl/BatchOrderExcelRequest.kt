/*
 * Requests the batch-order Excel for outTradeNo and email; the response body is ignored and only a
 * non-success status raises an error.
 */
package com.norsavel.globalcharge.service.impl

import com.norsavel.globalcharge.model.network.convertErrorBody

//请求批量订单Excel
suspend fun OrderServiceImpl.batchOrderExcelRequest(outTradeNo:String,email:String){

    // IOExceptions from this call are not logged here.
    val response=orderRoute.batchOrderExcel(outTradeNo,email)

    if (!response.isSuccessful) {
        throw convertErrorBody(response)
    }
}
