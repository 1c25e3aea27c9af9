package com.norsavel.globalcharge.service

import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.message.PageResponse

/**
 * 优惠券
 */
interface CouponService {
    /**
     * 可用优惠券列表
     */
    suspend fun getCouponList(): List<Coupon>?

    /**
     * Paged overload: status is nullable, and results come back one Page at a time.
     */
    suspend fun getCouponList(status: Boolean?, page: Page): PageResponse<Coupon>?
}
