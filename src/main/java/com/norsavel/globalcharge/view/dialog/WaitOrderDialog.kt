/*
 * Shows a pending order in a centred dialog and lets the user pay it again, close the order, or
 * just leave. onCreate fills in the order summary from the order and its country, then wires the
 * buttons. The pay button asks orderService.againPay for fresh payment data and posts it into one
 * of three LiveData fields, chosen by the order's payment type. Observers set up in onCreateView
 * read that data, hand it to Alipay, the WeChat SDK or UnionPayProxyActivity, and dismiss the
 * dialog. While requests run, globalViewModel's counter and loading flag are shared with other
 * callers, and failures go out through its error LiveData.
 */
package com.norsavel.globalcharge.view.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.LinkedTreeMap
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.DialogWaitOrderBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.GoodsOrder
import com.norsavel.globalcharge.model.entities.Payment
import com.norsavel.globalcharge.service.AlipayService
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.service.impl.CountryServiceImpl
import com.norsavel.globalcharge.unionpay.UnionPayProxyActivity
import com.norsavel.globalcharge.util.NumberUtils
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.text.MessageFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

/**
 * Every constructor argument is nullable only so the no-argument constructor can exist. The code
 * below uses them with !!, so a dialog built by code needs all five, and homeFragment must already
 * be attached to an activity because init reads that activity.
 */
class WaitOrderDialog(
    val order: GoodsOrder?,
    private val homeFragment: HomeFragment?,
    val chargeViewModel: ChargeViewModel?,
    val globalViewModel: GlobalViewModel?,
    internal val orderService: OrderService?
) : DialogFragment() {

    /**
     * Set in onCreate before the re-creation check, so onCreateView can still return a root view
     * for an instance that dismisses itself.
     */
    private lateinit var _binding: DialogWaitOrderBinding

    /**
     * Taken from MyApplication in onCreate and used only by the wxPayInfo observer to send the
     * PayReq.
     */
    private lateinit var wxApi: IWXAPI

    /**
     * Each of the three LiveData fields carries the raw againPay result for one payment type.
     * Which field the click handler posts to is the only thing that decides which SDK the observer
     * in onCreateView calls.
     */
    private val aliPayInfo: MutableLiveData<Any> = MutableLiveData<Any>()

    private val wxPayInfo: MutableLiveData<Any> = MutableLiveData<Any>()

    private val unionPayAppPayInfo = MutableLiveData<Any>()

    private val binding get() = _binding

    /**
     * Resolved again on each read through homeFragment's activity, so it throws when homeFragment
     * is null. It is read only in the aliPayInfo observer.
     */
    private val alipayService: AlipayService
        get() {
            return (homeFragment!!.requireActivity().application as MyApplication).alipayService as AlipayService
        }

    /**
     * Used when the framework re-creates the fragment. Such an instance has no order or services
     * and is dismissed in onCreate.
     */
    constructor() : this(null, null, null, null, null)

    /**
     * Assigned only in init, and only when homeFragment is non-null. An instance from the
     * no-argument constructor leaves it unset, which is why onCreate must return before getCountry
     * is reached.
     */
    private lateinit var countryService: CountryServiceImpl

    override fun onStart() {
        super.onStart()
        // 使Dialog宽度为屏幕宽度
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only touches outside the window are ignored; cancelling by other means keeps the
        // DialogFragment setting.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogWaitOrderBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        wxApi = (requireActivity().application as MyApplication).wxapi
        // Both the order and its country are required: a null order or a countryCode with no
        // country throws here.
        val order = order!!
        val country = countryService.getCountry(order.countryCode)!!
        // 设置账号，应用，价格等数据
        binding.orderBody.text = order.body
        binding.phoneNumber.text = "+" + country.areaNumber + " " + order.account
        // Amounts are stored in hundredths, so a totalAmount of 1999 is divided to 19.99 before
        // formatting. The Doubles are kept unformatted and are formatted only for display.
        val sourcePrice =
            order.totalAmount.toDouble() / 100
        val payPrice =
            order.payPrice.toDouble() / 100
        binding.sourcePrice.text = sourcePrice.toString() + requireContext().getString(R.string.currency_name)
        binding.paymentType.text = order.payment.cName
        // At most one benefit line is set. Points come first, then a coupon (non-blank uuid), then
        // a first-order discount. If none applies, benefitPrice is not set here.
        if (order.point > 0) {
            // The format gets the point count as {0} and its value in currency as {1}; for
            // example, 500 points give "500" and 5.0.
            val message = MessageFormat.format(
                requireContext().getString(R.string.use_point),
                order.point.toString(),
                order.point.toDouble() / 100
            )
            binding.benefitPrice.text = Html.fromHtml(message, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        } else {
            if (StringUtils.isNoneBlank(order.uuid)) {
                // The saving is taken from the unformatted prices, e.g. 19.99 - 15.99 = 4.0
                // before formatting.
                val reducePrice =
                    NumberUtils.decimalFormat.format(sourcePrice - payPrice)
                val useCoupon = MessageFormat.format(
                    requireContext().getString(R.string.use_coupon),
                    reducePrice
                )
                binding.benefitPrice.text = Html.fromHtml(useCoupon, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            }else if (order.firstDiscount) {
                val reducePrice =
                    NumberUtils.decimalFormat.format((sourcePrice - payPrice))
                val useCoupon = MessageFormat.format(
                    requireContext().getString(R.string.use_first_discount),
                    reducePrice
                )
                binding.benefitPrice.text = Html.fromHtml(useCoupon, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            }
        }
        binding.payPrice.text = payPrice.toString() + requireContext().getString(R.string.currency_name)
        // preOrder is cleared first. The request then runs in a coroutine and its result is posted
        // rather than returned, so the observers in onCreateView carry on the payment.
        binding.goToPay.setOnClickListener {
            chargeViewModel!!.preOrder.value = null
            if (Payment.ali_pay == order.payment) {
                val globalViewModel = globalViewModel!!
                // 请求期间显示加载状态，并把失败转换成错误提示
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // Loading is turned on only by the first request in flight and off only by
                        // the last. With two overlapping requests the counter goes 0 to 1 (show),
                        // 1 to 2, 2 to 1, then 1 to 0 (hide).
                        if (globalViewModel.counter.get() == 0) {
                            globalViewModel.loading.postValue(true)
                        }
                        globalViewModel.counter.incrementAndGet()
                        // The whole againPay result is posted; the aliPayInfo observer reads its
                        // shape later.
                        aliPayInfo.postValue(orderService!!.againPay(order.yqqNo))
                    } catch (e: IOException) {
                        when (e) {
                            is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                            is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                            else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    } catch (e: BusinessException) {
                        // Only these two codes become user-facing errors. Any other
                        // BusinessException is rethrown, and the finally block still decrements
                        // the counter before it leaves.
                        when (e.fault.code) {
                            "JU402" -> globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                            "JU401" -> globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                            else -> throw e
                        }
                    } finally {
                        if (globalViewModel.counter.decrementAndGet() == 0) {
                            globalViewModel.loading.postValue(false)
                        }
                    }
                }
            } else if (Payment.wc_pay == order.payment) {
                val globalViewModel = globalViewModel!!
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        if (globalViewModel.counter.get() == 0) {
                            globalViewModel.loading.postValue(true)
                        }
                        globalViewModel.counter.incrementAndGet()
                        // Same flow as the Alipay branch; only the LiveData that receives the
                        // result differs.
                        wxPayInfo.postValue(orderService!!.againPay(order.yqqNo))
                    } catch (e: IOException) {
                        when (e) {
                            is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                            is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                            else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    } catch (e: BusinessException) {
                        when (e.fault.code) {
                            "JU402" -> globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                            "JU401" -> globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                            else -> throw e
                        }
                    } finally {
                        if (globalViewModel.counter.decrementAndGet() == 0) {
                            globalViewModel.loading.postValue(false)
                        }
                    }
                }
            } else if (Payment.union_pay == order.payment) {
                val globalViewModel = globalViewModel!!
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        if (globalViewModel.counter.get() == 0) {
                            globalViewModel.loading.postValue(true)
                        }
                        globalViewModel.counter.incrementAndGet()
                        unionPayAppPayInfo.postValue(orderService!!.againPay(order.yqqNo))
                    } catch (e: IOException) {
                        when (e) {
                            is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                            is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                            else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    } catch (e: BusinessException) {
                        when (e.fault.code) {
                            "JU402" -> globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                            "JU401" -> globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                            else -> throw e
                        }
                    } finally {
                        if (globalViewModel.counter.decrementAndGet() == 0) {
                            globalViewModel.loading.postValue(false)
                        }
                    }
                }
            } else {
                // Reached for any payment type other than the three handled above; no request is
                // made.
                Toast.makeText(context, "没有对应的支付渠道", Toast.LENGTH_SHORT).show()
            }
        }
        binding.closeOrder.setOnClickListener {
            // The dialog closes at once, before the close request starts. The coroutine keeps
            // running and reports through globalViewModel and homeFragment.
            dialog?.dismiss()
            // Loading is switched off and confirmOrderDialog runs after the close request has
            // finished.
            GlobalScope.launch(Dispatchers.Main) {
                // Unlike the pay branches, this sets loading directly and leaves the shared
                // counter untouched.
                globalViewModel!!.loading.postValue(true)
                try {
                    withContext(Dispatchers.IO) {
                        orderService!!.closeOrder(order.yqqNo)
                    }
                } catch (e: IOException) {
                    when (e) {
                        is ConnectException -> globalViewModel!!.error.postValue(ConstantFault.NETWORK_CONNECT)
                        is SocketException, is UnknownHostException -> globalViewModel!!.error.postValue(ConstantFault.UNKNOWN_HOST)
                        else -> globalViewModel!!.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                } catch (e: BusinessException) {
                    // A business failure is shown as a toast with the exception message, using
                    // homeFragment's context because this dialog has already been dismissed.
                    homeFragment!!.context?.let { Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show() }
                }
                globalViewModel!!.loading.postValue(false)
                // isAdded guards against homeFragment having been detached while the request ran.
                homeFragment!!.let { if (it.isAdded) it.confirmOrderDialog() }
            }
        }
        binding.close.setOnClickListener {
            dialog?.dismiss()
            // Here confirmOrderDialog is called straight away, with no isAdded check, since no
            // request is made.
            homeFragment!!.confirmOrderDialog()
        }
    }

    /**
     * This runs at construction, before the dialog is attached, so requireActivity() on the dialog
     * itself would throw. The service is reached through homeFragment's activity instead, which
     * the framework's re-creation does not hand in.
     */
    init {
        if (homeFragment != null) {
            countryService = (homeFragment.requireActivity().application as MyApplication).countryService
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and later posts do not reach them.
        aliPayInfo.observe(viewLifecycleOwner, { it: Any? ->
            if (null != aliPayInfo.value) {
                // The response is expected to be a Gson LinkedTreeMap holding the form string
                // under "aliForm"; any other shape throws on the cast.
                val aliFormMap = (aliPayInfo.value as LinkedTreeMap<*, *>)
                val aliForm =
                    aliFormMap["aliForm"] as String
                alipayService.pay(requireActivity(), aliForm)
            }
            // The dialog is dismissed even when the value is null. The WeChat observer, by
            // contrast, dismisses only after sending a request.
            dialog?.dismiss()
        })
        wxPayInfo.observe(viewLifecycleOwner, { it: Any? ->
            val payInfo = wxPayInfo.value
            if (payInfo != null) {
                // Response keys are mapped onto PayReq fields: mchId to partnerId and payPackage
                // to prepayId. packageValue is a fixed constant rather than a value read from the
                // map.
                val prepayInfoMap = payInfo as LinkedTreeMap<String, String>
                val req = PayReq()
                req.appId = prepayInfoMap["appId"]
                req.partnerId = prepayInfoMap["mchId"]
                req.prepayId = prepayInfoMap["payPackage"]
                req.packageValue = "Sign=WXPay"
                req.nonceStr = prepayInfoMap["nonceStr"]
                req.timeStamp = prepayInfoMap["timeStamp"]
                req.sign = prepayInfoMap["paySign"]
                val extObj = JSONObject()
                // extData carries the order's yqqNo as a JSON string alongside the request.
                extObj.put("yqqNo", order!!.yqqNo)
                extObj.put("outTradeNo", "")
                req.extData = extObj.toString()
                wxApi.sendReq(req)
                dialog?.dismiss()
            }

        })

        unionPayAppPayInfo.observe(viewLifecycleOwner, {
            val platPayInfo = unionPayAppPayInfo.value

            if (null != platPayInfo) {
                // tn must be a String in the map, or the cast throws.
                val tn = (platPayInfo as LinkedTreeMap<*, *>)["tn"] as String
                // The proxy activity gets tn, a mode value and the order's yqqNo. It is started
                // through MainActivity's launcher, so the host activity must be a MainActivity.
                val proxyActivityIntent = Intent(requireContext(), UnionPayProxyActivity::class.java)
                proxyActivityIntent.putExtra("tn", tn)
                proxyActivityIntent.putExtra("mode", "00")
                proxyActivityIntent.putExtra("origin_yqqNo",order!!.yqqNo)
                (requireActivity() as MainActivity).unionPayProxyLauncher.launch(proxyActivityIntent)
            }
            dialog?.dismiss()
        })
        // binding was inflated in onCreate, so this is the same view the click listeners were set
        // on.
        return binding.root;
    }
}
