/*
 * Declares the Retrofit calls for charge orders: pre-ordering, submitting single or batch charges
 * for payment info, paying again, cancelling, and reading order details, order pages, batch
 * records and the user's current state. Most calls wrap their result in ResponseMessage.
 * batchOrderExcel and closeOrder instead return Response<Any>, so their bodies do not pass through
 * that envelope. Every call returns the raw Response, so callers must check the status before
 * reading body().
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.GoodsOrder
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.network.message.QueryMessage
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.request.BatchChargeInfoVo
import com.norsavel.globalcharge.model.network.request.ChargeInfoVo
import com.norsavel.globalcharge.model.network.request.PreOrderVO
import com.norsavel.globalcharge.model.network.response.OrderDTO
import com.norsavel.globalcharge.model.network.response.PreOrderDTO
import com.norsavel.globalcharge.model.network.response.UserCurrentState
import com.norsavel.globalcharge.model.network.response.pay.PayInfoVo
import java.util.Date
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderRoute {

    /**
     * Posts the PreOrderVO inside a RequestMessage to the v2 path and gets back a PreOrderDTO.
     */
    @POST("/wx/charge/preOrder/v2")
    suspend fun preOrder(@Body message: RequestMessage<PreOrderVO>): Response<ResponseMessage<PreOrderDTO>>

    /**
     * Both detail calls yield an Order; this one keys on outTradeNo, and the next one keys on a
     * yqqNo.
     */
    @GET("/wx/order/unifiedDetail/{outTradeNo}")
    suspend fun getUserOrderDetail(@Path("outTradeNo") outTradeNo: String): Response<ResponseMessage<Order>>

    @GET("/wx/order/detail/{yqqNo}")
    suspend fun getUserOrderDetailByYqqNo(@Path("yqqNo") id: String): Response<ResponseMessage<Order>>

    @GET("/wx/user/currentState")
    suspend fun userCurrentState(): Response<ResponseMessage<UserCurrentState>>

    /**
     * The QueryMessage payload is a nullable Date, and the response nests Order items inside
     * OrderDTO.
     */
    @POST("/wx/order/user")
    suspend fun getUserOrderPage(@Body message: QueryMessage<Date?>): Response<ResponseMessage<OrderDTO<Order>>>

    /**
     * Single and batch submissions both answer with PayInfoVo; only the request payload differs,
     * ChargeInfoVo here and BatchChargeInfoVo below.
     */
    @POST("/wx/charge/order")
    suspend fun submitOrder(@Body message: RequestMessage<ChargeInfoVo>): Response<ResponseMessage<PayInfoVo>>

    /**
     * The body carries only a string, and the reply payload is typed Any, so the caller gets no
     * structured data back.
     */
    @POST("/wx/charge/again/pay")
    suspend fun againOrder(@Body message: RequestMessage<String>): Response<ResponseMessage<Any>>

    @GET("/wx/order/whetherNoChargedUser")
    suspend fun whetherNoChargedUser(): Response<ResponseMessage<Boolean>>

    @POST("/wx/charge/batch/order")
    suspend fun batchSubmitOrder(@Body message: RequestMessage<BatchChargeInfoVo>): Response<ResponseMessage<PayInfoVo>>

    /**
     * Sends the trade number and an email address as query parameters with no body.
     */
    @POST("/wx/order/batchOrderExcel")
    suspend fun batchOrderExcel(@Query("outTradeNo") outTradeNo: String, @Query("email") email: String): Response<Any>

    @GET("/wx/order/batch/record/{outTradeNo}")
    suspend fun getBatchChargeRecord(@Path("outTradeNo") outTradeNo: String): Response<ResponseMessage<List<GoodsOrder>>>

    /**
     * Takes the same RequestMessage<String> body shape as againOrder, but returns Response<Any>
     * without the ResponseMessage wrapper.
     */
    @POST("/wx/charge/cancelOrder")
    suspend fun closeOrder(@Body message: RequestMessage<String>): Response<Any>

}
