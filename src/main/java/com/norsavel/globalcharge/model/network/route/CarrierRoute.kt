/*
 * Declares the Retrofit calls that list the carriers of a country and read the details of one
 * carrier. Each returns the raw Response, so a non-2xx status arrives as a value with a null body
 * instead of an exception. The leading slash in every path resolves against the host root of the
 * base URL.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.vo.CarrierUssdInfoVO
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.response.CarrierInfoDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CarrierRoute {
    @GET("/wx/carrier/getCarriers/{countryCode}")
    suspend fun getCarriers(@Path("countryCode") countryCode: String): Response<ResponseMessage<List<Carrier>>>

    /**
     * The country code goes into the path, the wrapped string into the request body and
     * areaSignalNumber into the query string; the answer is a bare Int inside the ResponseMessage.
     */
    @POST("/wx/carrier/getCarrierInfo/{countryCode}")
    suspend fun getPhoneNumberTOCarrier(@Path("countryCode")countryCode: String, @Body message: RequestMessage<String>, @Query("areaSignalNumber") areaSignalNumber:String): Response<ResponseMessage<Int>>

    /**
     * Takes the same carrierId as getCarrierInfoList, but as a query parameter paired with type
     * rather than as a path segment.
     */
    @GET("/wx/carrier/getCarrierInfo")
    suspend fun getCarrierInfo(@Query("carrierId") carrierId: Int, @Query("type") type: String): Response<ResponseMessage<CarrierUssdInfoVO>>

    @GET("/wx/carrier/getCarrierQuery/{carrierId}")
    suspend fun getCarrierInfoList(@Path("carrierId") carrierId: Int): Response<ResponseMessage<CarrierInfoDTO>>
}
