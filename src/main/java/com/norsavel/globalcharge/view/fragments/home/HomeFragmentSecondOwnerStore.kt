/*
 * Returns the view model store of a second lazily resolved owner; the first call resolves the
 * owner and later calls reuse it.
 */
package com.norsavel.globalcharge.view.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSecondOwnerStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
