/*
 * Fills two LiveData lists with products and exchange products, one ProductService query per call,
 * posting each result as the service returns it.
 */
package com.norsavel.globalcharge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.ExchangeProduct
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.service.ProductService

class ProductViewModel(private val service: ProductService) : ViewModel() {

    val products = MutableLiveData<List<Product>>()

    val exchange = MutableLiveData<List<ExchangeProduct>>()

    /**
     * A service exception reaches the caller and leaves products untouched.
     */
    suspend fun getProducts(country: Country, type: String, carrier: Carrier) {
        val list = service.getCountryAndCarrierAndTypeProducts(country, type, carrier)

        // postValue hands the list to the main thread, so this suspend function may run on any
        // dispatcher.
        products.postValue(list)
    }

    /**
     * This query does not filter by type; a service exception propagates to the caller and leaves
     * exchange unchanged.
     */
    suspend fun getExchangeProduct(country: Country, carrier: Carrier) {
        val list = service.getExchangeProduct(country, carrier)

        exchange.postValue(list)
    }
}
