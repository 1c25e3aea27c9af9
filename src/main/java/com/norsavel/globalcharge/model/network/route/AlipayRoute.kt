/*
 * Declares two Retrofit POST calls that send every argument as a URL query parameter with no
 * request body; one returns an auth info string and the other a UserLoginDTO.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.response.UserLoginDTO
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface AlipayRoute {
    @POST("/alipay/get/authInfo")
    suspend fun getAuthInfo(@Query("appId") appId : String): Response<ResponseMessage<String>>

    /**
     * A null scope makes Retrofit leave that query parameter out of the URL.
     */
    @POST("/wx/user/alipayLive/auth2")
    suspend fun alipayLogin(@Query("code") code: String, @Query("appId") appId : String, @Query("scope") scope : String?): Response<ResponseMessage<UserLoginDTO>>

}
