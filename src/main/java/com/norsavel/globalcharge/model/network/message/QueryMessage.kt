/*
 * Paged query body pairing a Page with a filter value, timestamped at construction.
 */
package com.norsavel.globalcharge.model.network.message

class QueryMessage<T>(
    val page: Page,
    val value: T,
    val timestamp: Long = System.currentTimeMillis()
)
