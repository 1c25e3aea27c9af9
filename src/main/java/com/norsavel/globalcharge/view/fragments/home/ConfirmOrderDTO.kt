/*
 * Holds the details of an order awaiting confirmation, with the prices, country, carrier, account
 * and product required and the code, date, discount, points, identifier and payment left null
 * unless given.
 */
package com.norsavel.globalcharge.view.fragments.home

import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.DiscountSelected
import com.norsavel.globalcharge.model.entities.Payment
import com.norsavel.globalcharge.model.entities.Product
import java.io.Serializable
import java.util.Date

/**
 * Java serialization of an instance fails unless every non-null field's type is itself
 * serializable.
 */
class ConfirmOrderDTO(
    val orderCode: String? = null,
    val created: Date? = null,
    val selected: DiscountSelected? = null,
    val usePoint: Int? = null,
    val uuid: String? = null,
    val payPrice: Double,
    val country: Country,
    val carrier: String,
    val originalPrice: Double,
    val account: String,
    val payment: Payment? = null,
    val product: Product
) : Serializable
