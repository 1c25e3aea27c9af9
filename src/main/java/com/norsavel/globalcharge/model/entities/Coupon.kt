package com.norsavel.globalcharge.model.entities

import com.norsavel.globalcharge.model.entities.dto.ProductDTO
import java.util.Date

/**
 * 优惠券. value and limits are in currency units, ivalue and ilimits the same in hundredths. A
 * null countryCode or type ALL fits every country or product type; a non-blank products string
 * comes with productSet.
 */
class Coupon(
    val uuid: String,
    val name: String,
    val value: Double,
    val ivalue: Int,
    val limits: Double,
    val ilimits: Int,
    val type: ProductType,
    val countryCode: String?,
    val products: String?,
    val productSet: List<ProductDTO>?,
    val info: String,
    val status: Status,
    val created: Date,
    val expireTime: Date
) {
    enum class Status {
        NOT_USE,
        IN_USE,
        USE,
        EXPIRE
    }
}
