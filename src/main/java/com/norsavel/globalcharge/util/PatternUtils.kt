/*
 * Checks an email string against Android's EMAIL_ADDRESS pattern; the whole string must match.
 */
package com.norsavel.globalcharge.util

import android.util.Patterns

/**
 * 格式校验工具类
 */
class PatternUtils {

    companion object {

        /**
         * 校验邮箱格式
         */
        fun isValidEmail(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }
}
