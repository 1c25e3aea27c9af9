/*
 * Serves country records, per-country alert settings and a server check by combining local DAOs
 * with a Retrofit route. The country list comes from the DAO and is seeded once from a bundled
 * JSON asset when the table is empty. Each network call runs on Dispatchers.IO, turns a
 * non-successful response into the exception from convertErrorBody, and logs and rethrows IO
 * failures. The stored lastModify entry is read before the check request and written after it. A
 * fetched alert config is reconciled with the stored row, and that stored row then decides what is
 * returned.
 */
package com.norsavel.globalcharge.service.impl

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.dao.CountryAlertConfigDao
import com.norsavel.globalcharge.model.dao.CountryDao
import com.norsavel.globalcharge.model.entities.Config
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.CountryAlertConfig
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.response.FastCountryInfoAndVerify
import com.norsavel.globalcharge.model.network.route.CountryRoute
import com.norsavel.globalcharge.service.CountryService

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 关于国家的配置信息服务
 */
class CountryServiceImpl(private val countryDao: CountryDao, private val configDao: ConfigDao, private val countryAlertConfigDao: CountryAlertConfigDao) :
    CountryService {

    /**
     * 获取国家路由
     * @return CountryRoute 国家路由
     */
    private val countryRoute: CountryRoute
        get() {
            // This getter runs on every access, so each network call builds a new RetrofitHelper
            // from configDao and creates a new route instance.
            return RetrofitHelper(configDao).getInstance().create(CountryRoute::class.java)
        }

    /**
     * 获取国家列表
     * @param context 上下文
     * @return List<Country> 国家列表
     */
    override suspend fun getCountries(context: Context): List<Country> {
        // An empty table is filled from the asset and that list is returned directly, so only the
        // first call reads the file and later calls read only the database; a failed asset read
        // surfaces as the IOException from loadLocalCountry.
        val allCountries = countryDao.getAllCountries()
        //如果没数据
        if (allCountries.isEmpty()) {
            Log.d("CountryServiceImpl", "没有数据加载")
            //首次使用时先将 assets/country.json 加载到数据库中
            val countries = loadLocalCountry(context)
            Log.d("CountryServiceImpl", "加载本地数据 $countries")
            countryDao.insertCountries(countries)
            return countries
        }
        return allCountries
    }

    override suspend fun fastCountryInfoAndVerify():FastCountryInfoAndVerify{
        val config = configDao.getConfig("lastModify")
        // This fallback is sent only when no lastModify row exists yet. In that case the current
        // epoch seconds are stored at once, before the request is made.
        var lastModify: Long = 11742968109
        if (config == null) {
            val defaultConfig = Config("lastModify", (System.currentTimeMillis() / 1000).toString())
            configDao.insertConfig(defaultConfig)
        } else {
            // The new value is taken before the request is made, but it is only saved once the
            // call below succeeds.
            lastModify = config.value.toLong()
            //更新上次修改时间
            val currentTimeMillis = System.currentTimeMillis() / 1000L
            Log.d("CountryServiceImpl", "当前时间戳 $currentTimeMillis")
            config.value = currentTimeMillis.toString()
        }
        // A non-2xx response throws the converted error body, and an IOException is logged and
        // rethrown; either way the function exits here and the config update below never runs.
        val responseMessage : ResponseMessage<FastCountryInfoAndVerify>? = withContext(Dispatchers.IO) {
            try {
               val response = countryRoute.fastCountryInfoAndVerify(lastModify)
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                return@withContext response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }
        if (config != null) {
            configDao.updateConfig(config)
        }
        // A missing body or a null result both fall back to verify false and no country changes,
        // so callers never get null.
        return responseMessage?.result?:FastCountryInfoAndVerify(
            verify = false,
            updateCountryInfo = emptyList()
        )
    }

    /**
     * This is a local lookup only and returns null when no row has this code.
     */
    override fun getCountry(countryCode: String): Country? {
        return countryDao.selectCountryByCountryCode(countryCode)
    }

    override suspend fun getCountryAlert(countryCode: String): CountryAlertConfig? {
        // The stored row is read before the request so it can be compared with the server's result
        // afterwards.
        val alertConfig = countryAlertConfigDao.selectCountryAlertConfig(countryCode)
        // 获取国家弹窗配置
        val responseMessage: ResponseMessage<CountryAlertConfig>? =
            withContext(Dispatchers.IO) {
                try {
                    val response = countryRoute.countryAlert(countryCode)
                    if (!response.isSuccessful) {
                        throw convertErrorBody(response)
                    }
                    return@withContext response.body()
                } catch (e: IOException) {
                    Log.e("API", "请求服务出现IO异常", e)
                    throw e
                }
            }
        val countryAlertConfig = responseMessage?.result

        // A missing body or a null result deletes the local row for this code, so a config the
        // server no longer returns is also dropped from the database.
        if (countryAlertConfig == null) {
            //删除国家弹窗数据
            countryAlertConfigDao.deleteCountryAlertConfig(countryCode)
            return null
        }
        //插入国家弹窗数据 & 直接返回
        if (alertConfig == null) {
            countryAlertConfigDao.insertCountryAlertConfig(countryAlertConfig)
            // On a first fetch the server object is stored and returned as it is, without checking
            // its valid flag.
            return countryAlertConfig
        }
        //更新国家弹窗数据
        if(countryAlertConfig.content!=alertConfig.content || countryAlertConfig.title!=alertConfig.title) {
            alertConfig.content = countryAlertConfig.content
            alertConfig.title = countryAlertConfig.title
            countryAlertConfigDao.updateCountryAlertConfig(alertConfig)
        }
        //国家弹窗配置是否有效
        return if (alertConfig.valid) alertConfig else null
    }

    override fun updateCountryAlert(countryAlertConfig: CountryAlertConfig) {
        // This writes the whole entity and makes no network call.
        countryAlertConfigDao.updateCountryAlertConfig(countryAlertConfig)
    }

    override fun updateCountry(country: Country) {
        Log.i("CountryServiceImpl","更新国家数据:$country")
        countryDao.updateCountry(country)
    }

    /**
     * 加载本地国家数据
     * @param context 上下文
     * @return List<Country> 国家列表
     */
    @Throws(IOException::class)
    private fun loadLocalCountry(context: Context): List<Country> {
        // Any IOException from opening or reading the asset is replaced by a new one with a fixed
        // message, which does not carry the original cause.
        try {
            // 读取 assets 中的 JSON 文件
            val inputStream = context.assets.open("country.json")
            val reader = inputStream.bufferedReader()
            // use closes the reader, and with it the asset stream, even when reading throws.
            val jsonString = reader.use { it.readText() } // 自动关闭流

            // 定义泛型类型
            val listType = object : TypeToken<List<Country>>() {}.type
            // 使用 Gson 将 JSON 字符串解析为 List<Country>
            return Gson().fromJson(jsonString, listType)
        } catch (e: IOException) {
            // 捕获文件读取错误
            throw IOException("读取国家数据出现IO异常")
        }
    }
}
