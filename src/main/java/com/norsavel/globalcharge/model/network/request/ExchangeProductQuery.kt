/*
 * Query built from a country code and a carrier id, both required.
 */
package com.norsavel.globalcharge.model.network.request

class ExchangeProductQuery(
    val countryCode: String,
    val carrierId: Int,
)
