/*
 * Room access to tb_country: batch insert, update, full listing and lookup by country code.
 */
package com.norsavel.globalcharge.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsavel.globalcharge.model.entities.Country

/**
 *
国家
Country
    电话号码前缀（编号），
    国家名称，国家图片（3种格式）
    类型：电话,新闻,
    添加  插入
       国家编码，国家名称，国家图片，电话前缀（地区编号）
      参数5：国家编号，国家名称，国家图片，电话前缀（地区编号） ，类型
 */
@Dao
interface CountryDao {

    @Insert
    fun insertCountries(country: List<Country>)

    /**
     * WHERE 1=1 keeps every row. Rows are sorted by enableCountry descending, so larger values
     * come first.
     */
    @Query("SELECT * FROM tb_country WHERE 1=1 ORDER BY enableCountry desc ")
    fun getAllCountries(): List<Country>

    /**
     * Returns null when the country code has no row.
     */
    @Query("SELECT * FROM tb_country WHERE countryCode=:countryCode")
    fun selectCountryByCountryCode(countryCode:String): Country?

    @Update
    fun updateCountry(country: Country)


}
