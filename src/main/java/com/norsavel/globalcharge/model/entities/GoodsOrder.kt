package com.norsavel.globalcharge.model.entities

import java.util.Date

/**
 * Not a data class, so orders compare by identity. Amounts are Int here but
 * ExchangeProduct.originalPrice is Double, so convert explicitly when comparing. uuid and pinCode
 * may be null.
 */
class GoodsOrder(
        val id: Int,
        val created: Date,  //创建时间
        val updated: Date,  //更新时间
        val account: String,  //用户账号
        val code: String,   //订单流水号
        val currency: String,   //币种
        val totalAmount: Int,   //原价
        val payPrice: Int,  //实际支付
        val payment: Payment,   //支付方式
        val tradeType: String,  //支付通道
        val type: ProductType,  //订单类型
        val pay: Boolean,   //是否支付
        val status: OrderStatus,    //订单状态
        val yqqNo: String,  //商户号
        val serialNo: String,   //支付对应流水号
        val uuid: String?,  //到账id
        val countryCode: String,    //国家码
        val carrier: String,    //卡商名称
        val carrierId: Int, //卡商id
        val point: Int = 0,  //积分数
        val body: String,   //卡描述：泰国 TPE_REAL DTAC ALL NET / 30DAY / 套餐已激活，当地运营商信号差，流量开通期间请耐心等待
        val unifiedOrderId: Int,    //对应系统订单
        val paySource: String, //支付来源  GOOGLE_PLAY_DEFAULT
        val pinCode: String?, //到账条码
        val complain: Boolean = false,  //是否申请客诉 false-没有  /  true-有
        val firstDiscount: Boolean = false, //是否有首单优惠 false-没有  /  true-有
        val message: String
)
