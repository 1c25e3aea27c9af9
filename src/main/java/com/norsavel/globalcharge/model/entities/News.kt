package com.norsavel.globalcharge.model.entities

import java.util.Date

// 新闻
class News constructor(
    val id: Int,
    val created: Date,
    val updated: Date,
    val type: NewsType,
    val coverImage: String,
    val author: String,
    val title: String,
    val description: String,
    val countryCode: String,
    val carrierId: Int,
    val order: Int
)
