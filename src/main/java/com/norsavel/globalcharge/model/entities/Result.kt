/*
 * Read-only data record for one entry: content, author and slug, date strings, a length and tags.
 */
package com.norsavel.globalcharge.model.entities

data class Result(
    val _id: String,
    val author: String,
    val authorSlug: String,
    val content: String,
    val dateAdded: String,
    val dateModified: String,
    val length: Int,
    val tags: List<String>
)
