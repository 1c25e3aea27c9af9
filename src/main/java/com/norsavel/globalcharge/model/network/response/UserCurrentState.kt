package com.norsavel.globalcharge.model.network.response

import com.norsavel.globalcharge.model.entities.Coupon

/**
 * 当前用户状态实体
 */
class UserCurrentState(
    val firstChargeUser: Boolean = false,
    val proxyUser: Boolean = false,
    val currentPoint: Int = 0,
    val currentCoupons: List<Coupon>? = null
)
