/*
 * Supplies the CreationExtras for a view model lookup, preferring a caller-supplied producer and
 * otherwise falling back to the resolved owner's default extras.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) {
    operator fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls through to the owner, so the lazy owner
        // is only resolved when no explicit extras are given.
        extrasProducer?.let { producer ->
            producer()?.let {
                return it
            }
        }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without default factory support get the shared empty extras rather than null.
            CreationExtras.Empty
        }
    }
}
