package com.norsavel.globalcharge.service

import android.content.Context
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.CountryAlertConfig
import com.norsavel.globalcharge.model.network.response.FastCountryInfoAndVerify

/**
 * 国家相关service
 */
interface CountryService {

    /**
     * 查询所有国家
     */
    suspend fun getCountries(context: Context): List<Country>

    /**
     * 根据国家码获取国家
     */
    fun getCountry(countryCode: String): Country?

    /**
     * 更新国家
     */
    fun updateCountry(country: Country)

    /**
     * 查询对应国家的告警信息
     */
    suspend fun getCountryAlert(countryCode: String): CountryAlertConfig?

    /**
     * 更新告警国家
     */
    fun updateCountryAlert(countryAlertConfig: CountryAlertConfig)

    /**
     * 快速版下的国家信息
     */
    suspend fun fastCountryInfoAndVerify(): FastCountryInfoAndVerify
}
