package com.norsavel.globalcharge.service

import android.app.Activity

/**
 * 支付宝相关服务
 */
interface AlipayService {

    /**
     * 支付宝 登录/绑定 认证信息
     *
     * @return authInfo 认证信息
     */
    suspend fun authInfo(): String

    /**
     * 支付宝登录
     *
     * @param code 支付宝登录code
     */
    suspend fun alipayLogin(code: String)

    /**
     * 拉起支付宝支付
     *
     * @param data 支付信息
     */
    fun pay(activity: Activity, data: String)


}
