package com.norsavel.globalcharge.service

import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.ExchangeProduct
import com.norsavel.globalcharge.model.entities.Product

/**
 * 产品服务
 */
interface ProductService {

    /**
     * 根据运营商查询产品列表
     * @param country 国家
     * @param type 产品类型
     * @param carrier 运营商
     */
    suspend fun getCountryAndCarrierAndTypeProducts(
        country: Country,
        type: String,
        carrier: Carrier
    ): List<Product>


    /**
     * 借卷充话费 获取兑换账户
     *
     * @param country 国家
     * @param carrier 运营商
     * @return 兑换账户
     */
    suspend fun getExchangeProduct(country: Country, carrier: Carrier): List<ExchangeProduct>
}
