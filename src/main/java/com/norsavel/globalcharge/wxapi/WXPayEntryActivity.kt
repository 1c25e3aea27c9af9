/*
 * Receives WeChat payment results. The Application's IWXAPI parses each Intent and calls onResp,
 * which posts pay responses as a WxPayEvent on the default EventBus. Every response closes the
 * activity.
 */
package com.norsavel.globalcharge.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.norsavel.globalcharge.application.MyApplication
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity: AppCompatActivity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("WXPayEntryActivity", "微信activity onCreate")

        // 从Application获取WXAPI实例。
        api = (application as MyApplication).wxapi

        // 将WXPayEntryActivity关联到Intent，使得微信SDK可以通过这个实例把消息发送到你的应用。
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests are ignored, and this path does not finish the activity.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val eventBus: EventBus = EventBus.getDefault()
            // Assumes every pay-type response is a PayResp. The whole SDK object is passed on
            // unchanged.
            eventBus.post(WxPayEvent(resp as PayResp))
        }
        finish()
    }
}
