package com.norsavel.globalcharge.model.entities

import java.util.Date

// 订单项
class Order constructor(
    val productOrderId: Int,
    val complain: Boolean = false,
    val body: String,
    val countryCode: String,//国家代码
    val carrier: String,//运营商名字
    val carrierId: Int,//运营商id

    val account: String?,
    val created: Date,
    val originalPrice: Double,//原始价格
    val payPrice: Double,//支付价格
    val type: ProductType,
    val status: OrderStatus,
    val message: String?,
    val payment: Payment,//支付结构
    val yqqNo: String,
    val point: Int = 0,
    val uuid: String?,
    val pinCode: String?,
    val outTradeNo: String,
    val selected: DiscountSelected? = null,
    val orderCount: Int,
    //合并订单的id
    val unifiedOrderId: Int,
    //额外费用
    val fees: Double = 0.0,
    val productName: String,
    val productId: Int,
    val successPhones: List<String>,
    val failPhones: List<String>,
    val processingPhones: List<String>,
    val firstDiscount: Boolean
)
