/*
 * Holds a single-account charge request; discount selection, point, uuid, payment, appid and mchId
 * start null and can be set after construction.
 */
package com.norsavel.globalcharge.model.network.request

import com.norsavel.globalcharge.model.entities.DiscountSelected
import com.norsavel.globalcharge.model.entities.Payment

/**
 * Unlike the batch request, it adds selection, point, uuid, isFirstDiscount and channel, and gets
 * data-class equality and copy.
 */
data class ChargeInfoVo(
    val productId: Int,
    val code: String,
    val account: String,
    var selection: DiscountSelected? = null,
    var point: Int? = null,
    var uuid: String? = null,
    var payAmount: Double,
    var payment: Payment? = null,
    var appid: String? = null,
    var tradeType: String? = "APP",
    val paySource: String = "APP",
    val currency: String = "CNY",
    val phoneSystem: String = "ANDROID",
    val isFirstDiscount: Boolean = false,
    val channel: String = "Android",
    var mchId: String? = null,
)
