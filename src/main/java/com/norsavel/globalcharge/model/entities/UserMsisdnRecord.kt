/*
 * Data class for a user's msisdn record, so equality, hashing and copy cover every field; visible
 * defaults to true.
 */
package com.norsavel.globalcharge.model.entities

import java.util.Date

data class UserMsisdnRecord(
        val id: Int, val created: Date, val updated: Date,
        val userId: Int, val msisdn: String,
        val countryCode: String, val carrierName: String?,
        val carrierId: Int, val count: Int, val visible: Boolean = true
)
