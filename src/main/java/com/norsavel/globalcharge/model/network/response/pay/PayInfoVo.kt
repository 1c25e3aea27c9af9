/*
 * Pairs a payInfo value of any type with its outTradeNo and orderCode strings.
 */
package com.norsavel.globalcharge.model.network.response.pay

data class PayInfoVo(
    val payInfo: Any,
    val outTradeNo: String,
    val orderCode: String,
)
