/*
 * Value-compared key built from a country code, a type string and a carrier id.
 */
package com.norsavel.globalcharge.model.network.request

data class ProductMessage(val countryCode: String, val type: String, val carrierId: Int)
