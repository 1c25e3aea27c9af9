/*
 * Carries the aliForm string as a PayInfo subtype with value-based equality.
 */
package com.norsavel.globalcharge.model.network.response.pay

data class AliPayInfo(
    val aliForm: String,
) : PayInfo()
