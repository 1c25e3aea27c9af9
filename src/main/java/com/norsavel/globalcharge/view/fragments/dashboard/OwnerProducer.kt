/*
 * Wraps a function that supplies the ViewModelStoreOwner, calling it on each invocation.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) {
    operator fun invoke() = ownerProducer()
}
