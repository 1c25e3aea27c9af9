/*
 * Declares the data-access operations for Product entities: lookups that return either one
 * nullable product or a list, a batch insert, and single or batch updates.
 */
package com.norsavel.globalcharge.model.dao

import com.norsavel.globalcharge.model.entities.Product

interface ProductDao {

    fun selectProductByCodeAndCurrency(code: String, currency: String): Product?

    fun selectProductById(id: Int): Product?

    fun selectProductsByCountryCodeAndCarrierIdAndType(countryCode: String, carrierId: Int, type: String): List<Product>

    fun insertProducts(products: List<Product>)

    fun updateProduct(product: Product)

    fun updateProducts(products: List<Product>)
}
