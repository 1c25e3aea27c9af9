/*
 * Shows a page whose only button opens a WeChat enterprise customer-service chat through the
 * shared IWXAPI held by MyApplication, or a long toast when WeChat reports a support level below
 * the required one.
 */
package com.norsavel.globalcharge.view.fragments.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ChargeNullFragmentBinding
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI

class ChargeNullFragment : Fragment() {
    private lateinit var mBinding: ChargeNullFragmentBinding

    private lateinit var api: IWXAPI
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ChargeNullFragmentBinding.inflate(inflater, container, false)
        // The cast requires the activity's application to be MyApplication; any other Application
        // class throws ClassCastException here.
        val app: MyApplication = requireActivity().application as MyApplication
        api = app.wxapi
        mBinding.server.setOnClickListener {
            // 微信版本需支持企业微信客服会话
            if (api.getWXAppSupportAPI() >= 671090490) {
                // The request carries the enterprise id and the customer-service link, and sendReq
                // passes it to the WeChat app.
                val req: WXOpenCustomerServiceChat.Req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID"
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                api.sendReq(req)
            } else {
                Toast.makeText(requireContext(), "系统当前未安装微信APP，无法联系客服", Toast.LENGTH_LONG)
                    .show()
            }
        }


        return mBinding.root
    }


}
