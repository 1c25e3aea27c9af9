/*
 * Alert title and content for one fixed country code, editable after creation.
 */
package com.norsavel.globalcharge.model.entities

class CountryAlertConfig(
        val countryCode: String, //国家码
        var title: String, //提示标题
        var content: String, //提示内容
        var valid: Boolean = true //是否被移除
)
