/*
 * Fetches carrier data for a country from a remote route and keeps carriers in a local store
 * through carrierDao. Every remote call runs on the IO dispatcher and turns a non-successful HTTP
 * response into a thrown error. IO failures are logged and rethrown, and a missing body becomes an
 * empty or null result. The phone-number lookup only gets an id from the server and resolves it
 * against the local store, so that carrier must already have been saved by getCarriers to be
 * found.
 */
package com.norsavel.globalcharge.service.impl

import android.util.Log
import com.norsavel.globalcharge.model.dao.CarrierDao
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.CarrierUssdInfo
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.UssdType
import com.norsavel.globalcharge.model.entities.vo.CarrierUssdInfoVO
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.convertErrorBody
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.response.CarrierInfoDTO
import com.norsavel.globalcharge.model.network.route.CarrierRoute
import com.norsavel.globalcharge.service.CarrierService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class CarrierServiceImpl(
    private val carrierDao: CarrierDao,
    private val configDao: ConfigDao,
) : CarrierService {

    /**
     * A new RetrofitHelper is built from configDao on each call, so nothing about the route is
     * kept between requests.
     */
    private fun getCarrierRoute(): CarrierRoute {
        return RetrofitHelper(configDao).getInstance().create(CarrierRoute::class.java)
    }

    override suspend fun getCarriers(country: Country, sync: Boolean): List<Carrier> {
        val carriers = carrierDao.selectCarriersByCountryCode(country.countryCode);
        // Local cache is used unless a sync is requested or nothing is cached yet
        if (sync || carriers.isEmpty()) {
            // Only the network request moves to the IO dispatcher; the DAO reads and writes around
            // it run on the caller's context.
            val response = withContext(Dispatchers.IO) {
                try {
                    val response = getCarrierRoute().getCarriers(
                        countryCode = country.countryCode
                    )
                    if (!response.isSuccessful) {
                        throw convertErrorBody(response)
                    }
                    response.body()
                } catch (e: IOException) {
                    // Only IOException is logged here; the error thrown for a non-successful
                    // response and any other exception reach the caller unlogged.
                    Log.e("API", "请求服务出现IO异常", e)
                    throw e
                }
            }
            // The inner carriers shadows the cached list, and the remote list is what gets
            // returned. If the body or its result is null, the result is an empty list even when
            // cached carriers exist.
            return response?.result?.let { carriers ->
                carriers.forEach { carrier ->
                    if (carrierDao.selectCarrierById(carrier.id) == null) {
                        carrierDao.insertCarrier(carrier)
                    } else {
                        carrierDao.updateCarrier(carrier)
                    }
                }
                carriers
            } ?: emptyList()
        }
        return carriers
    }

    /**
     * Not suspending, so the DAO read runs on whatever thread calls it.
     */
    override fun getCarrier(id: Int): Carrier? {
        return carrierDao.selectCarrierById(id)
    }

    override suspend fun getCarrierUssdInfoList(carrier: Carrier): List<CarrierUssdInfo> {
        val response = withContext(Dispatchers.IO) {
            try {
                val response = getCarrierRoute().getCarrierInfoList(
                    carrierId = carrier.id
                )
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }
        // A null body, result or list all collapse to an empty list, so callers cannot tell "no
        // entries" from "no payload".
        return response?.result?.carrierInfoList ?: emptyList()
    }

    override suspend fun getCarrierUssdInfo(carrierId: Int, type: UssdType): CarrierUssdInfoVO? {
        val response = withContext(Dispatchers.IO) {
            try {
                val response = getCarrierRoute().getCarrierInfo(
                    carrierId = carrierId,
                    type = type.name
                )
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }
        return response?.result
    }

    override suspend fun getPhoneNumberTOCarrier(country: Country, phoneNumber: String): Carrier? {
        val response = withContext(Dispatchers.IO) {
            try {
                val response = getCarrierRoute().getPhoneNumberTOCarrier(
                    countryCode = country.countryCode,
                    message = RequestMessage(phoneNumber),
                    areaSignalNumber = country.areaNumber
                )
                if (!response.isSuccessful) {
                    throw convertErrorBody(response)
                }
                response.body()
            } catch (e: IOException) {
                Log.e("API", "请求服务出现IO异常", e)
                throw e
            }
        }
        // The server's result is a carrier id; null is returned when the body is missing or that
        // id is not in the local store.
        return response?.result?.let {
            carrierDao.selectCarrierById(it)
        }
    }
}
