/*
 * Declares the Retrofit calls for the user: a web login with a code, reading user info and msisdn
 * records, and deleting one record, all records or the account. Three of the calls declare no
 * return type, so unlike the rest they hand back no Response.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.User
import com.norsavel.globalcharge.model.entities.UserMsisdnRecord
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserRoute {

    /**
     * The login result is only a Boolean inside the ResponseMessage, sent with code and appId as
     * query parameters.
     */
    @POST("/wx/user/web/login")
    suspend fun wxLogin(@Query("code") code: String, @Query("appId") appId: String): Response<ResponseMessage<Boolean>>

    /**
     * With no declared return type, the call completes with Unit: Retrofit discards the reply body
     * and reports a non-2xx status by throwing.
     */
    @POST("/wx/user/delete/allUserMsisdnRecord")
    suspend fun removeAllUserMsisdnRecord()

    @POST("/wx/user/delete/userMsisdnRecord/{id}")
    suspend fun removeUserMsisdnRecord(@Path("id") id: Int)

    @GET("/wx/user/msisdnList")
    suspend fun getUserMsisdnRecords(): Response<ResponseMessage<List<UserMsisdnRecord>>>

    @GET("/wx/user/info")
    suspend fun getUserInfo(): Response<ResponseMessage<User>>

    /**
     * Like the delete calls, this returns Unit, so a failed cancellation surfaces as an exception
     * rather than as a returned value.
     */
    @POST("/wx/user/account/cancelAccount")
    suspend fun userCancel()

}
