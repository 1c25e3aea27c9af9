/*
 * Bundles pre-order data: an optional selection and uuid, coupons, a point count, waiting orders,
 * and payment channels grouped per Payment.
 */
package com.norsavel.globalcharge.model.network.response

import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.entities.GoodsOrder
import com.norsavel.globalcharge.model.entities.Payment
import com.norsavel.globalcharge.model.entities.vo.TradeChannelVO

/**
 * Every field except payChannel has a default, so callers must supply payChannel.
 */
class PreOrderDTO(
    val selection: String? = null,
    val uuid: String? = null,
    val couponList: List<Coupon> = emptyList(),
    val point: Int = 0,
    val userWaitOrder: List<GoodsOrder>? = null,
    val payChannel: Map<Payment, List<TradeChannelVO>>
) {
    /**
     * Compile-time string constants holding "point" and "coupon".
     */
    companion object{
        const val POINT = "point"
        const val COUPON = "coupon"
    }
}
