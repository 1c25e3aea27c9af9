package com.norsavel.globalcharge.model.entities

/**
 * Defaults are sellable, tips 0 and per-day validity; dialCode, smsCode and smsPhone may each be
 * null.
 */
data class ExchangeProduct(
        val id: Int,
        val countryCode: String, //国家码
        val carrierName: String, //卡商名称
        val name: String, //卡名
        val info: String, //卡描述
        val valid: Boolean = true, //是否可售
        val tips: Int = 0, //卡主类型
        val unitValidity: UnitValidity = UnitValidity.DAY, //单位有效时间
        val originalPrice: Double,   //套餐原价
        val currency: String, //币种
        val dialCode: String?,  //套餐激活拨号串: *100*BBDAYA1#
        val smsCode: String?, //充值短信指令:BBDAYA1
        val smsPhone: String? //充值短信地址
)
