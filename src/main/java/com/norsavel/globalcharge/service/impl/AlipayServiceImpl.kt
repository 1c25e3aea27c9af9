package com.norsavel.globalcharge.service.impl

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.network.RetrofitHelper
import com.norsavel.globalcharge.model.network.route.AlipayRoute
import com.norsavel.globalcharge.model.network.safeApiCall
import com.norsavel.globalcharge.service.AlipayService
import com.norsavel.globalcharge.util.AlipayConstant
import org.greenrobot.eventbus.EventBus

class AlipayServiceImpl(private val configDao: ConfigDao) : AlipayService {

    /**
     * A new RetrofitHelper and route are built on every access rather than cached.
     */
    private val alipayRoute: AlipayRoute
        get() = RetrofitHelper(configDao).getInstance().create(AlipayRoute::class.java)

    /**
     * Takes the SDK result maps (SDK_PAY_FLAG from pay, SDK_AUTH_FLAG from LoginFragment's
     * AuthTask) and posts them as events. It runs on the main looper, so subscribers receive them
     * on the main thread.
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                AlipayConstant.SDK_PAY_FLAG ->
                    EventBus.getDefault().post(AlipayPayResultEvent(PayResult(msg.obj as Map<String, String>)))
                AlipayConstant.SDK_AUTH_FLAG ->
                    EventBus.getDefault().post(AliPayLoginCodeEvent(AuthResult(msg.obj as Map<String, String?>, true)))
            }
        }
    }

    override suspend fun authInfo(): String {
        // A null body or a null result ends in a NullPointerException from the !!.
        return safeApiCall { alipayRoute.getAuthInfo(AlipayConstant.APP_ID) }?.result!!
    }

    override suspend fun alipayLogin(code: String) {
        // The response body is dropped; TokenInterceptor keeps the token header of a success.
        safeApiCall { alipayRoute.alipayLogin(code, AlipayConstant.APP_ID, AlipayConstant.AUTH_USER) }
    }

    /**
     * payV2 blocks until the cashier closes, so it runs on its own thread and hands its result to
     * mHandler.
     */
    override fun pay(activity: Activity, data: String) {
        Thread {
            val payResult = PayTask(activity).payV2(data, true)
            val msg = Message()
            msg.what = AlipayConstant.SDK_PAY_FLAG
            msg.obj = payResult
            mHandler.sendMessage(msg)
        }.start()
    }
}
