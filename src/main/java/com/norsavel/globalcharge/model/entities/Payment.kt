package com.norsavel.globalcharge.model.entities

/**
 * 支付方式; the constant names are the ones the server sends, cName is shown to the user.
 */
enum class Payment(val cName: String) {
    ali_pay("支付宝"),
    wc_pay("微信支付"),
    union_pay("云闪付")
}
