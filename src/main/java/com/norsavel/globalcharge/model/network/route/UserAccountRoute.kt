/*
 * Declares one Retrofit call that pages through user points records, sending a QueryMessage whose
 * payload is a UserPointMessage.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.UserAccountRecord
import com.norsavel.globalcharge.model.network.message.PageResponse
import com.norsavel.globalcharge.model.network.message.QueryMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.request.UserPointMessage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserAccountRoute {

    /**
     * Returns a PageResponse, so each request brings back one page of UserAccountRecord items, and
     * the caller asks again for further pages.
     */
    @POST("/wx/user/account/getUserPointsRecordList")
    suspend fun getUserAccountRecordList(@Body query: QueryMessage<UserPointMessage>): Response<ResponseMessage<PageResponse<UserAccountRecord>>>

}
