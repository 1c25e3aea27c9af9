/*
 * Declares the Retrofit calls that fetch coupons without any user argument, either as one full
 * list or one page at a time.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.network.message.PageResponse
import com.norsavel.globalcharge.model.network.message.QueryMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CouponRoute {

    @GET("/wx/coupon/getUserCoupon")
    suspend fun getUserCouponList(): Response<ResponseMessage<List<Coupon>>>

    /**
     * The paging arguments travel in the QueryMessage body, so this read is a POST, and it returns
     * a PageResponse rather than a plain list.
     */
    @POST("/wx/coupon/getUserCouponPage")
    suspend fun getUserCouponPage(@Body message: QueryMessage<Boolean?>): Response<ResponseMessage<PageResponse<Coupon>>>

}
