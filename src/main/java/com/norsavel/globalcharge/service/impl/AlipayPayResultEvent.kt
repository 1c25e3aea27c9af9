package com.norsavel.globalcharge.service.impl

/**
 * 用于从支付宝服务返回时交给view ui来执行所需要的功能
 */
data class AlipayPayResultEvent(val payResult: PayResult)
