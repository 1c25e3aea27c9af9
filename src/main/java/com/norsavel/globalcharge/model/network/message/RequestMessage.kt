/*
 * Request body wrapping one value, with a creation timestamp by default.
 */
package com.norsavel.globalcharge.model.network.message

data class RequestMessage<T>(
    val value: T,
    val timestamp: Long = System.currentTimeMillis()
)
