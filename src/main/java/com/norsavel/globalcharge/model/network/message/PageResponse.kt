/*
 * Paged result envelope: one page of items plus the total count, page numbers and first, last,
 * previous and next flags.
 */
package com.norsavel.globalcharge.model.network.message

class PageResponse<T>(
    val total: Int,
    val list: List<T> = listOf(),
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val prePage: Int,
    val nextPage: Int,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean
)
