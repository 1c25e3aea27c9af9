/*
 * Holds one charge request covering several accounts with a single pay amount; payment, appid and
 * mchId start null and can be set after construction.
 */
package com.norsavel.globalcharge.model.network.request

import com.norsavel.globalcharge.model.entities.Payment

class BatchChargeInfoVo(
    val productId: Int,
    val code: String,
    val accounts: List<String>,
    var payAmount: Double,
    var payment: Payment? = null,
    var appid: String? = null,
    var tradeType: String? = "APP",
    val paySource: String = "APP",
    val currency: String = "CNY",
    val phoneSystem: String = "ANDROID",
    var mchId: String? = null,
)
