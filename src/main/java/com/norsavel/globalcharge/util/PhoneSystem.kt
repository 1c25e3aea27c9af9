/*
 * String constants naming the two phone platforms, ANDROID and APPLE.
 */
package com.norsavel.globalcharge.util

data object PhoneSystem {
    const val ANDROID: String = "ANDROID"
    const val APPLE: String = "APPLE"
}
