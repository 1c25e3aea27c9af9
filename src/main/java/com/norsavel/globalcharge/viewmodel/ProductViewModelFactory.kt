/*
 * Creates ProductViewModel, with the given product service, for a saved-state owner. Any requested
 * class that ProductViewModel can be assigned to gets one, and every other class throws
 * IllegalArgumentException. The key and the SavedStateHandle are not passed on to the view model.
 */
package com.norsavel.globalcharge.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.norsavel.globalcharge.service.ProductService

class ProductViewModelFactory(private val productService: ProductService, owner: SavedStateRegistryOwner) :
    AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        if (modelClass.isAssignableFrom(ProductViewModel::class.java)) {
            return ProductViewModel(productService) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
