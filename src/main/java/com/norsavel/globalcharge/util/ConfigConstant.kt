/*
 * Holds a single configuration key string as a compile-time constant.
 */
package com.norsavel.globalcharge.util

data object ConfigConstant {
    const val BATCH_ALERT = "BATCH_ALERT"
}
