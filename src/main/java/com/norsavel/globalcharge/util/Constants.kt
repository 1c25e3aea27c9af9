/*
 * Collects app-wide constants: date patterns for coupons and timestamps, app and role keys,
 * payment client names and separator strings.
 */
package com.norsavel.globalcharge.util

data object Constants {
    const val couponDateFormat = "yyyy.MM.dd"
    const val dateFormat = "yyyy-MM-dd HH:mm:ss"
    const val APP = "APP"
    const val APP_ID = "com.norsavel.globalcharge"
    const val ROLE = "role"

    const val WX_CLIENT = "wechat"
    const val ALIPAY_CLIENT = "alipay"
    const val USER_INFO = "userInfo"

    const val PLUS_SYMBOL = "+"
    const val COLON = ":"
    /**
     * The full-width comma, distinct from COMMA below.
     */
    const val CN_COMMA = "，"
    const val COMMA = ","
    const val LINE_BREAK = "\n"
    const val CENTER_LINE="-"
}
