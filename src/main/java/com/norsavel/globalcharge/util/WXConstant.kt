package com.norsavel.globalcharge.util

/**
 * 微信相关的常量
 */
data object WXConstant {

    /**
     * 微信支付appId
     */
    const val APP_ID: String = "YOUR_WECHAT_APP_ID"

    /**
     * 微信客服id
     */
    const val CORP_ID: String = "YOUR_WECHAT_CORP_ID"

    /**
     * 微信在线客服
     */
    const val ONLINE_SERVICE: String = "https://work.weixin.qq.com/kfid/YOUR_ONLINE_KF_ID"

    /**
     * 微信客户售后
     */
    const val DISPUTE_SERVICE: String = "https://work.weixin.qq.com/kfid/YOUR_DISPUTE_KF_ID"
}
