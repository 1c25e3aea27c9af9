/*
 * Picks the view model factory: the lazily resolved owner's default factory if the owner provides
 * one, otherwise the given fragment's own default factory.
 */
package com.norsavel.globalcharge.view.fragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading ownerDelegate.value resolves the lazy owner on first use and reuses it on later
     * calls.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }
}
