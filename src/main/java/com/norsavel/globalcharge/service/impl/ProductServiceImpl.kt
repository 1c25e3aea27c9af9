/*
 * Fetches product lists from the remote product route for a country and carrier: either products
 * filtered by a type string, or exchange products. Each public method gets a route, wraps its
 * query in a RequestMessage and makes the call on the IO dispatcher. A non-success HTTP response
 * is thrown as the error built by convertErrorBody, and a success is unwrapped to the body's
 * result list. I/O failures are logged and then rethrown, so callers must handle both kinds of
 * failure.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.ExchangeProduct
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.request.ExchangeProductQuery
import com.norsavel.globalcharge.model.network.request.ProductMessage
import com.norsavel.globalcharge.model.network.route.ProductRoute
import com.norsavel.globalcharge.service.ProductService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class ProductServiceImpl(private val configDao: ConfigDao) : ProductService {

    /**
     * 构建用于指定请求的路由
     */
    private fun getProductRoute(): ProductRoute {
        // A new RetrofitHelper is built from configDao on every call, so each request gets its
        // route from whatever instance the helper returns at that moment.
        return RetrofitHelper(configDao).getInstance().create(ProductRoute::class.java)
    }

    override suspend fun getCountryAndCarrierAndTypeProducts(country: Country, type: String, carrier: Carrier): List<Product> {
        // The blocking network call runs on Dispatchers.IO. Only IOException is caught below; any
        // other exception reaches the caller without being logged.
        val responseBody = withContext(Dispatchers.IO) {
            try {
                val productRoute = getProductRoute()
                //新建请求消息
                val requestMessage = RequestMessage(ProductMessage(country.countryCode, type, carrier.id))
                val response = productRoute.getProducts(requestMessage)
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                // 网络异常（如连接失败、超时等）
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }
        // A missing body and a null result both become an empty list, so the caller cannot tell a
        // product-less country or carrier from an empty response.
        return responseBody?.result ?: emptyList()
    }

    override suspend fun getExchangeProduct(country: Country, carrier: Carrier): List<ExchangeProduct> {
        val responseBody = withContext(Dispatchers.IO) {
            try {
                val productRoute = getProductRoute()
                //新建请求消息
                val requestMessage = RequestMessage(ExchangeProductQuery(country.countryCode, carrier.id))
                // Same flow as the typed product lookup, but the query carries only the country
                // code and carrier id.
                val response = productRoute.getExchangeProducts(requestMessage)
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                // 网络异常（如连接失败、超时等）
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }
        // As above, a null body or result yields an empty list rather than null.
        return responseBody?.result ?: emptyList()
    }

}
