/*
 * Re-requests payment details for an existing order, identified by yqqNo, and hands them to
 * Alipay, WeChat Pay or UnionPay. Each method calls OrderService.againPay inside runBlocking, so
 * the calling thread waits for the result. It then casts the result to a Gson LinkedTreeMap and
 * reads that channel's own keys. Alipay gets the aliForm string, WeChat gets a PayReq built from
 * six map fields, and UnionPay gets tn passed to UnionPayProxyActivity through MainActivity's
 * launcher.
 */
package com.norsavel.globalcharge.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.google.gson.internal.LinkedTreeMap
import com.norsavel.globalcharge.service.AlipayService
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.unionpay.UnionPayProxyActivity
import com.norsavel.globalcharge.view.activities.MainActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class PayUtils {

    companion object {

        fun alipayAgainPay(
            yqqNo: String,
            orderService: OrderService,
            alipayService: AlipayService,
            activity: Activity
        ) {

            val mutableMap = runBlocking {
                orderService.againPay(yqqNo)
            }

            if (mutableMap != null) {
                // This cast throws if aliForm is missing or is not a string, because a plain as
                // String does not accept null.
                alipayService.pay(activity, (mutableMap as LinkedTreeMap<*, *>)["aliForm"] as String)
            } else {
                Toast.makeText(activity.applicationContext, "未找到支付信息", Toast.LENGTH_SHORT)
                    .show()
                return
            }


        }


        fun wxAgainPay(
            yqqNo: String,
            orderService: OrderService,
            wxApi: IWXAPI,
            activity: Activity
        ) {

            val wxPayInfoVo = runBlocking {
                orderService.againPay(yqqNo)
            }

            if (wxPayInfoVo != null) {
                val payInfo = wxPayInfoVo as LinkedTreeMap<*, *>
                val req = PayReq()
                req.appId = payInfo["appId"] as String?
                req.partnerId = payInfo["mchId"] as String?
                req.prepayId = payInfo["payPackage"] as String?
                req.packageValue = "Sign=WXPay"
                req.nonceStr = payInfo["nonceStr"] as String?
                req.timeStamp = payInfo["timeStamp"] as String?
                req.sign = payInfo["paySign"] as String?

                val json = JSONObject()
                json.put("yqqNo", yqqNo)
                json.put("outTradeNo", "")
                // extData is the order number as a JSON string with an empty outTradeNo, e.g.
                // yqqNo A1 gives {"yqqNo":"A1","outTradeNo":""}.
                req.extData = json.toString()

                // A false from sendReq is reported as WeChat not being installed. A null againPay
                // result shows nothing at all.
                if (!wxApi.sendReq(req)) {
                    Toast.makeText(activity.applicationContext, "请检查系统是否安装微信", Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }


        fun unionAgainPay(yqqNo: String, orderService: OrderService, activity: MainActivity) {

            val netPayInfoVo = runBlocking {
                orderService.againPay(yqqNo)
            }

            if (netPayInfoVo != null) {
                val tn: String = (netPayInfoVo as LinkedTreeMap<*, *>)["tn"] as String
                val intent = Intent(activity.applicationContext, UnionPayProxyActivity::class.java)
                intent.putExtra("tn", tn)
                intent.putExtra("mode", "00")
                intent.putExtra("origin_yqqNo", yqqNo)

                // The launch goes through MainActivity's registered launcher, which is why this
                // method takes a MainActivity rather than any Activity.
                activity.unionPayProxyLauncher.launch(intent)

            }

        }
    }
}
