/*
 * Wraps an owner lambda as a Function0; each invoke calls the lambda again, with no caching.
 */
package com.norsavel.globalcharge.view.fragments.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
