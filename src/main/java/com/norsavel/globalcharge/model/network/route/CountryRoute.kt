/*
 * Declares two Retrofit GET calls for country data: a bulk fetch returning
 * FastCountryInfoAndVerify, and a CountryAlertConfig lookup for a single country code.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.CountryAlertConfig
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.response.FastCountryInfoAndVerify
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CountryRoute {

    /**
     * When lastModify is null, Retrofit drops the query parameter, so the request carries no
     * lastModify value at all.
     */
    @GET("/wx/country/fastCountryInfoAndVerify")
    suspend fun fastCountryInfoAndVerify(@Query("lastModify") lastModify: Long?): Response<ResponseMessage<FastCountryInfoAndVerify>>

    @GET("/wx/country/alert/{countryCode}")
    suspend fun countryAlert(@Path("countryCode") countryCode: String): Response<ResponseMessage<CountryAlertConfig>>

}
