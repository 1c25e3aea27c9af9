/*
 * Declares the Retrofit calls that load products: a list filtered by a ProductMessage body, one
 * Product by id, and exchange products filtered by an ExchangeProductQuery. Both list queries are
 * POSTs because their filters travel in the request body.
 */
package com.norsavel.globalcharge.model.network.route

import com.norsavel.globalcharge.model.entities.ExchangeProduct
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.network.message.RequestMessage
import com.norsavel.globalcharge.model.network.message.ResponseMessage
import com.norsavel.globalcharge.model.network.request.ExchangeProductQuery
import com.norsavel.globalcharge.model.network.request.ProductMessage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductRoute {

    @POST("/wx/product/getProduct")
    suspend fun getProducts(@Body message: RequestMessage<ProductMessage>): Response<ResponseMessage<List<Product>>>

    /**
     * The id goes in the path; a non-2xx status yields a Response whose body is null rather than
     * throwing.
     */
    @GET("/wx/product/get/{productId}")
    suspend fun getProductById(@Path("productId") productId: Int): Response<ResponseMessage<Product>>

    @POST("/wx/product/getExchangeProduct")
    suspend fun getExchangeProducts(@Body message: RequestMessage<ExchangeProductQuery>): Response<ResponseMessage<List<ExchangeProduct>>>

}
