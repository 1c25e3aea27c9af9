package com.norsavel.globalcharge.model.entities

/**
 * 新闻类型: a plain article or an image-text page.
 */
enum class NewsType {
    ARTICLE,
    IMAGE_TEXT
}
