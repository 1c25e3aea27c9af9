/*
 * Room access to tb_carrier_ussd_info: batch insert, and lookup by carrier id.
 */
package com.norsavel.globalcharge.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norsavel.globalcharge.model.entities.CarrierUssdInfo

/**
CarrierUssdInfo
运营商ussd信息
    批量存数
    获取数据，传参运营商id
 */
@Dao
interface CarrierUssdInfoDao {

    @Insert
    fun insertCountries(carrierUssdInfoList: List<CarrierUssdInfo>)

    /**
     * Returns null if no row matches; with several matches, Room returns only the first.
     */
    @Query("SELECT * FROM tb_carrier_ussd_info WHERE carrier_id=:carrier_id")
    fun selectCarrierUssdInfoByCarrierId(carrier_id: Int): CarrierUssdInfo?
}
