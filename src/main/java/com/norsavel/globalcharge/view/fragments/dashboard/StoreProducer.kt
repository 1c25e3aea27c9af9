/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing that owner's resolution on the
 * first invocation.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) {
    operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
