package com.norsavel.globalcharge.model.entities

/**
 * 订单使用的优惠: points or a coupon.
 */
enum class DiscountSelected {
    point,
    coupon
}
