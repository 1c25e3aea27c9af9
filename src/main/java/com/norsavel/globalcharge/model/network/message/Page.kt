/*
 * Paging request parameters, defaulting to the first page of ten items.
 */
package com.norsavel.globalcharge.model.network.message

class Page(
    val currentPage: Int = 1,
    val pageSize: Int = 10
)
