/*
 * Returns the lazily resolved owner's view model store, resolving the owner on the first call and
 * reusing it afterwards.
 */
package com.norsavel.globalcharge.view.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentOwnerStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
