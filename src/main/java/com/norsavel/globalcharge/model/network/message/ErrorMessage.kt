/*
 * Error payload with code and message, timestamped at construction by default.
 */
package com.norsavel.globalcharge.model.network.message

data class ErrorMessage(
    val code: String,
    val message: String,
    val timestamp: Long = System.currentTimeMillis()
)
