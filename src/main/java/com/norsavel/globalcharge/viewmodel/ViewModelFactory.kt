/*
 * Builds the app's ViewModels from the Application's shared services. The Android ViewModel
 * machinery calls create with the requested class and creation extras. The Application is read
 * from the extras, all four services are taken from it, and the instance is chosen by class. The
 * extra top-level names at the end return this same factory object.
 */
package com.norsavel.globalcharge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.norsavel.globalcharge.application.MyApplication

val ViewModelFactory: ViewModelProvider.Factory = object :ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        return with (modelClass) {

            // Without an Application in the extras, error() throws IllegalStateException before
            // any service is read.
            val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                ?: error("Required value was null.")
            // The cast fails if the Application is not MyApplication. All services are read even
            // when the chosen model needs none of them.
            val countryService = (app as MyApplication).countryService
            val carrierService = app.carrierService
            val userService = app.userService
            val orderService = app.orderService

            // isAssignableFrom is true when the requested class is the listed class or one of its
            // supertypes. For example, asking for ViewModel itself matches the first branch and
            // yields GlobalViewModel, so the order of the branches matters.
            val model =
                if (isAssignableFrom(GlobalViewModel::class.java)) {

                    GlobalViewModel()

                } else if (isAssignableFrom(ChargeViewModel::class.java)) {

                    ChargeViewModel(countryService, carrierService, userService, orderService)

                } else {

                    throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                }

            // An unchecked cast. It holds because each branch builds the exact class it tested
            // for.
            model as T
        }
    }
}

// The three names share one JVM getter name, so the two added ones get their own
@JvmName("viewModelFactoryOf")
fun getViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory

val viewModelFactory: ViewModelProvider.Factory
    @JvmName("lowerViewModelFactory") get() = ViewModelFactory
