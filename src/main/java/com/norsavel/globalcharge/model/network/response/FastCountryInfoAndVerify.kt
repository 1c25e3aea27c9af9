/*
 * Immutable value type that groups a verify flag with country lists, a current country code and an
 * optional last record.
 */
package com.norsavel.globalcharge.model.network.response

import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.UserMsisdnRecord

/**
 * When omitted, inValidCountry is empty, nowCountry is "CN" and lastMsisdn is null.
 */
data class FastCountryInfoAndVerify(
    val verify: Boolean,
    val inValidCountry: List<String> = emptyList(),
    val updateCountryInfo: List<Country>,
    val nowCountry: String? = "CN",
    val lastMsisdn: UserMsisdnRecord? = null,
)
