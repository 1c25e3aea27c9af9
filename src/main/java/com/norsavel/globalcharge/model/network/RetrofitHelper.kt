/*
 * Builds Retrofit instances from a single Gson and a single OkHttpClient, both created once for
 * each helper. The client runs TokenInterceptor, built from the given ConfigDao, before the
 * logging interceptor. OkHttp calls application interceptors in the order they are added, so the
 * logged request already includes whatever the token step added. The value of the token header is
 * masked in the log output.
 */
package com.norsavel.globalcharge.model.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norsavel.globalcharge.BuildConfig
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.network.interceptor.TokenInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit网络请求配置
 */
class RetrofitHelper(configDao: ConfigDao) {

    private val gson: Gson = GsonBuilder()
        .enableComplexMapKeySerialization()
        .serializeNulls()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .setPrettyPrinting()
        .setVersion(1.0)
        .create()

    /**
     * Connect, read and write each time out after 15 seconds; full body logging is on only in
     * debug builds.
     */
    private val client: OkHttpClient =
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(TokenInterceptor(configDao))
            .addInterceptor(HttpLoggingInterceptor().apply { redactHeader(HEADER.TOKEN) }.setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .build()

    /**
     * Each call builds a new Retrofit instance, but all of them share one client. The system
     * property globalcharge.baseUrl, when set, replaces BuildConfig.BASE_URL.
     */
    fun getInstance(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("globalcharge.baseUrl") ?: BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }
}
