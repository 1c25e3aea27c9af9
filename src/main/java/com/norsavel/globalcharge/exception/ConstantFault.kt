/*
 * Holds predefined Fault objects in the companion object. Each one pairs an app error code with a
 * Chinese message shown to the user. They cover network, login, phone-number lookup, order and
 * complaint errors.
 */
package com.norsavel.globalcharge.exception

class ConstantFault {
    companion object {
        //网络问题类
        val NETWORK_CONNECT = Fault("JU_APP_301", "您的网络连接出现异常, 请检查网络设置情况")
        //无法解析服务器地址
        val UNKNOWN_HOST = Fault("JU_APP_302", "无法解析服务器地址, 请联系客服处理")
        //未知网络异常
        val UNKNOWN_IO = Fault("JU_APP_399", "您的网络出现异常, 请联系客服协助处理")


        //token过期显示
        val TOKEN_EXPIRED = Fault("JU_APP_401", "您的身份信息已经过期，需要重新登录")
        //用户未登录
        val USER_NOT_LOGIN = Fault("JU_APP_402", "您暂时还未登录，需要进行登录操作")
        //用户冻结
        val USER_LOCKING = Fault("JU_APP_403", "您的账号暂时锁定，因此需要联系官方售后进行解决问题")


        //查询期间显示该号码对应的运营商信息没有找到
        val CARRIER_NOT_FOUND = Fault("JU_APP_306", "该号码对应运营商信息没有找到")
        /**
         * Fault.message is a var, so changing one of these shared objects changes it for every
         * caller. The codes here are not in numeric order: 307 and 303 come after 306.
         */
        val SELECTED_COUNTRY = Fault("JU_APP_307", "请先选择对应的国家")
        val PHONE_NUMBER_IS_NULL = Fault("JU_APP_303", "请输入手机号码")

        /**
         * The message holds a literal {0}. Fault does no substitution, so the length limit must be
         * put in before the text is shown.
         */
        val PHONE_NUMBER_LOW = Fault("JU_APP_304", "手机号码不能低于{0}位数")
        val PHONE_NUMBER_HIGH = Fault("JU_APP_305", "手机号码不能大于{0}位数")


        //显示未找到详细信息
        val ORDER_DETAIL_IS_NULL = Fault("JU_APP_501", "订单详细信息未找到，请联系客服处理")
        //投诉处理异常
        val USER_COMPLAIN_ERROR = Fault("JU_APP_502", "投诉处理异常，请联系客服协助处理")


    }
}
