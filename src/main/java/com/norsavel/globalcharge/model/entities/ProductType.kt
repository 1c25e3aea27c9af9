package com.norsavel.globalcharge.model.entities

/**
 * 产品类型; ALL only appears on coupons and matches every type.
 */
enum class ProductType(val cName: String) {
    HF("话费"),
    LL("流量"),
    DG("兑换"),
    TC("套餐"),
    POSTPAID("后付费"),
    CX("查询"),
    ALL("通用")
}
