package com.norsavel.globalcharge.service

import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.CarrierUssdInfo
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.UssdType
import com.norsavel.globalcharge.model.entities.vo.CarrierUssdInfoVO

/**
 * 运营商服务
 */
interface CarrierService {

    /**
     * 根据id获取运营商
     */
    fun getCarrier(id: Int): Carrier?

    /**
     * 运营商查询
     * @param sync 是否强制从远程查询
     */
    suspend fun getCarriers(country: Country, sync: Boolean): List<Carrier>

    /**
     * 根据手机号查询运营商
     * @param phoneNumber 手机号
     */
    suspend fun getPhoneNumberTOCarrier(
        country: Country,
        phoneNumber: String,
    ): Carrier?

    /**
     * 根据运营查查询ussd码列表
     */
    suspend fun getCarrierUssdInfoList(carrier: Carrier): List<CarrierUssdInfo>

    /**
     * 查询ussd码内容
     */
    suspend fun getCarrierUssdInfo(carrierId: Int, type: UssdType): CarrierUssdInfoVO?
}
