/*
 * Shows a user's orders in a RecyclerView, one row per order followed by a footer row that reports
 * whether more pages can load. Binding fills each row from an Order and attaches handlers that
 * open the order detail, show a PIN dialog, retry payment through the order's payment channel, or
 * close an unpaid order after confirmation. Paging code adds each new page with iteratorPage and
 * calls setHasMore, which the footer reads the next time it is bound. After a close request, the
 * refreshed order comes back through waitCloseOrder, which swaps it into the list by outTradeNo.
 */
package com.norsavel.globalcharge.view.adapters

import android.app.AlertDialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.MobileNavigationDirections
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ItemFooterBinding
import com.norsavel.globalcharge.databinding.ItemOrderBinding
import com.norsavel.globalcharge.model.entities.DiscountSelected
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.entities.OrderStatus
import com.norsavel.globalcharge.model.entities.Payment
import com.norsavel.globalcharge.model.entities.UssdType
import com.norsavel.globalcharge.model.entities.vo.CarrierUssdInfoVO
import com.norsavel.globalcharge.service.AlipayService
import com.norsavel.globalcharge.service.CarrierService
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.util.GlobalDateUtils
import com.norsavel.globalcharge.util.NumberUtils
import com.norsavel.globalcharge.util.PayUtils
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.dialog.PinCodeDialog
import com.norsavel.globalcharge.view.fragments.dashboard.UserOrderFragment
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.IOException
import java.text.MessageFormat
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.apache.commons.lang3.StringUtils
import com.norsavel.globalcharge.exception.ConstantFault
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Positions 0 to orders.size-1 map directly onto orders, and the position after the last order is
 * the footer, so orders must only change through methods that notify the adapter.
 */
class OrderItemAdapter(
    private val fragment: UserOrderFragment,
    var orders: ArrayList<Order>,
    private val carrierService: CarrierService,
    private val orderService: OrderService,
    private val globalViewModel: GlobalViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Is read only when the footer is bound, so setHasMore should run before iteratorPage, whose
     * notifyDataSetChanged rebinds the footer.
     */
    private var hasMore = true
    /**
     * Is assigned in onCreateViewHolder, so it is set before any row's payment handler can read
     * it.
     */
    private lateinit var wxApi : IWXAPI

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Is reassigned from the application on every holder creation, so every holder reads the
        // same instance.
        wxApi = (fragment.requireActivity().application as MyApplication).wxapi;

        // viewType comes from getItemViewType: NORMAL_TYPE for order rows, anything else for the
        // footer.
        return if (viewType == NORMAL_TYPE) {
            val binding = ItemOrderBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
            OrderHolder(binding)
        } else {
            val binding = ItemFooterBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
            FootHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderHolder) {
            val order = orders[position]
            // An orderCount of 1 is a single-number recharge; any other count is treated as a
            // batch and summarised by outcome counts.
            if (order.orderCount == 1) {
                holder.phoneNumber.text = "+" + order.account
            } else {
                // The processing part is left out when no phones are processing; with 2
                // processing, 3 successful and 1 failed, all three counts appear in the label.
                holder.phoneNumber.text = MessageFormat.format("批量充值（{0}成功{1}笔，失败{2}笔）",
                    if(order.processingPhones.isEmpty()) "" else "充值中"+order.processingPhones.size+"笔，",
                    order.successPhones.size, order.failPhones.size)
            }
            holder.orderBody.text = order.body.replace("\n", " ")
            // created is converted to the device's local time zone before it is formatted.
            holder.orderDate.text = GlobalDateUtils.convertLocalZone(order.created, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            holder.orderTradeNo.text = order.outTradeNo
            // Batch orders hide the status, since their outcome is already given in the
            // phone-number label.
            if (order.orderCount == 1) {
                holder.status.visibility = View.VISIBLE
                holder.status.text = order.status.cName
                holder.status.setTextColor(Color.parseColor(order.status.color))
            } else {
                holder.status.visibility = View.GONE
            }
            holder.payPrice.text = fragment.requireContext().getString(R.string.resume_price) + " : " +
                    fragment.requireContext().getString(R.string.currency) + order.payPrice

            holder.itemView.setOnClickListener {
                val fragment = MobileNavigationDirections
                    .actionNavigationHomeToUserOrderDetailFragment("", order.outTradeNo)
                holder.itemView.findNavController().navigate(fragment)
            }
            // The benefit row appears when a point or coupon discount was chosen or the
            // first-order discount applied; with originalPrice 50 and payPrice 45 it shows minus
            // currency 5.
            if (order.selected == null && !order.firstDiscount) {
                holder.benefitType.visibility = View.GONE
                holder.benefitPrice.visibility = View.GONE
            } else {
                holder.benefitType.visibility = View.VISIBLE
                holder.benefitPrice.visibility = View.VISIBLE
                val discountMount = NumberUtils.decimalFormat.format(order.originalPrice - order.payPrice)
                holder.benefitPrice.text = "-" + fragment.requireContext().getString(R.string.currency) + discountMount
                // Labels are checked in this order: point, then coupon, then first-order discount.
                if (DiscountSelected.point == order.selected) {
                    holder.benefitType.text = fragment.requireContext().getString(R.string.order_point)+":"
                } else if (DiscountSelected.coupon == order.selected) {
                    holder.benefitType.text = fragment.requireContext().getString(R.string.order_coupon)+":"
                } else if (order.firstDiscount) {
                    holder.benefitType.text = fragment.requireContext().getString(R.string.order_first_discount)+":"
                }
            }
            // The PIN button appears only for successful orders whose pinCode is not blank, which
            // is why pinCode!! below does not throw.
            if (StringUtils.isNoneBlank(order.pinCode)
                && OrderStatus.success == order.status
            ) {
                holder.pinInfo.visibility = View.VISIBLE
                holder.pinInfo.setOnClickListener {
                    // Each click creates a new LiveData, and the dialog observes it for the
                    // carrier's PIN USSD details.
                    val carrierUssdInfo: MutableLiveData<CarrierUssdInfoVO>  = MutableLiveData()
                    // runBlocking returns as soon as the launch is scheduled, not when the fetch
                    // finishes, so the dialog opens at once and fills in when postValue arrives.
                    runBlocking {
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                carrierUssdInfo.postValue(carrierService.getCarrierUssdInfo(order.carrierId, UssdType.PIN))
                            } catch (e: IOException) {
                                // ConnectException is a SocketException subclass, so it must be
                                // matched first or it would be reported as an unknown host.
                                when (e) {
                                    is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                                    is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                                    else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                                }
                            }
                        }
                    }
                    // Looked up synchronously on the main thread through the application-level
                    // service.
                    val country = countryService.getCountry(order.countryCode)
                    PinCodeDialog(order.pinCode!!, country, carrierUssdInfo, fragment).show(fragment.parentFragmentManager, "pinCodeDialog")
                }
                holder.pinTips.visibility = View.VISIBLE
            } else {
                holder.pinInfo.visibility = View.GONE
                holder.pinTips.visibility = View.GONE
            }

            // Runs after the status is set, so an open complaint overrides the status text and
            // colour; for batch orders the status view is still hidden.
            if (order.complain) {
                holder.status.text = fragment.requireContext().getString(R.string.dispute_status_processing)
                holder.status.setTextColor(Color.parseColor(OrderStatus.processing.color))
            }

            // Only unpaid new orders show the pay-again and close buttons.
            if (order.status == OrderStatus.new_order) {
                holder.waitOrderSubmit.visibility = View.VISIBLE
                holder.closeOrder.visibility = View.VISIBLE
            } else {
                holder.waitOrderSubmit.visibility = View.GONE
                holder.closeOrder.visibility = View.GONE
            }

            holder.waitOrderSubmit.setOnClickListener {
                val yqqNo = order.yqqNo
                val payment = order.payment
                // Dispatches on the stored payment channel; an unknown or missing channel only
                // shows a toast.
                if (Payment.ali_pay == payment) {
                    PayUtils.alipayAgainPay(yqqNo, orderService, alipayService, fragment.requireActivity())
                } else if (Payment.wc_pay == payment) {
                    PayUtils.wxAgainPay(yqqNo, orderService, wxApi, fragment.requireActivity())
                } else if (Payment.union_pay == payment) {
                    PayUtils.unionAgainPay(yqqNo, orderService, fragment.requireActivity() as MainActivity)
                } else {
                    Toast.makeText(fragment.context, "没有对应的支付渠道", Toast.LENGTH_SHORT).show()
                }
            }

            holder.closeOrder.setOnClickListener {
                // Closing needs confirmation; the negative button just dismisses the dialog.
                val dialog = AlertDialog.Builder(fragment.context)
                dialog.setMessage("是否确认取消订单")
                    .setTitle("取消订单")
                    .setPositiveButton("确定") { _, _ ->
                    globalViewModel.loading.postValue(true)
                    runBlocking {
                        // Runs on the main dispatcher, so the service calls must suspend rather
                        // than block, and the toast can be shown directly from the catch block.
                        GlobalScope.launch(Dispatchers.Main) {
                            try {
                                // Closing comes first, then the order is fetched again so the row
                                // shows its new status; a null detail leaves the row unchanged.
                                orderService.closeOrder(order.yqqNo)
                                orderService.getUserOrderDetail(order.outTradeNo)?.let { waitCloseOrder(it) }
                            } catch (e: IOException) {
                                Toast.makeText(fragment.context, "取消订单失败", Toast.LENGTH_SHORT).show()
                            } finally {
                                // Clears the loading flag whether the close succeeded or threw, so
                                // the spinner never stays on after an IOException.
                                globalViewModel.loading.postValue(false)
                            }
                        }
                    }
                }.setNegativeButton("取消") { _, _ ->
                    // do nothing
                }
                val create = dialog.create()
                    create.show()
            }

        } else if (holder is FootHolder) {
            // Only the no-more-data state is applied here; while hasMore is true the footer keeps
            // its layout defaults.
            if (!hasMore) {
                holder.progressBar.visibility = View.GONE
                holder.footer.text = "没有更多数据了"
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 rows and no footer; 10 orders give 11 rows with the footer at
        // position 10.
        return if (orders.isEmpty()) orders.size else orders.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Uses itemCount, so the last position is always the footer whenever the list is not
        // empty.
        return if (position == itemCount - 1) FOOT_TYPE else NORMAL_TYPE
    }

    /**
     * Caches the bound views once per holder so binding does not look them up again for each
     * recycled row.
     */
    class OrderHolder(view: ItemOrderBinding) : RecyclerView.ViewHolder(view.root) {
        val phoneNumber = view.phoneNumber
        val orderBody = view.orderBody
        val orderDate = view.orderDate
        val orderTradeNo = view.orderTradeNo
        val status = view.status
        val payPrice = view.payPrice
        val benefitType = view.benefitType
        val benefitPrice = view.benefitPrice
        val pinInfo = view.pinInfo
        val waitOrderSubmit = view.waitOrderSubmit
        val closeOrder = view.closeOrder
        val pinTips = view.pinTips
    }

    class FootHolder(view: ItemFooterBinding) : RecyclerView.ViewHolder(view.root) {
        val progressBar = view.pbFooterProgressBar
        val footer = view.tvFooter
    }

    /**
     * Is resolved from the application on every access; requireActivity throws if the fragment is
     * no longer attached.
     */
    private val alipayService: AlipayService
        get() = (fragment.requireActivity().application as MyApplication).alipayService

    private val countryService: CountryService
        get() = (fragment.requireActivity().application as MyApplication).countryService



    /**
     * Appends the page in place and refreshes every row, including the footer, so a hasMore change
     * takes effect here.
     */
    fun iteratorPage(pageOrders: List<Order>) {
        orders.addAll(pageOrders)
        notifyDataSetChanged()
    }

    fun waitCloseOrder(order: Order) {
        // Replaces every entry whose outTradeNo matches and refreshes all rows for each match; if
        // nothing matches, the list stays unchanged.
        orders.withIndex()
            .forEach{ (index,ele) ->
                if (order.outTradeNo == ele.outTradeNo) {
                    orders[index] = order
                    notifyDataSetChanged()
                }
            }
    }

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks.
     */
    companion object {
        const val NORMAL_TYPE = 0
        const val FOOT_TYPE = 1
    }

}
