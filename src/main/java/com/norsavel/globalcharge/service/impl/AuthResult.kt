/*
 * Builds an authorization result from a raw map: resultStatus, result and memo are copied, then
 * result is split on '&' and the open id, auth code and result code are read from the pairs.
 */
package com.norsavel.globalcharge.service.impl

import android.text.TextUtils

/**
 * 支付宝授权结果
 */

data class AuthResult(
    var resultStatus: String? = null,
    var result: String? = null,
    var memo: String? = null,
    var resultCode: String? = null,
    var authCode: String? = null,
    var alipayOpenId: String? = null
) {
    /**
     * 解析rawResult并获取result_code、authCode、alipayOpenId
     *
     * @param removeBrackets 是否去除value值获取的结果的双引号
     */
    constructor(rawResult: Map<String, String?>, removeBrackets: Boolean) : this() {

        // Other keys are ignored; a missing key leaves its field null.
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key]
            }
        }
        // Throws when result is absent or null; e.g. auth_code="A"&result_code="200" splits into
        // two pairs.
        val keyValuePairs = result!!.split("&").dropLastWhile { it.isEmpty() }
        for (keyValue in keyValuePairs) {

            // Pairs are matched by prefix; getValue then drops the key and its '='.
            if (keyValue.startsWith("alipay_open_id")) {
                alipayOpenId =
                    removeBrackets(getValue("alipay_open_id=", keyValue), removeBrackets)
            } else if (keyValue.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", keyValue), removeBrackets)
            } else if (keyValue.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", keyValue), removeBrackets)
            }
        }
    }

    /**
     * Removes at most one leading and one trailing quote, so "A" becomes A; empty input or
     * remove=false returns str as is.
     */
    private fun removeBrackets(str: String, remove: Boolean): String? {
        return if (remove && !TextUtils.isEmpty(str)) {
            var string: String? = str

            if (str.startsWith("\"")) {
                string = str.replaceFirst("\"".toRegex(), "")
            }
            if (string!!.endsWith("\"")) {
                string = string.substring(0, string.length - 1)
            }
            string
        } else {
            str
        }
    }

    /**
     * Assumes data begins with header; shorter data makes substring throw.
     */
    private fun getValue(header: String, data: String): String {
        return data.substring(header.length, data.length)
    }
}
