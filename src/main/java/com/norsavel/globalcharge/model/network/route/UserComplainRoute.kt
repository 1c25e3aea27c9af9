/*
 * Declares the Retrofit calls that submit, read and close a complaint tied to a product order;
 * each one answers with a UserComplain inside the ResponseMessage.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserComplainRoute {
    @POST("/wx/userComplain/add")
    suspend fun submitComplain(@Body message: RequestMessage<UserComplain>): Response<ResponseMessage<UserComplain>>

    /**
     * Reading and closing are both keyed by productOrderId, so a complaint is addressed through
     * its order and not by an id of its own.
     */
    @GET("/wx/userComplain/get/{productOrderId}")
    suspend fun getComplain(@Path("productOrderId") productOrderId: Int): Response<ResponseMessage<UserComplain>>

    /**
     * The order id goes in the path and the resolved flag in the query string, and the request has
     * no body.
     */
    @POST("/wx/userComplain/close/{productOrderId}")
    suspend fun closeComplain(@Path("productOrderId") productOrderId: Int, @Query("resolved") resolved: Boolean): Response<ResponseMessage<UserComplain>>

}
