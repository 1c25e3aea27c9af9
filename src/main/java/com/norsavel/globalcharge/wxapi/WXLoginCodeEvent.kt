package com.norsavel.globalcharge.wxapi

/**
 * Carries the WeChat auth code from WXEntryActivity to LoginFragment; an empty code means the
 * auth failed or was cancelled.
 */
data class WXLoginCodeEvent(val code: String)
