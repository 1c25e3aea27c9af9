/*
 * Holds one phone number of a batch with its country, optional order status and PIN, and the
 * mutable validation and edit flags that the batch adapter reads and sets.
 */
package com.norsavel.globalcharge.view.adapters

import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.OrderStatus

class BatchPhoneNumber(
    val account: String, val country: Country, val status: OrderStatus?, val pinCode: String?,
    val failReason: String = "", var regex: NumberStatus = NumberStatus.NORMAL, var count: Int = 1,
    var isDelete: Boolean = false, var removeDuplicate: Boolean = false
) {
    /**
     * The lower bound is minLength alone, while the upper bound also allows for the area number
     * and any preNumber.
     */
    fun checkPhoneNumberLength(): Boolean {
        return account.length >= country.minLength && account.length <= country.maxLength + country.areaNumber.length + (country.preNumber?.length
            ?: 0)
    }
}
