/*
 * Pairs one news item's text with its list of NewsImage entries.
 */
package com.norsavel.globalcharge.model.entities

class ImageTextNews(
        val id: Int,
        val content: String,
        val newsImageSet: List<NewsImage>
)
