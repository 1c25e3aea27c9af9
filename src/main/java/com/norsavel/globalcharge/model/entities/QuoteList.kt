/*
 * Carries one page of Result items along with its paging counts.
 */
package com.norsavel.globalcharge.model.entities

data class QuoteList(
    val count: Int,
    val lastItemIndex: Int,
    val page: Int,
    val results: List<Result>,
    val totalCount: Int,
    val totalPages: Int
)
