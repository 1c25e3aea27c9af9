/*
 * Holds one USSD record for a carrier; the phone code, SMS code, SMS phone and pinStudyNewsId may
 * be null.
 */
package com.norsavel.globalcharge.model.entities.vo

import com.norsavel.globalcharge.model.entities.UssdType

class CarrierUssdInfoVO(
    val id: Int,
    val carrierId: Int,
    val phoneUssdCode: String?,
    val remark: String,
    val type: UssdType,
    val smsUssdCode: String?,
    val smsUssdPhone: String?,
    val pinStudyNewsId: Int?
)
