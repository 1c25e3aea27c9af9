/*
 * Shows the details of one order and the actions the user can take on it. onCreate inflates the
 * binding, looks up the services and attaches click listeners. onCreateView registers observers on
 * four LiveData fields. onResume starts a load into orderDetail, keyed by outTradeNo or else by
 * yqqNo. The orderDetail observer fills every view and may start the USSD info load and the
 * complaint load. Those loads feed carrierInfo and complainOrder, whose observers update the pin
 * dialog and the complaint section. onClick sends dispute, customer service, repayment and invoice
 * clicks to dialogs, coroutines or PayUtils, based on the loaded order.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.DialogBatchOrderDownBinding
import com.norsavel.globalcharge.databinding.OrderDetailBinding
import com.norsavel.globalcharge.model.entities.ComplainStatus
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.DiscountSelected
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.entities.OrderStatus
import com.norsavel.globalcharge.model.entities.Payment
import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.model.entities.vo.CarrierUssdInfoVO
import com.norsavel.globalcharge.service.CarrierService
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.util.GlobalDateUtils
import com.norsavel.globalcharge.util.NumberUtils
import com.norsavel.globalcharge.util.PayUtils
import com.norsavel.globalcharge.util.SingleClickListener
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.dialog.DisputeDialog
import com.norsavel.globalcharge.view.dialog.InvoiceDialog
import com.norsavel.globalcharge.view.dialog.LoadingDialog
import com.norsavel.globalcharge.view.dialog.PinCodeDialog
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.text.MessageFormat
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.apache.commons.lang3.StringUtils

/**
 * Acts as the click listener for its own buttons, which is why onClick compares view ids against
 * binding fields.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class UserOrderDetailFragment : Fragment(), View.OnClickListener {

    /**
     * WeChat API handle taken from the application, used both to open customer service chat and to
     * repay WeChat orders.
     */
    private lateinit var api: IWXAPI
    /**
     * Scoped to the activity, so its loading flag is shared with other fragments and is set when a
     * complaint is started.
     */
    internal val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })
    /**
     * Evaluated on every access through the parent fragment's activity, so this fragment must be
     * hosted inside a parent fragment or requireParentFragment throws.
     */
    private val alipayService get() = (requireParentFragment().requireActivity().application as MyApplication).alipayService

    /**
     * Filled by the loaders launched in onResume; each emission rebuilds the whole detail view.
     */
    internal val orderDetail:MutableLiveData<Order?> = MutableLiveData()
    /**
     * A non-null value reveals the complaint section and starts the complaint launcher.
     */
    internal val complainOrder:MutableLiveData<UserComplain?> = MutableLiveData()
    /**
     * Its text is copied as-is into complainDateDynamic on each change.
     */
    internal val complainTimer:MutableLiveData<String> = MutableLiveData()

    /**
     * Starts as true, so the loading dialog appears as soon as the observer is attached in
     * onCreateView; the order observer is the only place that posts false.
     */
    private val dialogLoading = MutableLiveData(true)
    /**
     * A single dialog instance is shown and dismissed by the dialogLoading observer under the tag
     * "loading".
     */
    private val dialog = LoadingDialog()
    /**
     * Passed to PinCodeDialog and filled in the background by CarrierUssdInfoLoader.
     */
    internal val carrierInfo: MutableLiveData<CarrierUssdInfoVO> = MutableLiveData()

    /**
     * Created in onCreate rather than onCreateView, so the getter below throws if used before
     * onCreate runs.
     */
    private var _binding: OrderDetailBinding? = null
    private val binding get() = _binding!!
    private var countryService: CountryService? = null
    internal var carrierService: CarrierService? = null
    internal var orderService: OrderService? = null
    /**
     * Keeps the USSD info load and the automatic pin dialog to the first emission, because
     * orderDetail is reloaded on every onResume.
     */
    private var pinDataInit = false


    /**
     * Inflates the binding here so click listeners can be wired before any view exists; both the
     * parent fragment's activity and this fragment's activity must be MainActivity or
     * MyApplication casts would fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = OrderDetailBinding.inflate(layoutInflater)
        api = (requireActivity().application as MyApplication).wxapi
        (parentFragment?.activity as MainActivity).hideBottomNav()
        countryService = (requireParentFragment().requireActivity().application as MyApplication).countryService
        carrierService = (requireParentFragment().requireActivity().application as MyApplication).carrierService
        orderService = (requireParentFragment().requireActivity().application as MyApplication).orderService
        binding.disputeOrder.setOnClickListener(this)
        binding.disputeService.setOnClickListener(this)
        binding.submitOrder.setOnClickListener(this)
        binding.generateInvoice.setOnClickListener(this)
        // The batch export button opens a centered dialog; SingleClickListener wraps both this
        // button and the dialog's download button.
        binding.batchOrderOutput.setOnClickListener(SingleClickListener {

            // A new dialog is built on every click, and the local binding shadows the fragment's
            // binding inside this lambda.
            val dialog = Dialog(requireActivity())
            val binding = DialogBatchOrderDownBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)

            // The handler receives the dialog's own binding, this fragment and the dialog, so it
            // can read the dialog's inputs and close it.
            binding.downButton.setOnClickListener(SingleClickListener(onSafeClick = BatchDownloadClickHandler(binding, this@UserOrderDetailFragment, dialog)))

            val window = dialog.window!!
            window.setGravity(Gravity.CENTER)
            window.setLayout(999, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()

        })
    }

    /**
     * Returns the root inflated in onCreate instead of using the inflater argument.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs on every order emission, including a null one.
        orderDetail.observe(viewLifecycleOwner, {

            // Hides the loading dialog even when the order is null, so a failed load does not
            // leave it on screen.
            dialogLoading.postValue(false)
            val order = orderDetail.value
            if (order != null) {

                // get ordered country
                val country = countryService!!.getCountry(order.countryCode)!!

                // binding order pay price
                binding.payPrice.text = "-" + NumberUtils.decimalFormat.format(order.payPrice * order.orderCount)

                // out trade no
                binding.outTradeNo.text = order.outTradeNo

                // date
                binding.orderDetailDate.text = GlobalDateUtils.convertLocalZone(
                        order.created, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

                // phone
                val multiOrder = order.orderCount > 1
                // Batch orders hide the single number and show a button listing all phones, plus
                // the export button.
                if (multiOrder) {

                    binding.batchNumberButton.visibility = View.VISIBLE
                    binding.orderDetailNumber.visibility = View.GONE
                    binding.batchOrderOutput.visibility = View.VISIBLE
                    binding.batchNumberButton.setOnClickListener(SingleClickListener(onSafeClick = BatchPhoneClickListener(this, order, country)))

                } else {

                    // A single order shows its account directly as the phone number.
                    val composedPhone = order.account
                    binding.orderDetailNumber.text =  composedPhone
                    binding.batchNumberButton.visibility = View.GONE

                }

                // product details
                binding.orderDetailBody.text = order.body.replace("\n", " ")
                // The order body's newlines are replaced by spaces in the line above so it fits a
                // single text line.
                binding.orderDetailCarrierName.text = order.carrier

                // For batch orders the counts and amounts come from the phone lists; for example,
                // payPrice 10 with 2 success and 1 fail gives a success line of 20 and a refund
                // line of 10, both formatted by NumberUtils.decimalFormat. The processing line
                // replaces {6} only when processingPhones is not empty, otherwise {6} becomes an
                // empty string.
                val price = if (order.orderCount > 1) {
                    MessageFormat.format("<font color=\"#257AE7\">成功{0}笔(消费{1} {2})</font><br/><font color=\"#FF464A\">失败{3}笔(退款{4} {5})</font><br/>{6}",
                            order.successPhones.size,
                            (NumberUtils.decimalFormat.format(order.successPhones.size * order.payPrice)),
                            requireContext().getString(R.string.currency_name),
                            order.failPhones.size,
                            (NumberUtils.decimalFormat.format(order.failPhones.size * order.payPrice)),
                            requireContext().getString(R.string.currency_name),
                            if (order.processingPhones.isNotEmpty())
                                ("<font color=\"#FFCD2B\">充值中" + order.processingPhones.size +
                                        "笔(" + (NumberUtils.decimalFormat.format(order.processingPhones.size * order.payPrice)) + " " + requireContext().getString(R.string.currency_name) +")</font>"
                                ) else ""
                    )
                } else { order.payPrice.toString() + requireContext().getString(R.string.currency_name) }
                // CSS colour parsing lets the font colour attributes in the batch text take
                // effect; the single-order string has no markup and passes through unchanged.
                binding.orderDetailPayPrice.text = Html.fromHtml(price, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                binding.orderDetailCurrency.text = requireContext().getString(R.string.currency_word)

                // status
                if (order.orderCount > 1) {

                    // A batch counts as finished only when success plus fail equals orderCount;
                    // for example, 3 orders with 2 success and 0 fail still show the processing
                    // label.
                    var status: String
                    if (order.successPhones.size + order.failPhones.size == order.orderCount) {
                        status = "处理完毕"
                    } else {
                        status = "处理中"
                    }
                    binding.orderDetailStatus.text = status

                } else {

                    // Single orders take their label and hex colour from the status enum;
                    // Color.parseColor throws IllegalArgumentException on a malformed colour
                    // string.
                    binding.orderDetailStatus.text = order.status.cName
                    binding.orderDetailStatus.setTextColor(Color.parseColor(order.status.color))

                }

                // fail reason
                if (OrderStatus.fail == order.status && order.message != null && order.orderCount == 1) {

                    // Shown only for single failed orders that carry a message.
                    binding.failReasonLayout.visibility = View.VISIBLE
                    binding.failReasonMessage.text = order.message
                    binding.failReasonMessage.setTextColor(Color.parseColor("#FF464A"))

                }

                //total benefit
                if (order.selected == null && !order.firstDiscount) {

                    // Without a selected discount or a first-order discount, no amount is
                    // computed.
                    binding.orderDetailBenefit.text = requireContext().getString(R.string.no_benefit)

                } else {

                    // The saving is originalPrice minus payPrice, for example 12 - 10 = 2. The
                    // label depends on selected: point, then coupon, and otherwise first discount,
                    // which also covers selected == null with firstDiscount true.
                    val benefitPrice = NumberUtils.decimalFormat.format(order.originalPrice - order.payPrice)
                    binding.orderDetailBenefit.text = if (DiscountSelected.point == order.selected) {
                        requireContext().getString(R.string.order_point)+ ":"+ benefitPrice

                    } else if (DiscountSelected.coupon == order.selected) {
                        requireContext().getString(R.string.order_coupon)+ ":" + benefitPrice

                    } else {
                        requireContext().getString(R.string.order_first_discount)+ ":"+ benefitPrice
                    }
                }

                // pin code if applicable
                if (!StringUtils.isNoneBlank(order.pinCode) || multiOrder) {

                    // Hidden when pinCode is null, empty or whitespace, and always hidden for
                    // batch orders.
                    binding.orderDetailPinInfo.visibility = View.GONE

                } else {

                    // On the first emission only, the USSD info is loaded on the IO dispatcher
                    // into carrierInfo and the pin dialog opens by itself; later emissions only
                    // re-wire the click.
                    if (!pinDataInit) {
                        GlobalScope.launch(Dispatchers.IO) {
                            CarrierUssdInfoLoader(this@UserOrderDetailFragment, order).load()
                        }
                        pinInfoDialog(order, country)
                    }
                    binding.orderDetailPinInfo.visibility = View.VISIBLE
                    binding.orderDetailPinInfo.setOnClickListener{
                        pinInfoDialog(order, country)
                    }
                    // Set after the first pass so that reloads from onResume do not reopen the
                    // dialog.
                    pinDataInit = true

                }

                // The complaint is loaded only for orders flagged as complained, and the main
                // thread waits inside runBlocking until launchComplain returns.
                if (order.complain) {
                    // runBlocking holds the main thread until the complaint load is launched.
                    runBlocking {
                        ComplainOrderLauncher(this@UserOrderDetailFragment, order).launchComplain()
                    }
                }

                // Single orders that succeeded or are still processing can be disputed; only
                // successful ones also get the invoice button.
                if ((OrderStatus.success == order.status || OrderStatus.processing == order.status) && !multiOrder) {

                    binding.disputeOrder.visibility = View.VISIBLE
                    if (OrderStatus.success == order.status) {
                        binding.generateInvoice.visibility = View.VISIBLE
                    }

                }

                // if apply vat tax
                if(country.tax) {

                    // The VAT remark fills the format string with the country's cname and
                    // taxValue.
                    binding.layoutRemark.visibility = View.VISIBLE
                    binding.orderDetailRemarkInfo.text = MessageFormat.format(requireContext().getString(R.string.order_detail_vat_tips),
                    (country.cname), country.taxValue)

                }

                // The repay button appears only for orders still in the new_order state.
                if (OrderStatus.new_order == order.status) {
                    binding.submitOrder.visibility = View.VISIBLE
                } else {
                    binding.submitOrder.visibility = View.GONE
                }

            }

            (requireActivity() as AppCompatActivity).setSupportActionBar(binding.orderDetailToolbar)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
            // Runs after the order block, so the toolbar and white status bar are set even when
            // the order is null.
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
            requireActivity().window.statusBarColor = Color.WHITE

        })

        // The value is never null here because it starts as true and only false is ever posted.
        dialogLoading.observe(viewLifecycleOwner, {
            if (dialogLoading.value!!) {
                dialog.show(parentFragmentManager, "loading")
            } else {
                dialog.dismiss()
            }
        })

        // Fills the complaint section once a complaint arrives from the launcher.
        complainOrder.observe(viewLifecycleOwner, {

            if (complainOrder.value != null) {

                binding.orderDetailComplainLinear.visibility = View.VISIBLE
                binding.orderDetailComplainStatus.text = complainOrder.value!!.status.cName

                // The complaint button is offered only for FINISHED or PROCESSING complaints and
                // routes back into onClick's dispute branch.
                if (ComplainStatus.FINISHED == complainOrder.value!!.status || ComplainStatus.PROCESSING == complainOrder.value!!.status) {
                    binding.orderDetailComplainButton.visibility = View.VISIBLE
                    binding.orderDetailComplainButton.setOnClickListener(this)
                }

                binding.complainDate.visibility = View.VISIBLE
                binding.disputeOrder.text = "投诉详情"
                // Relabels the dispute button to complaint details and hands the complaint to
                // UserOrderDetailComplainLauncher, blocking the main thread until start returns.
                runBlocking { UserOrderDetailComplainLauncher(this@UserOrderDetailFragment, complainOrder.value!!).start() }

            }

        })

        // Mirrors whatever text the complaint launcher posts into the dynamic date view.
        complainTimer.observe(viewLifecycleOwner, {
            binding.complainDateDynamic.text = complainTimer.value
        })

        return binding.root
    }

    /**
     * Reloads on every resume, preferring outTradeNo over yqqNo; if both are blank nothing loads
     * and the loading dialog stays shown.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as MainActivity).supportActionBar?.show()

        val outTradeNo = UserOrderDetailFragmentArgs.fromBundle(requireArguments()).outTradeNo
        val yqqNo = UserOrderDetailFragmentArgs.fromBundle(requireArguments()).yqqNo

        if(StringUtils.isNoneBlank(outTradeNo)){

            GlobalScope.launch(Dispatchers.Main) {
                loadUserOrderDetailByTradeNo(globalViewModel, true, orderDetail, this@UserOrderDetailFragment, outTradeNo)
            }

        } else if(StringUtils.isNoneBlank(yqqNo)){

            GlobalScope.launch(Dispatchers.Main) {
                loadUserOrderDetailByYqqNo(globalViewModel, true, orderDetail, this@UserOrderDetailFragment, yqqNo)
            }

        }

    }

    /**
     * Dispatches by view id; a null view is ignored.
     */
    override fun onClick(v: View?) {

        if(v != null) {

            // The dispute button and the complaint button share one branch.
            val dispute = v.id == binding.disputeOrder.id || v.id == binding.orderDetailComplainButton.id
            if (dispute) {

                // Throws if clicked before the order has loaded. An order without a complaint
                // starts one through OnClickComplainCoroutine on the main dispatcher; otherwise
                // the existing complaint opens in DisputeDialog.
                if (!orderDetail.value!!.complain) {

                    globalViewModel.loading.postValue(true)
                    runBlocking { GlobalScope.launch(Dispatchers.Main) { OnClickComplainCoroutine(this@UserOrderDetailFragment, v).run() } }

                } else {
                    // complainOrder may not be loaded yet when the order detail has just been observed,
                    // so value may be null.
                    if (complainOrder.value != null) {
                        DisputeDialog(complainOrder.value!!, orderService, globalViewModel).show(parentFragmentManager, "disputeDialog")
                    }

                }
            } else if (v.id == binding.disputeService.id) {

                // open customer service chat requires a minimum WeChat SDK level
                if (api.wxAppSupportAPI >= 671090490) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID"
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                    api.sendReq(req)
                }

            } else if (v.id == binding.submitOrder.id) {

                // Repayment uses the order's yqqNo and the channel it was originally paid through;
                // an unknown channel only shows a toast.
                val payment = orderDetail.value!!.payment
                val yqqOrderNo = orderDetail.value!!.yqqNo

                if (Payment.ali_pay == payment) {
                    PayUtils.alipayAgainPay(yqqOrderNo, orderService!!, alipayService, requireActivity())
                } else if (Payment.wc_pay == payment) {
                    PayUtils.wxAgainPay(yqqOrderNo, orderService!!, api, requireActivity())
                } else if (Payment.union_pay == payment) {
                    // Union pay needs the host activity as MainActivity, so the cast throws in any
                    // other activity.
                    PayUtils.unionAgainPay(yqqOrderNo, orderService!!, requireActivity() as MainActivity)
                } else {
                    Toast.makeText(context, "没有对应的支付渠道", Toast.LENGTH_SHORT).show()
                }

            } else if(v.id == binding.generateInvoice.id) {
                // The country may be null here because getCountry is not forced non-null in this
                // branch, and it is passed that way to InvoiceDialog.
                val order = orderDetail.value
                val country = countryService!!.getCountry(orderDetail.value!!.countryCode)
                InvoiceDialog(order, country).show(parentFragmentManager,"invoiceDialog")
            }

        }
    }

    /**
     * Callers reach this only when pinCode is not blank, which keeps the non-null assertion from
     * throwing. The carrierInfo LiveData itself is passed rather than its current value, so the
     * dialog can receive what the background loader posts later.
     */
    private fun pinInfoDialog(order:Order, country: Country){
        PinCodeDialog(order.pinCode!!, country, carrierInfo, this).show(parentFragmentManager, "pinCodeDialog")
    }
}
