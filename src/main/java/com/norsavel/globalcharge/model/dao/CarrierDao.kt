/*
 * Room access to tb_carrier: insert and update one or many carriers, and look carriers up by
 * country code or by id.
 */
package com.norsavel.globalcharge.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsavel.globalcharge.model.entities.Carrier

/**
 *
运营商表
Carrier
    添加  插入
    selectCarriersByCountryCode(String: 国家编码)  运营商名称， 英文全称 ，运营商图片url,运营商说明，运营商是否存在套餐充值，是否存在高频变低频，是否存在查询余额等信息；
 */

@Dao
interface CarrierDao {

    /**
     * Under Room's default insert strategy, a constraint clash aborts with an exception.
     */
    @Insert
    fun insertCarrier(carrier: Carrier)

    @Insert
    fun insertCarriers(carriers: List<Carrier>)

    /**
     * Returns an empty list, not null, when the country has no carriers.
     */
    @Query("SELECT * FROM tb_carrier WHERE countryCode=:countryCode")
    fun selectCarriersByCountryCode(countryCode:String): List<Carrier>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM tb_carrier WHERE id=:id")
    fun selectCarrierById(id: Int): Carrier?

    @Update
    fun updateCarrier(carrier: Carrier)

    @Update
    fun updateCarriers(carriers: List<Carrier>)

}
