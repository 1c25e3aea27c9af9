/*
 * Collects the server paths as compile-time string constants, so callers name an endpoint instead
 * of repeating its literal. Being const val inside an object, the values can be used in annotation
 * arguments, which accept only constants. Each value starts with a slash, so Retrofit resolves it
 * from the host root of the base URL that RetrofitHelper sets, dropping any path segment the base
 * URL carries. In Retrofit's syntax, a segment in braces such as {countryCode}, {productId},
 * {yqqNo} or {outTradeNo} is filled by a @Path argument of that exact name; these names match
 * constants in PARAM. Renaming a placeholder without renaming the matching path argument makes
 * Retrofit reject the method when it builds the service.
 */
package com.norsavel.globalcharge.model.network

/**
 * 所有的接口类
 */
data object API {

    /**
     * 微信登录
     */
    const val WX_APP_LOGIN = "/wx/user/web/login"

    /**
     * 支付宝登录
     */
    const val ALIPAY_LOGIN = "/wx/user/alipayLive/auth2"

    /**
     * 支付宝获取授权信息
     */
    const val AUTH_INFO = "/alipay/get/authInfo"

    /**
     * 获取用户信息
     */
    const val GET_USER = "/wx/user/info"

    /**
     * 首页信息
     */
    const val HOME_INIT = "/wx/country/fastCountryInfoAndVerify"

    /**
     * 国家新闻列表
     */
    const val NEWS_GET_COUNTRY = "/wx/news/countryList/{countryCode}"

    /**
     * 获取新闻单个详情
     */
    const val NEWS_GET_ID = "/wx/news/get/{id}"

    /**
     * 按国家查询运营商
     */
    const val COUNTRY_CARRIERS = "/wx/carrier/getCarriers/{countryCode}"

    /**
     * 国家答疑
     */
    const val COUNTRY_ALERT = "/wx/country/alert/{countryCode}"

    /**
     * 产品详情
     */
    const val PRODUCT_ID = "/wx/product/get/{productId}"
    /**
     * The {carrierId} segment is filled from the carrierId path argument. CARRIER_INFO and
     * PHONE_NUMBER_TO_CARRIER below share the prefix /wx/carrier/getCarrierInfo; only the second
     * one adds a {countryCode} segment.
     */
    const val CARRIER_INFO_LIST = "/wx/carrier/getCarrierQuery/{carrierId}"

    /**
     * 获取运营商信息
     */
    const val CARRIER_INFO = "/wx/carrier/getCarrierInfo"

    /**
     * 获取运营商信息
     */
    const val PHONE_NUMBER_TO_CARRIER = "/wx/carrier/getCarrierInfo/{countryCode}"

    /**
     * 查询有效的产品
     */
    const val PRODUCTS = "/wx/product/getProduct"

    /**
     * 查询可兑换的产品
     */
    const val EXCHANGE_PRODUCTS = "/wx/product/getExchangeProduct"

    /**
     * 充值预订单
     */
    const val PRE_ORDER = "/wx/charge/preOrder/v2"

    /**
     * 再次支付
     */
    const val AGAIN_PAY = "/wx/charge/again/pay"

    /**
     * 提交充值订单
     */
    const val SUBMIT_ORDER = "/wx/charge/order"

    /**
     * 批量充值下单
     */
    const val BATCH_SUBMIT_ORDER = "/wx/charge/batch/order"

    /**
     * 关闭充值订单
     */
    const val CLOSE_ORDER = "/wx/charge/cancelOrder"

    /**
     * 充值纪录
     */
    const val USER_ORDER_PAGE = "/wx/order/user"

    /**
     * 单个订单详情
     */
    const val USER_ORDER_DETAIL_ID = "/wx/order/detail/{yqqNo}"

    /**
     * 批量充值每个不同单
     */
    const val BATCH_CHARGE_RECORD = "/wx/order/batch/record/{outTradeNo}"

    /**
     * 批量充值合并单
     */
    const val USER_ORDER_DETAIL = "/wx/order/unifiedDetail/{outTradeNo}"

    /**
     * 是否第一次充值用户
     */
    const val WHETHER_NO_CHARGED_USER = "/wx/order/whetherNoChargedUser"

    /**
     * 积分记录
     */
    const val USER_POINT = "/wx/user/account/getUserPointsRecordList"

    /**
     * 优惠券记录
     */
    const val USER_COUPON_PAGE = "/wx/coupon/getUserCouponPage"

    /**
     * 优惠券列表
     */
    const val USER_COUPON_LIST = "/wx/coupon/getUserCoupon"

    /**
     * 个人状态
     */
    const val USER_CURRENT_STATE = "/wx/user/currentState"

    /**
     * 提交投诉
     */
    const val USER_COMPLAIN_SUBMIT = "/wx/userComplain/add"

    /**
     * 关闭投诉
     */
    const val USER_COMPLAIN_CLOSE = "/wx/userComplain/close/{productOrderId}"

    /**
     * 获取投诉
     */
    const val USER_COMPLAIN_GET = "/wx/userComplain/get/{productOrderId}"

    /**
     * 注销账户
     */
    const val USER_CANCEL = "/wx/user/account/cancelAccount"

    /**
     * 获取号码列表
     */
    const val GET_MSISDN_LIST = "/wx/user/msisdnList"

    /**
     * 删除手机号
     */
    const val USER_MSISDN_DELETE = "/wx/user/delete/userMsisdnRecord/{id}"

    /**
     * 删除全部手机号
     */
    const val USER_MSISDN_ALL_DELETE = "/wx/user/delete/allUserMsisdnRecord"

    /**
     * 批量订单excel
     */
    const val BATCH_ORDER_EXCEL = "/wx/order/batchOrderExcel"
}
