/*
 * Fetches coupons from the server through a Retrofit route, either as a full list or as one page
 * filtered by status. Both calls run on the IO dispatcher. A non-success HTTP response becomes the
 * exception built by convertErrorBody, and an IOException is logged and rethrown. Each call
 * returns the body's result, or null when the body is null.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.message.PageResponse
import com.norsavel.globalcharge.model.network.message.QueryMessage
import com.norsavel.globalcharge.model.network.route.CouponRoute
import com.norsavel.globalcharge.service.CouponService
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CouponServiceImpl(
    private val configDao: ConfigDao
) : CouponService {
    /**
     * A custom getter, so every access builds a new RetrofitHelper from configDao and a new route;
     * nothing is cached between calls.
     */
    private val couponRoute: CouponRoute
        get() = RetrofitHelper(configDao).getInstance().create(CouponRoute::class.java)

    override suspend fun getCouponList(): List<Coupon>? =
        withContext(Dispatchers.IO) {
            try {
                val response = couponRoute.getUserCouponList()
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }?.result

    override suspend fun getCouponList(status: Boolean?, page: Page): PageResponse<Coupon>? {
        // A null status is passed on as is, and the query also carries the current time in
        // milliseconds.
        val queryMessage = QueryMessage(
            page,
            status,
            System.currentTimeMillis()
        )
        return withContext(Dispatchers.IO) {
            try {
                val response = couponRoute.getUserCouponPage(queryMessage)
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }?.result
    }
}
