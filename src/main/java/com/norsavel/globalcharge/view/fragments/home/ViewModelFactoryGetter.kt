/*
 * A private singleton function object that, when invoked, returns the shared viewModelFactory.
 */
package com.norsavel.globalcharge.view.fragments.home

import androidx.lifecycle.ViewModelProvider
import com.norsavel.globalcharge.viewmodel.viewModelFactory

private object ViewModelFactoryGetter: () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory
}
