/*
 * Holds one country's names, area code, currency and number limits as an immutable value;
 * Serializable lets it travel through Java serialization.
 */
package com.norsavel.globalcharge.model.entities

import java.io.Serializable

/**
 * Only preNumber and taxValue may be null, and tax defaults to false, meaning no discount.
 */
data class Country(
        val countryCode: String,
        val cname: String, //中文名称
        val ename: String, //英文名称
        val areaNumber: String, //区号
        val currencyCode: String, //货币代码
        val preNumber: String? = null, //固定前缀
        val maxPrefix: Int,
        val minPrefix: Int,
        val maxLength: Int,
        val minLength: Int,
        val numberOrder: Int,
        val tax: Boolean = false, // 是否有优惠 有-true
        val taxValue: String? = null //优惠文案
): Serializable
