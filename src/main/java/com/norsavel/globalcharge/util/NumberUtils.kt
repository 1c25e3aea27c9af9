/*
 * Shares one DecimalFormat with at most two fraction digits, so 3.10 prints "3.1".
 */
package com.norsavel.globalcharge.util

import java.text.DecimalFormat

class NumberUtils {
    companion object {
        val decimalFormat = DecimalFormat("#.##")
    }
}
