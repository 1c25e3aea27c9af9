/*
 * A factory for a saved-state owner whose create looks at none of key, modelClass or handle.
 */
package com.norsavel.globalcharge.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.norsavel.globalcharge.service.UserService

/**
 * Builds [UserViewModel] with the application's user service.
 */
class UserViewModelFactory(
    private val userService: UserService,
    owner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // No class check is made: every request gets a UserViewModel, and the unchecked cast means
        // a mismatch only fails where the caller uses the result.
        return UserViewModel(userService) as T
    }
}
