/*
 * Product summary carrying carrier, price, currency and display flags, with defaults so callers
 * may omit hot, tips, unitValidity, pin and first-discount fields.
 */
package com.norsavel.globalcharge.model.entities.dto

import com.norsavel.globalcharge.model.entities.ProductType
import com.norsavel.globalcharge.model.entities.UnitValidity

import java.io.Serializable

/**
 * Implements Serializable, so every field type, including ProductType and UnitValidity, must also
 * be serializable for an instance to serialize.
 */
class ProductDTO (
        val id: Int,
        val name: String,
        val countryCode: String,
        val carrierId: Int,
        val carrierName: String,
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
        val firstPrice: Double = 0.0
): Serializable
