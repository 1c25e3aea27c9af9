/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent pass the incoming Intent to the
 * Application's shared IWXAPI, which calls back onReq or onResp. Auth responses become a
 * WXLoginCodeEvent on the default EventBus, and requests of type 4 are forwarded to LoginActivity.
 * Each callback path ends by finishing the activity.
 */
package com.norsavel.globalcharge.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.view.activities.LoginActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus

class WXEntryActivity: AppCompatActivity(), IWXAPIEventHandler {
    /**
     * Set in onCreate, which runs before any onNewIntent that reads it.
     */
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("WXEntryActivity", "微信activity onCreate")

        // 从Application获取WXAPI实例。
        api = (application as MyApplication).wxapi

        // 将WXEntryActivity关联到Intent，使得微信SDK可以通过这个实例把消息发送到你的应用。
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This makes later getIntent() calls, such as the one in goToGetMsg, see the new Intent
        // rather than the one that first launched the activity.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // 处理来自微信的请求。
        Log.d("WXEntryActivity", "onReq: ${req.type}")
        if (req.type == 4) {
            goToGetMsg()
        }
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // 处理微信发来的响应。
        Log.d("WXEntryActivity", "微信响应数据: errCode=${resp.errCode}, errStr=${resp.errStr}")

        // Responses that are not auth responses just close the activity.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            when(resp.errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    finishAuth("微信授权失败")
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    finishAuth("授权操作取消")
                }
                BaseResp.ErrCode.ERR_OK -> {
                    // Assumes every successful auth response is a SendAuth.Resp. A different type
                    // would throw ClassCastException here.
                    val code = (resp as SendAuth.Resp).code

                    // 通过EventBus发送code
                    val eventBus: EventBus = EventBus.getDefault()
                    eventBus.post(WXLoginCodeEvent(code))
                    finish()
                }
                else -> {
                    finishAuth("未知错误")
                }
            }
        }
        else {
            finish()
        }
    }

    /**
     * Posts a WXLoginCodeEvent with an empty code. As a result, every auth response posts an
     * event, whether it succeeds or fails.
     */
    private fun finishAuth(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
        val eventBus: EventBus = EventBus.getDefault()
        eventBus.post(WXLoginCodeEvent(""))
        finish()
    }


    private fun goToGetMsg() {
        // 当从微信获取消息时，跳转到对应的处理Activity。
        Log.d("WXEntryActivity", "goToGetMsg进行跳转到LoginActivity")
        val intent = Intent(this, LoginActivity::class.java)
        // Copies the extras of the current Intent, including ones updated by onNewIntent, so
        // LoginActivity gets the SDK's data.
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }
}
