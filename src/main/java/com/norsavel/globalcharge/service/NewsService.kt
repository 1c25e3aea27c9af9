package com.norsavel.globalcharge.service

import com.norsavel.globalcharge.model.entities.News
import com.norsavel.globalcharge.model.entities.dto.NewsDTO

/**
 * 新闻相关service
 */
interface NewsService {

    /**
     * 根据国家码获取该国家对应的新闻列表
     */
    suspend fun getNewsByCountry(countryCode: String): List<News>?

    /**
     * 根据id获取新闻详情
     */
    suspend fun getNews(id: Int): NewsDTO?
}
