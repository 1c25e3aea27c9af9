/*
 * Response envelope with code, message, timestamp and an optional result that is null by default.
 */
package com.norsavel.globalcharge.model.network.message

data class ResponseMessage<T>(
    val code: String,
    val message: String,
    val timestamp: Long = System.currentTimeMillis(),
    val result: T? = null
)
