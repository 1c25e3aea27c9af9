/*
 * Declares two Retrofit GET calls for news: a single NewsDTO looked up by numeric id, and a list
 * of News for a country code, both keyed through the URL path.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.News
import com.norsavel.globalcharge.model.entities.dto.NewsDTO
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface NewsRoute {

    @GET("/wx/news/get/{id}")
    suspend fun getNews(@Path("id") id: Int): Response<ResponseMessage<NewsDTO>>

    /**
     * The Kotlin parameter is named country, but it binds to the countryCode path segment.
     */
    @GET("/wx/news/countryList/{countryCode}")
    suspend fun getNewsByCountry(@Path("countryCode") country: String): Response<ResponseMessage<List<News>>>
}
