package com.norsavel.globalcharge.model.entities

// 产品代表的实体
class Product constructor(
    val id: Int,
    val name: String,
    val countryCode: String,
    val carrierId: Int,
    val type: ProductType,
    val code: String,
    val price: Double,
    val currency: String,
    val hot: Boolean = false,
    val hotTips: String?,
    val info: String?,
    val tips: Int = -1,
    val unitValidity: UnitValidity = UnitValidity.DAY,
    val pin: Boolean = false,
    val baseValue: Double,
    val unit: String,
    val firstDiscount: Boolean = false,
    val firstPrice: Double = 0.0,
    var discountSelected: Boolean = false,
    var discountPrice: Double = 0.0,
)
