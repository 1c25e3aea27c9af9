/*
 * Shows a bottom-sheet confirmation for a top-up order held in ChargeViewModel, works out the
 * amount to pay after an optional points, coupon or first-order discount, and submits the order
 * through OrderService. onCreate reads the product, pre-order and user state from the shared
 * ChargeViewModel, fills the fixed text, hides payment channels that cannot be used and picks a
 * default discount. The selected* helpers keep payPrice, preferentialPrice and selected in step.
 * onCreateView registers observers that redraw the price lines and, once a submitted order returns
 * pay info on aliPayInfo, wxPayInfo or unionPayAppPayInfo, close the dialog and start the matching
 * payment app. onCreate writes LiveData before these observers exist, and LiveData hands its
 * latest value to a newly active observer, so the initial values still reach the views.
 */
package com.norsavel.globalcharge.view.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.LinkedTreeMap
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.DialogConfirmOrderBinding
import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.entities.DiscountSelected
import com.norsavel.globalcharge.model.entities.Payment
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.entities.ProductType
import com.norsavel.globalcharge.model.network.request.BatchChargeInfoVo
import com.norsavel.globalcharge.model.network.request.ChargeInfoVo
import com.norsavel.globalcharge.model.network.response.PreOrderDTO
import com.norsavel.globalcharge.model.network.response.pay.PayInfoVo
import com.norsavel.globalcharge.service.AlipayService
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.unionpay.UnionPayProxyActivity
import com.norsavel.globalcharge.util.NumberUtils
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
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
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

/**
 * All three constructor arguments are nullable with defaults, so a no-argument instance can exist.
 * The code goes through checkNotNull before it relies on fragment or chargeViewModel, so a missing
 * value throws IllegalStateException there.
 */
class ConfirmOrderDialog constructor(private val fragment : Fragment? = null, private var countryService : CountryService? = null, private val chargeViewModel : ChargeViewModel? = null) : DialogFragment() {
    /**
     * Inflated in onCreate, not onCreateView, because onCreate already sets text, visibility and
     * radio checks on these views. onCreateView then returns this same root.
     */
    private lateinit var _binding : DialogConfirmOrderBinding
    private val binding get() = _binding
    /**
     * Scoped to the host activity, so its loading counter, loading flag and error stream are the
     * ones that activity's other screens share.
     */
    private val globalViewModel by viewModels<GlobalViewModel>(ownerProducer = {requireActivity()})
    /**
     * Number of points applied when the points discount is chosen. selectedPoint and the point
     * display count 100 points as one currency unit.
     */
    private val usePoint = MutableLiveData<Int>()
    /**
     * The chosen coupon. The same LiveData is handed to SelectedCouponDialog, so a pick made there
     * arrives through this dialog's useCoupon observer.
     */
    private val useCoupon = MutableLiveData<Coupon>()
    /**
     * Amount the user pays after the chosen discount. Its value is sent as the order price, so it
     * must be set before the pay button is pressed.
     */
    private val payPrice = MutableLiveData<Double>()
    /**
     * Amount taken off the list price. Its observer renders 0.0 as an empty label.
     */
    private val preferentialPrice = MutableLiveData<Double>(0.0)
    /**
     * Which discount kind is sent with a single order. It stays null for no discount, for batch
     * orders and on the first-order discount path, because selectedFirstDiscount does not set it.
     */
    private var selected : DiscountSelected? = null
    /**
     * The coroutine that submits the order posts to the pay-info LiveData of the channel checked
     * at submit time. Each pay-info LiveData has its own observer in onCreateView that starts that
     * channel's payment.
     */
    private var aliPayInfo = MutableLiveData<PayInfoVo>()
    private var wxPayInfo = MutableLiveData<PayInfoVo>()
    private var unionPayAppPayInfo = MutableLiveData<PayInfoVo>()
    /**
     * Assigned from the application in onCreate, before its first use in the WeChat install check.
     * It later sends the payment request.
     */
    private lateinit var wxApi : IWXAPI

    /**
     * 对话框置于底部，宽度铺满
     */
    override fun onStart() {
        super.onStart()
        val dialog = checkNotNull(dialog)
        val window = checkNotNull(dialog.window)
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogConfirmOrderBinding.inflate(layoutInflater)
        // Re-created by the framework, it has lost its constructor's arguments, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        val myApplication = requireActivity().application as MyApplication
        wxApi = myApplication.wxapi
        checkNotNull(chargeViewModel)
        // A blank single phone number marks a batch order. The numbers then come from
        // batchPhoneNumbers, and points and coupons are skipped entirely.
        val isBatch = StringUtils.isBlank(chargeViewModel.phoneNumber.value)


        checkNotNull(chargeViewModel.userCurrentState.value)
        val isFirstCharge = chargeViewModel.userCurrentState.value!!.firstChargeUser

        val product = checkNotNull(chargeViewModel.product.value)
        val title = "${chargeViewModel.currentCountry.value!!.cname}-${chargeViewModel.currencyCarrier.value!!.carrierName}${
            requireContext().resources.getString(R.string.carrier)
        }-${product.name}${product.type.cName}"
        val productId = product.id
        // The first-order discount needs all three conditions: the dialog was opened from
        // HomeFragment, the product offers the discount and the user has not charged before. When
        // it holds, points and coupons are greyed out and hidden as defaults.
        val isFirstDiscount = fragment is HomeFragment && product.firstDiscount && isFirstCharge
        binding.orderBody.text = title
        binding.orderPhoneNumber.text =
            if (!isBatch) "+${chargeViewModel.currentCountry.value!!.areaNumber} ${chargeViewModel.phoneNumber.value}" else "共计${
                checkNotNull(chargeViewModel.batchPhoneNumbers.value).size
            }个号码"
        // In batch mode the line shows unit price times number count and the total. For example,
        // price 5 with 3 numbers reads as 5, × 3, = 15, each followed by the currency name.
        binding.orderPrice.text =
            if (!isBatch) "${product.price}${requireContext().resources.getString(R.string.currency_name)}" else "${product.price}${
                requireContext().resources.getString(
                    R.string.currency_name
                )
            }  ×  ${checkNotNull(chargeViewModel.batchPhoneNumbers.value).size} = ${
                NumberUtils.decimalFormat.format(
                    product.price * checkNotNull(chargeViewModel.batchPhoneNumbers.value).size
                )
            }${requireContext().resources.getString(R.string.currency_name)}"

        if (!isBatch) {
            // This is null when no charge records are loaded. So the new-number hint appears only
            // when records exist and the entered number is not among them.
            val userChargeRecordLists =
                chargeViewModel.userMsisdnRecords.value?.map { it.msisdn }?.contains(chargeViewModel.phoneNumber.value)
            if (userChargeRecordLists == false) {
                binding.layoutHint.visibility = View.VISIBLE
                binding.layoutHintLine.visibility = View.VISIBLE
                binding.orderHint.text =
                    Html.fromHtml(requireContext().getString(R.string.first_phone_number_tips), Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            }
        }

        // pin码产品提示
        if (!isBatch && product.pin) {
            binding.pinHintLayout.visibility = View.VISIBLE
            binding.layoutPinHintLine.visibility = View.VISIBLE
            binding.pinHint.text =
                Html.fromHtml(requireContext().getString(R.string.pin_code_product_tips), Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        }

        // 中国、首单用户和批量充值时隐藏
        if (chargeViewModel.currentCountry.value!!.countryCode == "CN" || isFirstDiscount || isBatch) {
            binding.preferentialSelect.visibility = View.GONE
            binding.pointAndSelectedTitle.visibility = View.GONE
        }

        // 增值税提示
        if (chargeViewModel.currentCountry.value!!.tax && product.type == ProductType.HF && !isBatch) {
            // The net value is derived two ways. Outside SA the tax share of baseValue is
            // subtracted: 100 with taxValue 15 gives 85. For SA, baseValue is treated as
            // tax-inclusive and divided by 1 plus the rate: 100 gives 86.956…, which
            // NumberUtils.decimalFormat then formats.
            val netValue = if ("SA" != chargeViewModel.currentCountry.value!!.countryCode) {
                NumberUtils.decimalFormat.format(
                    product.baseValue - product.baseValue * (chargeViewModel.currentCountry.value!!.taxValue!!.toDouble() / 100)
                )
            } else {
                NumberUtils.decimalFormat.format(
                    product.baseValue / (chargeViewModel.currentCountry.value!!.taxValue!!.toDouble() / 100 + 1)
                )
            }
            // The net value, product unit and tax rate fill the vat_tips placeholders {0}, {1} and
            // {2} in that order.
            val vatTips = MessageFormat.format(
                requireContext().getString(R.string.vat_tips),
                netValue,
                product.unit,
                chargeViewModel.currentCountry.value!!.taxValue
            )
            binding.orderTaxValue.text = Html.fromHtml(vatTips, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            binding.layoutTax.visibility = View.VISIBLE
            binding.layoutTaxLine.visibility = View.VISIBLE
        }

        val preOrderDTO = checkNotNull(chargeViewModel.preOrder.value)
        val payChannel = preOrderDTO.payChannel
        // A channel is shown only when the pre-order's payChannel map has an entry for it and its
        // app is installed on the device.
        val aliPayAvailable =
            payChannel[Payment.ali_pay] != null && isAlipayInstalled(requireContext())
        if (!aliPayAvailable) {
            binding.alipayRadioText.visibility = View.GONE
            binding.alipayRadio.visibility = View.GONE
            binding.alipayRadioTextLine.visibility = View.GONE
            binding.alipayRadioLine.visibility = View.GONE
        }
        val wxPayAvailable =
            payChannel[Payment.wc_pay] != null && wxApi.isWXAppInstalled
        if (!wxPayAvailable) {
            binding.wechatPayRadioText.visibility = View.GONE
            binding.wechatPayRadio.visibility = View.GONE
            binding.wechatPayRadioTextLine.visibility = View.GONE
            binding.wechatPayRadioLine.visibility = View.GONE
        }
        val unionPayAvailable =
            payChannel[Payment.union_pay] != null && isUnionPayInstalled(requireContext())
        if (!unionPayAvailable) {
            binding.unionPayRadioText.visibility = View.GONE
            binding.unionPayRadio.visibility = View.GONE
            binding.unionPayRadioTextLine.visibility = View.GONE
            binding.unionPayRadioLine.visibility = View.GONE
        }

        when {
            aliPayAvailable -> binding.alipayRadio.isChecked = true
            wxPayAvailable -> binding.wechatPayRadio.isChecked = true
            unionPayAvailable -> binding.unionPayRadio.isChecked = true
        }

        if (!isBatch) {
            // 设置积分选项
            if (preOrderDTO.point >= 200) {
                // For CN or a first-order discount the option is greyed and made non-focusable.
                // The touch listener in onCreateView then refuses it with a toast instead of
                // checking it.
                if (chargeViewModel.currentCountry.value!!.countryCode == "CN" || isFirstDiscount) {
                    binding.pointTitle.setTextColor(Color.parseColor("#E4E4E4"))
                    binding.radioPoint.isFocusable = false
                } else {
                    // Points are capped one below the price expressed in points, so the amount to
                    // pay stays above zero. Price 10.0 gives unit 1000: a balance of 1500 uses 999
                    // points (pay 0.01), while a balance of 500 uses all 500.
                    val unit = (product.price * 100).toInt()
                    usePoint.value = if (preOrderDTO.point >= unit) unit - 1 else preOrderDTO.point
                }
            } else {
                binding.pointTitle.setTextColor(Color.parseColor("#E4E4E4"))
                binding.radioPoint.isFocusable = false
            }

            // 设置优惠券选项
            if (preOrderDTO.couponList.isNotEmpty()) {
                if (chargeViewModel.currentCountry.value!!.countryCode == "CN" || isFirstDiscount) {
                    binding.couponTitle.setTextColor(Color.parseColor("#E4E4E4"))
                    binding.radioCoupon.isFocusable = false
                } else {
                    // With more than one coupon a count is shown; with exactly one, its name.
                    binding.couponShow.text =
                        if (preOrderDTO.couponList.size > 1) "${preOrderDTO.couponList.size}张可用" else preOrderDTO.couponList[0].name
                    binding.couponShow.visibility = View.VISIBLE
                }
            } else {
                binding.couponTitle.setTextColor(Color.parseColor("#E4E4E4"))
                binding.radioCoupon.isFocusable = false
            }

            // 设置默认优惠选项
            if (preOrderDTO.point >= 200 && checkNotNull(chargeViewModel.pointSwitch.value) && chargeViewModel.currentCountry.value!!.countryCode != "CN" && !isFirstDiscount) {
                selectedPoint()
            } else if (preOrderDTO.couponList.isNotEmpty() && checkNotNull(chargeViewModel.couponSwitch.value) && chargeViewModel.currentCountry.value!!.countryCode != "CN" && !isFirstDiscount) {
                // A coupon uuid on the pre-order preselects the coupon in the list with the same
                // uuid.
                val selectCouponUUID = preOrderDTO.uuid
                if (selectCouponUUID != null) {
                    preOrderDTO.couponList.find { selectCouponUUID == it.uuid }?.let { useCoupon.value = it }
                }
                // Without a preset uuid, the coupon giving the lowest price wins. ivalue is
                // divided by 100 here, so price 10 with ivalue 300 gives 7.0. Only a strictly
                // lower price replaces the current pick, so on a tie the earlier coupon stays. A
                // coupon that lowers nothing is never picked, which leaves useCoupon null.
                if (StringUtils.isBlank(selectCouponUUID)) {
                    var preferentialPrice = product.price
                    var defaultCoupon : Coupon? = null
                    preOrderDTO.couponList.forEach {
                        val pp =
                            NumberUtils.decimalFormat.format(product.price - it.ivalue.toDouble() / 100).toDouble()
                        if (preferentialPrice > pp) {
                            preferentialPrice = pp
                            defaultCoupon = it
                            product.discountSelected = true
                        }
                    }
                    // Once the useCoupon observer is registered in onCreateView, it receives this
                    // value and applies selectedCoupon.
                    useCoupon.value = defaultCoupon
                }
            } else if (isFirstDiscount) {
                selectedFirstDiscount(product)
            } else {
                selectedNull()
            }

            // Registered after the default selection above, so the checks made there do not reach
            // it. Later radio switches re-derive the price through the matching selected* helper.
            binding.radioGroup.setOnCheckedChangeListener { _, id ->
                when (id) {
                    binding.radioPoint.id -> selectedPoint()
                    binding.radioCoupon.id -> {
                        // A single coupon needs no picker; setting it lets the useCoupon observer
                        // apply it. With several coupons, an already-chosen coupon is applied
                        // first so the price matches the checked radio, and then the picker opens.
                        if (preOrderDTO.couponList.size == 1) {
                            useCoupon.value = preOrderDTO.couponList[0]
                        } else {
                            if (useCoupon.value != null) {
                                selectedCoupon()
                            }
                            showCouponDialog(preOrderDTO)
                        }
                    }
                    binding.radioNull.id -> selectedNull()
                }
            }

            binding.couponShow.setOnClickListener {
                showCouponDialog(preOrderDTO)
            }
        } else {
            // Batch orders pay the plain total with no discount: price 5 with 3 numbers gives
            // 15.0.
            payPrice.value =
                NumberUtils.decimalFormat.format(product.price * checkNotNull(chargeViewModel.batchPhoneNumbers.value).size)
                    .toDouble()
            preferentialPrice.value = 0.0
            selected = null
        }

        binding.close.setOnClickListener {
            close()
        }
        dialog?.setOnCancelListener {
            chargeViewModel.product.postValue(null)
            chargeViewModel.preOrder.postValue(null)
        }

        // Builds the order from the current discount state and the checked channel. The server's
        // pay info is posted to that channel's LiveData, whose observer closes the dialog and
        // starts the payment.
        binding.goToPay.setOnClickListener {
            val checkedRadioButtonId = binding.paymentGroup.checkedRadioButtonId
            // The Triple holds the payment type, the app id value for the order, and, for UnionPay
            // only, the merchant id of the first union_pay entry in payChannel.
            val (payment, miniProgramAppId, upmpMerchantId) = when (checkedRadioButtonId) {
                binding.alipayRadio.id -> Triple(Payment.ali_pay, "YOUR_ALIPAY_APP_ID", null)
                binding.wechatPayRadio.id -> Triple(Payment.wc_pay, "YOUR_WECHAT_APP_ID", null)
                binding.unionPayRadio.id -> Triple(
                    Payment.union_pay,
                    null,
                    payChannel[Payment.union_pay]!![0].mchId
                )
                else -> {
                    Toast.makeText(requireContext(), "请选择支付方式", Toast.LENGTH_SHORT).show()
                    Triple(null, null, null)
                }
            }
            // Only a checked channel continues; otherwise the toast above is the only effect.
            if (checkedRadioButtonId == binding.alipayRadio.id || checkedRadioButtonId == binding.wechatPayRadio.id || checkedRadioButtonId == binding.unionPayRadio.id) {
                val payInfoLiveData = when (checkedRadioButtonId) {
                    binding.alipayRadio.id -> aliPayInfo
                    binding.wechatPayRadio.id -> wxPayInfo
                    else -> unionPayAppPayInfo
                }
                // A batch order sends only the product, the account of each number and the total.
                // The single order below also carries selected, usePoint, the coupon uuid and the
                // first-order flag.
                if (isBatch) {
                    val batchChargeInfoVo = BatchChargeInfoVo(
                        productId,
                        product.code,
                        chargeViewModel.batchPhoneNumbers.value!!.map { item -> item.account },
                        payPrice.value!!,
                        checkNotNull(payment),
                        miniProgramAppId,
                        currency = "CNY",
                        mchId = upmpMerchantId
                    )
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            // The shared counter tracks requests in flight. Loading is switched on
                            // when the count was 0 before this request starts, and switched off in
                            // finally when the count drops back to 0, so overlapping requests
                            // share one indicator.
                            if (globalViewModel.counter.get() == 0) {
                                globalViewModel.loading.postValue(true)
                            }
                            globalViewModel.counter.incrementAndGet()
                            orderService.batchSubmitOrder(batchChargeInfoVo).also {
                                payInfoLiveData.postValue(it)
                            }
                        } catch (e: IOException) {
                            // Maps network failures to faults on the shared error stream.
                            // ConnectException is tested first because it is itself a
                            // SocketException; then other socket and unknown-host errors; then any
                            // other IOException.
                            when (e) {
                                is ConnectException -> {
                                    globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                                }
                                is SocketException, is UnknownHostException -> {
                                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                                }
                                else -> {
                                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                                }
                            }
                        } catch (e: BusinessException) {
                            // Business codes "JU402" and "JU401" map to the token-expired and
                            // not-logged-in faults. Any other business code is rethrown out of the
                            // coroutine.
                            when (e.fault.code) {
                                "JU402" -> {
                                    globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                                }
                                "JU401" -> {
                                    globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                                }
                                else -> throw e
                            }
                        } finally {
                            // Runs on success and failure alike, so each increment above is
                            // matched by exactly one decrement.
                            if (globalViewModel.counter.decrementAndGet() == 0) {
                                globalViewModel.loading.postValue(false)
                            }
                        }
                    }
                } else {
                    val chargeInfo = ChargeInfoVo(
                        productId,
                        product.code,
                        chargeViewModel.phoneNumber.value!!,
                        selected,
                        usePoint.value,
                        useCoupon.value?.uuid,
                        payPrice.value!!,
                        checkNotNull(payment),
                        miniProgramAppId,
                        currency = "CNY",
                        isFirstDiscount = isFirstDiscount,
                        mchId = upmpMerchantId
                    )
                    // Uses the same loading counter, error mapping and pay-info posting as the
                    // batch branch above.
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            if (globalViewModel.counter.get() == 0) {
                                globalViewModel.loading.postValue(true)
                            }
                            globalViewModel.counter.incrementAndGet()
                            orderService.submitOrder(chargeInfo).also {
                                payInfoLiveData.postValue(it)
                            }
                        } catch (e: IOException) {
                            when (e) {
                                is ConnectException -> {
                                    globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                                }
                                is SocketException, is UnknownHostException -> {
                                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                                }
                                else -> {
                                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                                }
                            }
                        } catch (e: BusinessException) {
                            when (e.fault.code) {
                                "JU402" -> {
                                    globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                                }
                                "JU401" -> {
                                    globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                                }
                                else -> throw e
                            }
                        } finally {
                            if (globalViewModel.counter.decrementAndGet() == 0) {
                                globalViewModel.loading.postValue(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断是否安装了支付宝
     */
    private fun isAlipayInstalled(context: Context) : Boolean {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is turned into false.
        return try {
            context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
            true
        } catch (ignored: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 判断是否安装了银联支付
     */
    private fun isUnionPayInstalled(context: Context) : Boolean {
        return try {
            context.packageManager.getPackageInfo("com.unionpay", 0)
            true
        } catch (ignored: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The picker shares useCoupon rather than returning a value, so its choice reaches this dialog
     * through the useCoupon observer.
     */
    private fun showCouponDialog(preOrderDTO : PreOrderDTO) {
        val selectedCouponDialog = SelectedCouponDialog(
            checkNotNull(fragment),
            countryService,
            useCoupon,
            preOrderDTO.couponList
        )
        selectedCouponDialog.show(parentFragmentManager, "confirmOrderDialog")
    }

    /**
     * Clears product and preOrder on the shared ChargeViewModel before dismissing. postValue
     * applies those changes on a later main-thread pass, not immediately.
     */
    private fun close() {
        checkNotNull(chargeViewModel)
        chargeViewModel.product.postValue(null)
        chargeViewModel.preOrder.postValue(null)
        dialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        // 所选优惠券
        useCoupon.observe(viewLifecycleOwner) {
            if (useCoupon.value != null) {
                binding.couponShow.text = checkNotNull(useCoupon.value).name
                binding.couponShow.visibility = View.VISIBLE
                selectedCoupon()
            } else {
                if (binding.radioCoupon.isChecked) {
                    if (selected == null) {
                        selectedNull()
                    } else selectedPoint()
                }
            }
        }

        // 订单实际支付价格
        payPrice.observe(viewLifecycleOwner) {
            binding.payPrice.text = payPrice.value.toString()
        }

        // 已优惠的价格
        preferentialPrice.observe(viewLifecycleOwner) {
            if (preferentialPrice.value == 0.0) binding.preferentialPrice.text = ""
            else binding.preferentialPrice.text = "已优惠¥${preferentialPrice.value}"
        }

        // Returning true consumes every touch, so the radio never toggles itself. On press a
        // focusable radio is checked, which reaches the radioGroup listener; a non-focusable one
        // only shows the non_point toast.
        binding.radioPoint.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.radioPoint.isFocusable) {
                    binding.radioPoint.isChecked = true
                } else {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.non_point), Toast.LENGTH_SHORT).show()
                }
            }
            return@setOnTouchListener true
        }
        // Works the same way as the points radio, using the focusable flag set in onCreate and the
        // non_coupon toast.
        binding.radioCoupon.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.radioCoupon.isFocusable) {
                    binding.radioCoupon.isChecked = true
                } else {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.non_coupon), Toast.LENGTH_SHORT).show()
                }
            }
            return@setOnTouchListener true
        }

        // 积分展示
        usePoint.observe(viewLifecycleOwner) {
            val availableText = "可用"
            val pointText = "积分"
            val yuanSign = "¥"
            val deductText = "抵扣"

            // 100 points count as one currency unit, so 999 points show a deduction of 9.99.
            val negotiationVal = usePoint.value!!.toDouble() / 100

            binding.pointShow.text = Html.fromHtml(MessageFormat.format("<font color=\"#9E9E9E\">$availableText</font><font color=\"#323232\" font-weight=\"bold\">{0}$pointText</font><font color=\"#9E9E9E\">$deductText</font><font color=\"#EA5675\" font-weight=\"bold\">$yuanSign{1}元</font>", usePoint.value.toString(), negotiationVal), Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            binding.pointShow.visibility = View.VISIBLE
        }

        // 观察支付宝预览订单信息
        aliPayInfo.observe(viewLifecycleOwner) {
            // The payload arrives as a Gson LinkedTreeMap, so fields are read by key. The dialog
            // is closed before the payment app starts, and nothing is launched when aliForm is
            // missing.
            if (aliPayInfo.value != null) {
                close()
                val params = aliPayInfo.value!!.payInfo as LinkedTreeMap<String, Any>
                val aliForm = params["aliForm"] as String?
                if (aliForm != null) {
                    alipayService.pay(
                        requireActivity(), aliForm
                    )
                }
            }
        }

        // 观察微信预览订单信息
        wxPayInfo.observe(viewLifecycleOwner) {
            Log.i(ConfirmOrderDialog::class.java.simpleName, "wxPayInfo返回数据情况 ${wxPayInfo.value}")
            if (wxPayInfo.value != null) {
                close()
                val params = wxPayInfo.value!!.payInfo as LinkedTreeMap<String, Any>
                // Copies fields from the pay-info map into the WeChat PayReq: mchId becomes
                // partnerId and payPackage becomes prepayId. packageValue is the fixed
                // "Sign=WXPay" that WeChat app payment requests use.
                val req = PayReq()
                req.appId = params["appId"] as String?
                req.partnerId = params["mchId"] as String?
                req.prepayId = params["payPackage"] as String?
                req.packageValue = "Sign=WXPay"
                req.nonceStr = params["nonceStr"] as String?
                req.timeStamp = params["timeStamp"] as String?
                req.sign = params["paySign"] as String?

                val extData = JSONObject()
                // The WeChat SDK returns extData with the payment response, so outTradeNo travels
                // back with the result.
                extData.put("outTradeNo", wxPayInfo.value!!.outTradeNo)
                extData.put("yqqNo", "")

                req.extData = extData.toString()

                // sendReq returns false when the request could not be handed to WeChat, and that
                // is reported with a toast.
                val isSendSucc = wxApi.sendReq(req)
                if (!isSendSucc) {
                    Toast.makeText(requireContext(), "请检查系统是否安装微信", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // 银联支付，预览订单信息
        unionPayAppPayInfo.observe(viewLifecycleOwner) {
            if (unionPayAppPayInfo.value != null) {
                close()
                // The transaction number and outTradeNo are passed to UnionPayProxyActivity. It is
                // launched through MainActivity's launcher, so the host activity must be
                // MainActivity for the cast to succeed.
                val params = unionPayAppPayInfo.value!!.payInfo as LinkedTreeMap<String, Any>
                val tn = params["tn"] as String
                val intent = Intent(requireContext(), UnionPayProxyActivity::class.java)
                intent.putExtra("tn", tn)
                intent.putExtra("mode", "00")
                intent.putExtra(
                    "origin_outTradeNo",
                    unionPayAppPayInfo.value!!.outTradeNo
                )
                (requireActivity() as MainActivity).unionPayProxyLauncher.launch(intent)
            }
        }

        return binding.root
    }

    /**
     * 选择优惠券
     */
    private fun selectedCoupon() {
        binding.radioCoupon.isChecked = true
        // Subtracts the coupon's value directly. Price 10 with a coupon value of 3.0 gives
        // payPrice 7.0 and preferentialPrice 3.0.
        payPrice.value =
            NumberUtils.decimalFormat.format(checkNotNull(chargeViewModel).product.value!!.price - checkNotNull(useCoupon.value).value)
                .toDouble()
        preferentialPrice.value = checkNotNull(useCoupon.value).value
        selected = DiscountSelected.coupon
    }

    /**
     * 选择积分抵扣
     */
    private fun selectedPoint() {
        // Needs usePoint to have been set in onCreate. Price 10 with 999 points gives 10 − 9.99 =
        // 0.01 to pay and 9.99 off.
        payPrice.value =
            NumberUtils.decimalFormat.format(checkNotNull(chargeViewModel).product.value!!.price - usePoint.value!! / 100.0)
                .toDouble()
        binding.radioPoint.isChecked = true
        selected = DiscountSelected.point
        preferentialPrice.value = usePoint.value!!.toDouble() / 100
    }

    /**
     * 不选择优惠
     */
    private fun selectedNull() {
        binding.radioNull.isChecked = true
        // Resets to the list price with nothing taken off, and clears selected so the order
        // carries no discount kind.
        payPrice.value = checkNotNull(chargeViewModel).product.value!!.price
        preferentialPrice.value = 0.0
        selected = null
    }

    /**
     * 选择首单优惠
     */
    private fun selectedFirstDiscount(product: Product) {
        // Replaces the list price with firstPrice and leaves selected and the radios untouched.
        // Price 10 with firstPrice 8 gives 2.0 off.
        payPrice.value = product.firstPrice
        preferentialPrice.value =
            NumberUtils.decimalFormat.format(product.price - product.firstPrice.toDouble())
                .toDouble()
    }

    /**
     * 获取订单服务
     */
    internal val orderService : OrderService
        get() = (requireActivity().application as MyApplication).orderService

    /**
     * 获取支付宝服务
     */
    private val alipayService : AlipayService
        get() = (requireActivity().application as MyApplication).alipayService
}
