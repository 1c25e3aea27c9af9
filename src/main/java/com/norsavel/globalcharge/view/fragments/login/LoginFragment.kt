/*
 * Runs the sign-in screen. If the user service already reports a session, it tags Bugsnag with the
 * user id, starts it and jumps to MainActivity. Otherwise it shows the privacy dialog, builds the
 * two-link agreement text and wires the WeChat and Alipay buttons, both gated on the agreement
 * checkbox. The WeChat code and the Alipay auth result are received as EventBus events, whose
 * handlers call the backend through requestResult. Any value posted to loginEventLive then runs
 * loginFinish. For Alipay, the fetched auth info string lands in aliPayAuthInfo, whose observer
 * runs the authorization on its own thread and hands the result to the service's handler.
 */
package com.norsavel.globalcharge.view.fragments.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.AuthTask
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.LoginBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.service.AlipayService
import com.norsavel.globalcharge.service.UserService
import com.norsavel.globalcharge.service.impl.AliPayLoginCodeEvent
import com.norsavel.globalcharge.service.impl.AlipayServiceImpl
import com.norsavel.globalcharge.util.NoUnderlineSpan
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.activities.WebViewActivity
import com.norsavel.globalcharge.view.dialog.LoginDialog
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.wxapi.WXLoginCodeEvent
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Both login flows depend on the fragment being registered on the default EventBus, which the
 * button handlers do on first click.
 */
class LoginFragment : Fragment() {

    /**
     * Receives the auth info string from alipayService.authInfo(); the observer in onCreateView
     * acts only on non-null values and resets it to null after each use.
     */
    private var aliPayAuthInfo: MutableLiveData<String> = MutableLiveData()
    /**
     * Any posted value, including the Unit returned by the login calls, means the backend login
     * succeeded.
     */
    private val loginEventLive = MutableLiveData<Any>()
    private lateinit var api: IWXAPI
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })
    /**
     * Lets the two buttons register this fragment on EventBus at most once, since greenrobot
     * EventBus throws when the same subscriber is registered twice.
     */
    private val eventBusAtom = AtomicBoolean(false)

    private val binding get() = _binding
    /**
     * Inflated in onCreate with the fragment's layoutInflater, so the spans and click listeners
     * are wired before onCreateView returns binding.root.
     */
    private lateinit var _binding: LoginBinding

    lateinit var userService: UserService
    lateinit var alipayService: AlipayService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userService = (requireActivity().application as MyApplication).userService
        alipayService = (requireActivity().application as MyApplication).alipayService

        // An existing session skips the login UI entirely.
        if (userService.userIsLogin()) {
            Log.e("LoginFragment", "用户已经登录状态")
            val bugsnagConfiguration = Configuration.load(requireContext())
            // 用户上线
            Bugsnag.setUser(userService.getUserId(), "", "")
            Bugsnag.start(requireContext(), bugsnagConfiguration)
            // 验证登录成功
            val intent = Intent(requireContext(), MainActivity::class.java)
            startActivity(intent)
            // Finishing the host activity keeps Back from returning to the login screen.
            requireActivity().finish()
        }

        _binding = LoginBinding.inflate(layoutInflater)

        // 从Application获取IWXAPI实例
        this.api = (requireActivity().application as MyApplication).wxapi

        // Observed with the fragment itself as owner because no view lifecycle exists yet in
        // onCreate.
        loginEventLive.observe(this) {
            loginFinish()
        }

        // 第一步：进行用户隐私授权
        if (savedInstanceState == null) {
            // Skipped when state is restored, so a recreated fragment does not show a second
            // dialog on top of the one the fragment manager restores.
            LoginDialog(this, null).show(parentFragmentManager, "loginDialog")
        }

        val userAgreementMsg = requireContext().getString(R.string.agreement_user)
        val userSecretMsg = requireContext().getString(R.string.agreement_privacy)
        // 设置内容，然后设置两个点击事件
        val agreementText = SpannableStringBuilder()

        // Both strings are joined and spanned by offset. For example, with lengths 6 and 4, the
        // user link covers 0 to 6 and the privacy link covers 6 to 10.
        agreementText.append(userAgreementMsg + userSecretMsg)
        val clickUserAgreement: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 点击之后的处理
                val userAgreementUrl = requireContext().getString(R.string.agreement_user_url)
                val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                    this.putExtra("loadUrl", userAgreementUrl)
                }
                startActivity(intent)
            }
        }
        val clickUserSecret: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 点击之后的处理
                val privacyUrl = requireContext().getString(R.string.agreement_privacy_url)
                val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                    this.putExtra("loadUrl", privacyUrl)
                }
                startActivity(intent)
            }
        }
        agreementText.setSpan(clickUserAgreement, 0, userAgreementMsg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(
            clickUserSecret,
            userAgreementMsg.length,
            userAgreementMsg.length + userSecretMsg.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The no-underline span and the fixed blue color cover the whole joined text, so both
        // links share one look.
        agreementText.setSpan(
            NoUnderlineSpan(),
            0,
            userAgreementMsg.length + userSecretMsg.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementText.setSpan(
            ForegroundColorSpan(Color.parseColor("#0000FF")),
            0,
            userAgreementMsg.length + userSecretMsg.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 为了让超链接上点击有效
        binding.agreementIllustrate.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementIllustrate.text = agreementText

        binding.loginWechat.setOnClickListener {
            // Same gate on both buttons; agreePrivacy ticks this checkbox from outside.
            if (!binding.agreementPolity.isChecked) {
                Toast.makeText(requireContext(), "请勾选隐私协议", Toast.LENGTH_SHORT).show()
            } else {
                if (!eventBusAtom.get()) {
                    Log.e("LoginFragment", "注册事件")
                    eventBusAtom.set(true)
                    EventBus.getDefault().register(this)
                }

                wxLoginEvent()
            }
        }
        binding.loginAlipay.setOnClickListener {
            if (!binding.agreementPolity.isChecked) {
                Toast.makeText(requireContext(), "请勾选隐私协议", Toast.LENGTH_SHORT).show()
            } else {
                if (!eventBusAtom.get()) {
                    Log.e("LoginFragment", "注册事件")
                    eventBusAtom.set(true)
                    EventBus.getDefault().register(this)
                }

                alipayLoginEvent()
            }
        }
    }

    /**
     * Ticks the agreement checkbox, the condition both login buttons check before starting a
     * provider flow.
     */
    fun agreePrivacy() {
        binding.agreementPolity.isChecked = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fires when requestResult posts the auth info. Posting null afterwards means a
        // re-attached observer, which LiveData hands the latest value, does not start
        // authorization again.
        aliPayAuthInfo.observe(viewLifecycleOwner) {
            if (aliPayAuthInfo.value != null) {
                val authInfo = aliPayAuthInfo.value
                val authRunnable = Runnable {
                    // authV2 blocks until the user finishes in the Alipay flow, which is why it
                    // runs on a separate thread.
                    val authResult = AuthTask(requireActivity()).authV2(authInfo, true)
                    val msg = Message()
                    // 支付宝授权结果的消息类型
                    msg.what = 2
                    msg.obj = authResult
                    (alipayService as AlipayServiceImpl).mHandler.sendMessage(msg)
                }
                aliPayAuthInfo.postValue(null)
                val authThread = Thread(authRunnable)
                authThread.start()
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 退出时取消EventBus注册
        EventBus.getDefault().unregister(this)
    }

    // 用户微信登录
    private fun wxLoginEvent() {
        // Without WeChat installed, no request is sent and only a toast is shown.
        if (!api.isWXAppInstalled) {
            Toast.makeText(requireContext(), "您手机尚未安装微信，请安装后再登录", Toast.LENGTH_SHORT).show()
            return
        }

        // send oauth request
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        // The result is not returned here; the code arrives later as the WXLoginCodeEvent handled
        // by wxLogin.
        api.sendReq(req)

    }

    // 用户支付宝登录
    private fun alipayLoginEvent() {
        Log.e("LoginFragment", "支付宝进行登录操作")
        // The auth info returned by the service is posted into aliPayAuthInfo, which triggers the
        // observer set up in onCreateView.
        globalViewModel.requestResult(aliPayAuthInfo, true) {
            alipayService.authInfo()
        }
    }

    // 微信登录，事件处理函数
    @Subscribe
    fun wxLogin(event: WXLoginCodeEvent) {
        Log.e("LoginFragment", "用户进行微信登录操作")
        // Null, empty or whitespace-only codes are ignored silently, with no toast or error state.
        if (StringUtils.isNoneBlank(event.code)) {
            // Returning Unit posts a value to loginEventLive, which runs loginFinish; failures go
            // to the view model's error instead.
            globalViewModel.requestResult(loginEventLive, true) {
                userService.userWxLogin(event.code)
                Unit
            }
        }
    }

    // 支付宝登录授权的事件处理函数
    @Subscribe
    fun alipayLogin(event: AliPayLoginCodeEvent) {
        // The code's own check treats status "9000" together with result code "200" as the only
        // success case.
        val authResult = event.authResult
        val resultStatus = authResult.resultStatus
        // 判断resultStatus 为9000且result_code为200则代表授权成功，具体状态码代表含义可参考授权接口文档
        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                authResult.resultCode,
                "200"
            )
        ) {
            // 需要读到支付宝返回的授权码，然后后台通过授权码获取用户的基本信息
            // 调接口后台获取用户信息
            globalViewModel.requestResult(loginEventLive, true) {
                // The auth code is exchanged by the backend; a successful call posts Unit and so
                // finishes login.
                alipayService.alipayLogin(authResult.authCode!!)
                Unit
            }
        } else {
            // 其他状态值则为授权失败
            Toast.makeText(requireContext(), "支付宝登录授权失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reached only through the loginEventLive observer after a successful backend login.
     */
    private fun loginFinish() {

        Log.e("LoginActivity", "用户进行登录操作")
        val intent = Intent(requireContext(), MainActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    // 在主线程发起请求，维护加载状态，把结果写入data，并把网络和业务错误转换为错误状态
    private inline fun <T> GlobalViewModel.requestResult(
        data: MutableLiveData<T>,
        isLoading: Boolean,
        crossinline block: suspend () -> T
    ) {
        // counter is shared by all requests on the view model, so loading shows while any of them
        // runs. With two overlapping calls, counter goes 0→1 (posts true), then 1→2, 2→1, and 1→0
        // (posts false). With isLoading false the counter still moves, but true is never posted.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (counter.get() == 0 && isLoading) {
                    loading.postValue(true)
                }
                counter.incrementAndGet()
                // On any exception nothing is posted to data, so observers such as loginEventLive
                // never fire for a failed call.
                data.postValue(block())
            } catch (e: IOException) {
                // ConnectException must be tested first because it is a subclass of
                // SocketException and would otherwise map to UNKNOWN_HOST.
                when (e) {
                    is ConnectException -> error.postValue(ConstantFault.NETWORK_CONNECT)
                    is SocketException, is UnknownHostException -> error.postValue(ConstantFault.UNKNOWN_HOST)
                    else -> error.postValue(ConstantFault.UNKNOWN_IO)
                }
            } catch (e: BusinessException) {
                // Only "JU402" and "JU401" become error states; any other business fault is
                // rethrown out of the coroutine after finally has run.
                when (e.fault.code) {
                    "JU402" -> error.postValue(ConstantFault.TOKEN_EXPIRED)
                    "JU401" -> error.postValue(ConstantFault.USER_NOT_LOGIN)
                    else -> throw e
                }
            } finally {
                // Runs on success and on every exception path, so each increment is matched by one
                // decrement.
                if (counter.decrementAndGet() == 0) {
                    loading.postValue(false)
                }
            }
        }
    }
}
