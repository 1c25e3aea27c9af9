/*
 * Wraps a PayResp so WXPayEntryActivity can post it on EventBus.
 */
package com.norsavel.globalcharge.wxapi

import com.tencent.mm.opensdk.modelpay.PayResp

data class WxPayEvent (val resp: PayResp)
