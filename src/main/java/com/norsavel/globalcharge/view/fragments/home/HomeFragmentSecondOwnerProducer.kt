/*
 * Exposes the owner lambda for a second view model as a Function0, calling it again on every
 * invoke.
 */
package com.norsavel.globalcharge.view.fragments.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSecondOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
