package com.norsavel.globalcharge.model.entities

/**
 * USSD 信息类型; CarrierUssdInfoDao_Impl stores exactly these four names. Callers read the title
 * through getCName().
 */
enum class UssdType(private val cName: String) {
    PHONE_NUMBER("查询号码"),
    MOBILE("查询话费"),
    DATA("查询流量"),
    PIN("PIN码充值");

    fun getCName(): String = cName
}
