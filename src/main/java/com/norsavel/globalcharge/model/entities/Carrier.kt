package com.norsavel.globalcharge.model.entities

/**
id
国家编号，运营商名称， 英文全称 ，运营商图片url,运营商说明，运营商是否存在套餐充值，是否存在高频变低频，是否存在查询余额等信息；
低频号码新闻注册指南id，高频号码新闻注有指南id
 */
data class Carrier(
     val id: Int,
     val countryCode: String,
     val carrierName: String,
     val carrierFullName: String,
     val carrierImgUrl: String?,
     val carrierInfo: String?,
     val existBundle: Boolean,
     val existExchangeHfToLl: Boolean,
     val existQuery: Boolean,
     val existPostpaid: Boolean = false,
     val llStudyNewsId: Int?,
     val pinStudyNewsId: Int?
)
