/*
 * Chooses the factory for a second view model: the lazily resolved owner's default factory when it
 * has one, otherwise the fragment's own default factory.
 */
package com.norsavel.globalcharge.view.fragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSecondFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerDelegate.value resolves the owner once; later invocations reuse that same owner.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }
    }
}
