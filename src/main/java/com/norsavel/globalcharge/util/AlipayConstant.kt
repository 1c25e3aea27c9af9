/*
 * Holds Alipay constants: an app id, an auth key and two distinct flags.
 */
package com.norsavel.globalcharge.util

data object AlipayConstant {
    const val APP_ID = "YOUR_ALIPAY_APP_ID"
    const val AUTH_USER = "auth_user"
    const val SDK_PAY_FLAG = 1
    const val SDK_AUTH_FLAG = 2
}
