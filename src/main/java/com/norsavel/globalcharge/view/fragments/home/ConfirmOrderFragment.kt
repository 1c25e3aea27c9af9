/*
 * Shows the confirmation screen for a top-up order passed in through navigation arguments, counts
 * down its 30-minute payment window and pays it through Alipay. onCreate reads the order into
 * LiveData and wires the buttons, and the observers set up in onCreateView turn that state into
 * the views. Submitting with Alipay builds a ChargeInfoVo, submits the order on an IO coroutine
 * and hands the returned form to the Alipay service. The payment result comes back as an EventBus
 * event, whose handler posts payResult, and that observer then opens the order detail screen with
 * the trade number.
 */
package com.norsavel.globalcharge.view.fragments.home

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.google.gson.internal.LinkedTreeMap
import com.norsavel.globalcharge.MobileNavigationDirections
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ConfirmOrderFragmentBinding
import com.norsavel.globalcharge.model.entities.DiscountSelected
import com.norsavel.globalcharge.model.entities.Payment
import com.norsavel.globalcharge.model.network.request.ChargeInfoVo
import com.norsavel.globalcharge.model.network.response.pay.PayInfoVo
import com.norsavel.globalcharge.service.AlipayService
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.service.impl.AlipayPayResultEvent
import com.norsavel.globalcharge.util.GlobalDateUtils
import com.norsavel.globalcharge.util.NumberUtils
import com.norsavel.globalcharge.view.activities.MainActivity
import java.text.MessageFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class ConfirmOrderFragment : Fragment() {
    /**
     * Holds the submitted order's response once it exists, so later Alipay attempts reuse it
     * instead of submitting the order again.
     */
    var payInfoVo : PayInfoVo? = null
    /**
     * Written from an IO coroutine, so it is only updated through postValue.
     */
    val complainTimer = MutableLiveData<String>()
    private val confirmOrderDTOLive = MutableLiveData<ConfirmOrderDTO>()
    private val payment = MutableLiveData<Payment>()
    /**
     * Starts false; each true value triggers one navigation to the order detail screen and is
     * reset at once.
     */
    private val payResult = MutableLiveData(false)
    /**
     * Set by the Alipay result handler before payResult is posted, so the navigation observer can
     * rely on it being non-null.
     */
    private var outTradeNo : String? = null
    private var timerJob: Job? = null
    private var payJob: Job? = null
    /**
     * Inflated in onCreate rather than onCreateView, so the same views receive the click listeners
     * and are later returned as the root.
     */
    private var _binding: ConfirmOrderFragmentBinding? = null

    private val binding: ConfirmOrderFragmentBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ConfirmOrderFragmentBinding.inflate(layoutInflater)
        (parentFragment?.activity as MainActivity).hideBottomNav()
        // The register here is paired with the unregister in onDestroy, not with the view
        // lifecycle.
        EventBus.getDefault().register(this)


        val confirmOrderDTO = ConfirmOrderFragmentArgs.fromBundle(requireArguments()).confirmOrderDTO
        confirmOrderDTOLive.value = confirmOrderDTO
        // Seeding payment from the order makes the payment observer switch to the repay layout as
        // soon as the view exists, if the order already has a method.
        payment.value = confirmOrderDTO.payment
        binding.submitOrder.setOnClickListener {view ->
            val checkId = binding.radioGroup.checkedRadioButtonId
            if (checkId == binding.alipayRadio.id) {
                payment.value = Payment.ali_pay
                val chargeInfoVo = assembleChangeInfo(Payment.ali_pay, "YOUR_ALIPAY_APP_ID")
                alipayChannel(chargeInfoVo, confirmOrderDTO)
            }else if (checkId == binding.wechatPayRadio.id){
                payment.value = Payment.wc_pay
                assembleChangeInfo(Payment.wc_pay, "YOUR_WECHAT_APP_ID")
            }else if (checkId == binding.netPayRadio.id){
                payment.value = Payment.union_pay
                assembleChangeInfo(Payment.union_pay, "")
            }
        }
        //取消订单逻辑
        binding.cancelOrder.setOnClickListener{view ->
        }
    }
    //view绑定
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        confirmOrderDTOLive.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            val confirmOrderDTO = confirmOrderDTOLive.value
            if (confirmOrderDTO != null) {
                // A non-null orderCode marks an existing unpaid order, so the choice is locked and
                // preset; any stored method other than WeChat or Alipay checks the net-pay button.
                val waitOrder = confirmOrderDTO.orderCode != null
                if (waitOrder){
                    binding.alipayRadio.isFocusable = false
                    binding.wechatPayRadio.isFocusable = false
                    binding.netPayRadio.isFocusable = false
                    if (Payment.wc_pay == confirmOrderDTO.payment){
                        binding.wechatPayRadio.isChecked = true
                    }else if (Payment.ali_pay == confirmOrderDTO.payment){
                        binding.alipayRadio.isChecked = true
                    }else {
                        binding.netPayRadio.isChecked = true
                    }
                }
                //支付倒计时 支付时间为30分钟
                timerJob?.cancel()
                timerJob = GlobalScope.launch(Dispatchers.IO) {
                    val createDate = if (waitOrder) {
                        // An existing order counts from its creation time, and created must then
                        // be non-null or this throws; a new order counts from the current time in
                        // the source time zone.
                        confirmOrderDTO.created!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
                    }else {
                        LocalDateTime.now(GlobalDateUtils.sourceTimeZone)
                    }
                    // The loop ends only by cancellation, which delay checks each second, from
                    // onDestroyView or from the next run of this observer.
                    while (true){
                        val endTime = LocalDateTime.now(GlobalDateUtils.sourceTimeZone)
                        val duration = Duration.between(createDate, endTime)
                        // Shows the time left in the 30-minute window, never below zero.
                        // For example, 5 min 20 s elapsed gives "24分40秒".
                        val remaining = (30 * 60 - duration.seconds).coerceAtLeast(0)
                        val complain = "${remaining / 60}" + "分" + "${remaining % 60}" + "秒"
                        complainTimer.postValue(complain)
                        //异步每秒计算一次时间
                        delay(1000)
                    }
                }
                val country = confirmOrderDTO.country
                val product = confirmOrderDTO.product
                binding.countryName.text = country.cname
                binding.carrierName.text = confirmOrderDTO.carrier
                binding.productName.text = "${product.name} ${product.type.cName}"
                // For example, an area number of 86 and an account of 13800000000 give "+86
                // 13800000000".
                binding.phoneNumber.text = "+${country.areaNumber} ${confirmOrderDTO.account}"

                // Points convert at 100 per yuan, so 250 points give ¥2.5; the point count is
                // passed as a string so MessageFormat does not add a grouping separator to it, as
                // it would turn 1500 into "1,500".
                if (confirmOrderDTO.selected != null && confirmOrderDTO.selected == DiscountSelected.point && confirmOrderDTO.usePoint != null && confirmOrderDTO.usePoint > 0) {
                    val decimal: Double = confirmOrderDTO.usePoint.toDouble() / 100
                    val str = MessageFormat.format("<font color=\"#9E9E9E\">使用</font><font color=\"#323232\" font-weight=\"bold\">{0}积分</font><font color=\"#9E9E9E\">抵扣</font><font color=\"#EA5675\" font-weight=\"bold\">¥{1}元</font>", "${confirmOrderDTO.usePoint}", decimal)
                    binding.orderDetailCarrierName.text = Html.fromHtml(str,Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                }else if(confirmOrderDTO.selected != null && confirmOrderDTO.selected == DiscountSelected.coupon && confirmOrderDTO.uuid != null){
                    // The coupon amount is the price difference, for example an original price of
                    // 50 and a pay price of 45 show ¥5.
                    val str = MessageFormat.format("<font color=\"#9E9E9E\">使用优惠券</font><font color=\"#EA5675\" font-weight=\"bold\">¥{0}元</font>", NumberUtils.decimalFormat.format(confirmOrderDTO.originalPrice-confirmOrderDTO.payPrice))
                    binding.orderDetailCarrierName.text = Html.fromHtml(str,Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                }
                binding.payPrice.text = confirmOrderDTO.payPrice.toString()
                binding.sourcePrice.text = confirmOrderDTO.originalPrice.toString()
            }

        })
        complainTimer.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // The localized expiry label is joined to the countdown text by a space.
            val complain = requireContext().getString(R.string.pay_expire_time) +" "+ complainTimer.value.toString()
            binding.durationTime.text = complain
        })
        // Any non-null method hides the chooser, shows the chosen method and the cancel button,
        // and relabels submit as repay.
        payment.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (payment.value != null){
                binding.paymentLayout.visibility = View.GONE
                binding.paymentLinear.visibility = View.VISIBLE
                binding.paymentType.text = payment.value!!.cName
                binding.cancelOrder.visibility = View.VISIBLE
                binding.submitOrder.text = requireContext().getString(R.string.repay)
            }
        })

        payResult.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Resetting before navigating stops a new view lifecycle, which gets the current value
            // again, from navigating a second time.
            if (payResult.value == true){
                payResult.value = false
                val action = MobileNavigationDirections.actionNavigationHomeToUserOrderDetailFragment("", outTradeNo!!)
                findNavController().navigate(action)
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is stopped with the view, because it feeds a label that no longer exists.
        timerJob?.cancel()
    }

    //注销
    override fun onDestroy() {
        super.onDestroy()
        // Because this happens only in onDestroy, a payment result that arrives after the view is
        // gone still reaches the handler.
        EventBus.getDefault().unregister(this)
    }

    //重新加载页面隐藏底部导航
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as MainActivity).hideBottomNav()
        val supportActionBar = (parentFragment?.activity as MainActivity).supportActionBar
        supportActionBar?.hide()
    }



    //组装支付接口需要的参数
    private fun assembleChangeInfo(payment: Payment, appId: String): ChargeInfoVo {
        // Needs the order set in onCreate; the non-null assertion throws otherwise.
        val confirmOrderDTO = confirmOrderDTOLive.value!!
        val product = confirmOrderDTO.product
        // Amount, points, coupon uuid and selection are copied from the order, and the currency is
        // always CNY.
        return ChargeInfoVo(
            productId = product.id,
            code = product.code,
            account = confirmOrderDTO.account,
            selection = confirmOrderDTO.selected,
            point = confirmOrderDTO.usePoint,
            uuid = confirmOrderDTO.uuid,
            payAmount = confirmOrderDTO.payPrice,
            payment = payment,
            appid = appId,
            currency = "CNY"
        )
    }



    //alipay 支付
    @OptIn(DelicateCoroutinesApi::class)
    private fun alipayChannel(chargeInfoVo: ChargeInfoVo, confirmOrderDTO: ConfirmOrderDTO){
        // A main-thread coroutine waits, without blocking, until the IO job that submits the order
        // has joined.
        // Only then are payInfoVo and requireActivity() used to start the Alipay payment.
        if (payJob?.isActive == true) return
        // Returning early while a payment job is active means repeated taps do not start
        // overlapping submissions.
        payJob = GlobalScope.launch(Dispatchers.Main) {
            // The order is submitted only while no response is cached, so a repay after a failed
            // payment reuses the first submission.
            if (payInfoVo == null){
                val submitOrderJob = GlobalScope.launch(Dispatchers.IO) {
                    payInfoVo = orderService.submitOrder(chargeInfoVo)
                }
                submitOrderJob.join()
            }
            // The fragment can be detached while the submission runs, and requireActivity would
            // then throw, hence the isAdded check.
            if (payInfoVo != null && isAdded){
                // payInfo must be a Gson LinkedTreeMap holding the form string under "aliForm";
                // otherwise these casts throw.
                val aLiForm = (payInfoVo!!.payInfo as LinkedTreeMap<*, *>)["aliForm"] as String
                alipayService.pay(requireActivity(), aLiForm)
            }

        }

    }


    /**
     * Looked up from the application on each access, so it requires the fragment to be attached to
     * an activity.
     */
    internal val orderService: OrderService
        get() = (requireActivity().application as MyApplication).orderService

    private val alipayService: AlipayService
        get() = (requireActivity().application as MyApplication).alipayService

    /**
     * Has no thread mode set, so it runs on the thread that posts the event, which is why the
     * result is sent with postValue.
     */
    @Subscribe
    fun alipayPayResult(alipayPayResultEvent: AlipayPayResultEvent){
        //alipay 结果
        val payResult = alipayPayResultEvent.payResult
        // Only the "9000" status is handled as success; the trade number is read from the result
        // JSON, and JSONObject throws if that object or field is missing.
        if(TextUtils.equals(payResult.resultStatus, "9000")){
            val responseMsg = JSONObject(payResult.result).getJSONObject("alipay_trade_app_pay_response")
            outTradeNo = responseMsg.getString("out_trade_no")
            this.payResult.postValue(true)
        }else {
            //提示错误
            Toast.makeText(context, "使用支付宝渠道支付失败", Toast.LENGTH_SHORT).show()
        }
    }

}
