/*
 * Lists request parameter names as constants; several of them match the brace placeholders in API
 * paths, so a rename here must be matched in the path string.
 */
package com.norsavel.globalcharge.model.network

data object PARAM {
    const val CODE = "code"

    const val CARRIER_ID = "carrierId"

    const val ID = "id"

    const val TYPE = "type"

    const val COUNTRY_CODE = "countryCode"

    const val PRODUCT_ID = "productId"

    const val SCOPE = "scope"

    const val LAST_MODIFY = "lastModify"

    const val OUT_TRADE_NO = "outTradeNo"

    const val YQQ_NO = "yqqNo"

    const val PRODUCT_ORDER_ID = "productOrderId"

    const val AREA_SIGNAL_NUMBER = "areaSignalNumber"

    const val RESOLVED = "resolved"

    const val APP_ID = "appId"

    const val EMAIL = "email"

    /**
     * Unlike the camelCase names above, this one has an underscore and must be sent exactly as
     * written.
     */
    const val AUTH_USER = "auth_user"
}
