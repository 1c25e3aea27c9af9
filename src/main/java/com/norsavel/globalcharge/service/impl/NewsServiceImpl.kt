/*
 * Fetches news over the network on the IO dispatcher, using a route built from configuration in
 * ConfigDao. Each method unwraps the response body's result field, turns an unsuccessful response
 * into the exception from convertErrorBody, and logs and rethrows IO failures.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.entities.News
import com.norsavel.globalcharge.model.entities.dto.NewsDTO
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.route.NewsRoute
import com.norsavel.globalcharge.service.NewsService
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsServiceImpl(
    private val configDao: ConfigDao
): NewsService {

    /**
     * A getter rather than a stored value, so each access builds a new RetrofitHelper and route
     * from configDao.
     */
    private val newsRoute get() = RetrofitHelper(configDao).getInstance().create(NewsRoute::class.java)

    /**
     * Returns null when the body is absent or its result is null.
     */
    override suspend fun getNews(id: Int): NewsDTO? {
        return withContext(Dispatchers.IO) {
            try {
                val result = newsRoute.getNews(id)
                if (result.isSuccessful) {
                    result.body()
                } else {
                    throw convertErrorBody(result)
                }
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }?.result
    }

    /**
     * A missing body or result yields an empty list instead of null.
     */
    override suspend fun getNewsByCountry(countryCode: String): List<News> {
        return withContext(Dispatchers.IO) {
            try {
                val result = newsRoute.getNewsByCountry(countryCode)
                if (result.isSuccessful) {
                    result.body()
                } else {
                    throw convertErrorBody(result)
                }
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }?.result ?: listOf()
    }
}
