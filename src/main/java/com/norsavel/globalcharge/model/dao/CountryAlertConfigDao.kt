/*
 * Room access to tb_country_alert_config: lookup and delete by countryCode, plus insert and
 * update.
 */
package com.norsavel.globalcharge.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsavel.globalcharge.model.entities.CountryAlertConfig

/**
入库

 */
@Dao
interface CountryAlertConfigDao {

    /**
     * Returns null when no row has this country code; with several matches, only the first is
     * returned.
     */
    @Query("SELECT * FROM tb_country_alert_config WHERE countryCode=:countryCode")
    fun selectCountryAlertConfig(countryCode: String): CountryAlertConfig?

    @Query("DELETE FROM tb_country_alert_config WHERE countryCode=:countryCode")
    fun deleteCountryAlertConfig(countryCode: String)

    /**
     * Throws on a constraint clash under Room's default strategy; an existing row is changed
     * through update instead.
     */
    @Insert
    fun insertCountryAlertConfig(countryAlertConfig: CountryAlertConfig)

    @Update
    fun updateCountryAlertConfig(countryAlertConfig: CountryAlertConfig)
}
