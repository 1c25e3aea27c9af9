package com.norsavel.globalcharge.model.entities

// 新闻代表的图片
class NewsImage constructor(
    val id: Int,
    val order: Int,
    val url: String
) {

}
