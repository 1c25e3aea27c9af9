/*
 * Holds the status, result and memo strings of a payment result, which can be set directly or
 * picked out of a raw string map by the secondary constructor.
 */
package com.norsavel.globalcharge.service.impl

import android.text.TextUtils

data class PayResult(
    var resultStatus: String? = null,
    var result: String? = null,
    var memo: String? = null) {
    // Picks the known keys out of the raw result map
    constructor(rawResult: Map<String, String>) : this() {
        // Keys other than the three known names are skipped, so any field whose key is missing
        // stays null.
        for (key in rawResult.keys) {
            when {
                TextUtils.equals(key, "resultStatus") -> {
                    this.resultStatus = rawResult[key]!!
                }
                TextUtils.equals(key, "result") -> {
                    this.result = rawResult[key]!!
                }
                TextUtils.equals(key, "memo") -> {
                    this.memo = rawResult[key]!!
                }
            }
        }
    }
}
