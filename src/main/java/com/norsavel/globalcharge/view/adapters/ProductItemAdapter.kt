/*
 * Shows a grid of recharge products as bordered cards. Each card shows its price, badge and any
 * discounted price, and a tap opens the matching purchase flow. productList works out each
 * product's discount from the point or coupon switch in ChargeViewModel before it stores and
 * redraws the list. onBindViewHolder reads those discount fields and the user's first-charge flag
 * to style each card. clickHolder holds the one card that is highlighted, so the next tap can
 * reset it. For proxy users, a sentinel product with id -1 is appended as a batch-recharge entry,
 * and binding gives it its own layout and navigation.
 */
package com.norsavel.globalcharge.view.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.MobileNavigationDirections
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.ItemProductLayoutBinding
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.entities.ProductType
import com.norsavel.globalcharge.model.entities.UnitValidity
import com.norsavel.globalcharge.model.network.response.UserCurrentState
import com.norsavel.globalcharge.util.CouponUtils
import com.norsavel.globalcharge.util.NumberUtils
import com.norsavel.globalcharge.util.SingleClickListener
import com.norsavel.globalcharge.view.dialog.PinChargeDialog
import com.norsavel.globalcharge.view.dialog.ProductInfoDialog
import com.norsavel.globalcharge.view.fragments.home.tab.ChargeLlFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault

/**
 * The fragment supplies the context, fragment manager and navigation. The two view models supply
 * shared user state, the discount switches and the global loading and error state.
 */
class ProductItemAdapter(private val fragment: Fragment, val chargeViewModel: ChargeViewModel, private val globalViewModel: GlobalViewModel) :
    RecyclerView.Adapter<ProductItemAdapter.ViewHolder>() {

    /**
     * Caches the binding's views that onBindViewHolder restyles each time it binds a card.
     */
    class ViewHolder(view: ItemProductLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        val productName: TextView = view.productName
        val salePrice: TextView = view.salePrice
        val productHot: TextView = view.productHot
        val pinHint: TextView = view.pinHint
        val productContent: LinearLayoutCompat = view.productContent
        val discountPrice: TextView = view.discountPrice
    }

    /**
     * Filled only by productList, which clears and refills this same list object instead of
     * replacing it.
     */
    private var products: MutableList<Product> = ArrayList()

    /**
     * The card highlighted by the last tap, or null. Views are recycled, so it may point at a
     * holder now bound to another product.
     */
    var clickHolder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductLayoutBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Reverts the highlighted card to the normal border and text colours, then forgets it.
     * clickHolder must not be null here, so callers check it first.
     */
    fun cleanClickHolderStyle() {
        val holder = clickHolder!!
        // Padding is read before the background changes and set again after, because a new
        // background drawable can replace the view's padding with its own.
        val pl = holder.productContent.paddingLeft
        val pt = holder.productContent.paddingTop
        val pb = holder.productContent.paddingBottom
        val pr = holder.productContent.paddingRight
        holder.productContent.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.product_border)
        holder.productContent.setPadding(pl, pt, pr, pb)
        holder.productName.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.product_text_color))
        // A struck-through sale price means a discount is shown, so it goes back to grey rather
        // than the normal text colour.
        val struck = holder.salePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0
        holder.salePrice.setTextColor(ContextCompat.getColor(fragment.requireContext(), if (struck) R.color.grey else R.color.product_text_color))
        clickHolder = null

    }

    /**
     * Every branch sets visibility, colours, paint flags and background explicitly, because
     * recycled holders keep the state of whatever was bound before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]

        // This is the sentinel batch-entry product added in productList. It gets a fixed label, no
        // badges and no discount, and its tap navigates instead of opening a dialog.
        if (product.id == -1){
            holder.productName.text = "批充入口"
            holder.discountPrice.visibility = View.GONE
            holder.pinHint.visibility = View.GONE
            holder.productHot.visibility = View.GONE
            holder.salePrice.paintFlags = holder.salePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.salePrice.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.product_text_color))
            holder.productName.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.product_text_color))
            holder.productContent.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.product_border)
            holder.salePrice.text = "多号码一次提交"
            holder.itemView.setOnClickListener {
                // Needs currentCountry to be set; its country code is passed to the batch recharge
                // screen.
                val directions = MobileNavigationDirections.actionNavigationToChargeBatchFragment(chargeViewModel.currentCountry.value!!.countryCode)
                holder.itemView.findNavController().navigate(directions)
            }
            return
        }

        val productName = product.name

        //全局状态的
        val userCurrentState: UserCurrentState = chargeViewModel.userCurrentState.value!!
        val firstChargeUser: Boolean = userCurrentState.firstChargeUser

        //显示原价
        val priceS = "${fragment.requireContext().getString(R.string.sale_price)}${product.price}${fragment.requireContext().getString(R.string.currency_name)}"
        holder.salePrice.text = priceS

        //显示产品名称
        if (ProductType.HF == product.type || ProductType.POSTPAID == product.type) {
            holder.productName.text = productName
        } else {
            var text = "(用完截止)"
            if (product.tips > 0) {
                // This variant carries the closing tags for the font and small tags opened in the
                // fromHtml call below.
                text = "(${product.tips}${product.unitValidity.cName})</small></small></font>"
            }
            holder.productName.text =
                Html.fromHtml("$productName<font><small><small>$text", Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        }

        //显示角标
        if (product.pin) {
            //pin
            holder.pinHint.text = fragment.requireContext().getString(R.string.pin)
            holder.pinHint.visibility = View.VISIBLE
            holder.productHot.visibility = View.GONE
        } else if (product.firstDiscount && firstChargeUser) {
            //首充优惠
            holder.productHot.text = fragment.requireContext().getString(R.string.first_discount)
            holder.pinHint.visibility = View.GONE
            holder.productHot.visibility = View.VISIBLE
        } else if (product.hot) {
            holder.productHot.text = product.hotTips
            holder.pinHint.visibility = View.GONE
            holder.productHot.visibility = View.VISIBLE
        } else {
            holder.pinHint.visibility = View.GONE
            holder.productHot.visibility = View.GONE
        }


        // First-charge pricing takes precedence over a point or coupon discount. A discountPrice
        // is shown only when productList set discountSelected.
        if (product.firstDiscount && firstChargeUser) {
            //是否是首充优惠
            holder.salePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.salePrice.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey))
            holder.discountPrice.visibility = View.VISIBLE
            val text = "${fragment.requireContext().getString(R.string.first_price)}${product.firstPrice}${fragment.requireContext().getString(R.string.currency_name)}"
            holder.discountPrice.text = text
        } else if (product.discountSelected) {
            //是否使用了云币或优惠券抵扣
            holder.salePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.salePrice.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey))
            holder.discountPrice.visibility = View.VISIBLE
            val text = "${fragment.requireContext().getString(R.string.discount_price)}${product.discountPrice}${fragment.requireContext().getString(R.string.currency_name)}"
            holder.discountPrice.text = text
        } else {
            // Clears only the strike-through bit and keeps the other paint flags.
            holder.salePrice.paintFlags = holder.salePrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.salePrice.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.product_text_color))
            holder.discountPrice.visibility = View.GONE
            holder.salePrice.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.product_text_color))
        }

        //基础样式
        holder.productName.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.product_text_color))
        holder.productContent.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.product_border)

        // The tap first moves the highlight to this card, then picks the flow. HF or POSTPAID with
        // pin opens PinChargeDialog; HF or POSTPAID without pin starts a pre-order; any other type
        // opens ProductInfoDialog.
        holder.itemView.setOnClickListener(SingleClickListener {
            //清除上一次点击的样式
            if (clickHolder != null) {
                cleanClickHolderStyle()
            }
            // Lets ChargeLlFragment respond to a product tap with this adapter before the new
            // highlight is applied.
            if (fragment is ChargeLlFragment) {
                fragment.llProductClickHandle(this@ProductItemAdapter)
            }

            // 记录旧值
            val pl = holder.productContent.paddingLeft
            val pt = holder.productContent.paddingTop
            val pb = holder.productContent.paddingBottom
            val pr = holder.productContent.paddingRight

            // 点击的时候显示边框
            holder.productContent.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.product_border_click)
            holder.productContent.setPadding(pl, pt, pr, pb)
            holder.productName.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            holder.salePrice.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))

            //点击时候持有点击样式引用
            clickHolder = holder


            //检查手机号是否为空
            val checkNumberEmpty: Boolean = StringUtils.isBlank(chargeViewModel.phoneNumber.value)

            if (ProductType.HF == product.type ||
                ProductType.POSTPAID == product.type
            ) {
                if (product.pin) {
                    //hf pin
                    val pinDialog = PinChargeDialog(
                        fragment,
                        chargeViewModel.currencyCarrier.value as Carrier?,
                        product,
                        chargeViewModel,
                        globalViewModel
                    )
                    pinDialog.show(fragment.parentFragmentManager, "pinChargeDialog")
                } else {
                    // Publishes the chosen product before the pre-order, so observers of
                    // chargeViewModel.product see it.
                    chargeViewModel.product.postValue(product)
                    //预下单，异常交给全局状态处理
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            // counter is shared by concurrent requests. The spinner turns on only
                            // when the count leaves 0 and off in finally only when it returns to
                            // 0. Example: two overlapping taps count 0→1→2→1→0, so the spinner
                            // stays on until both finish.
                            if (globalViewModel.counter.get() == 0) {
                                globalViewModel.loading.postValue(true)
                            }
                            globalViewModel.counter.incrementAndGet()
                            chargeViewModel.preOrder(product, checkNumberEmpty)
                        } catch (e: IOException) {
                            // Each IO failure is mapped to a ConstantFault and posted to
                            // globalViewModel.error for shared handling. ConnectException,
                            // SocketException and UnknownHostException are checked before the
                            // general IO case.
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
                            // Only the two login-related codes become global faults; any other
                            // business code is rethrown out of the coroutine.
                            when (e.fault.code) {
                                "JU401" -> {
                                    globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                                }

                                "JU402" -> {
                                    globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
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
            } else {
                val productDialog = ProductInfoDialog(fragment, product, chargeViewModel, globalViewModel)
                productDialog.show(fragment.parentFragmentManager, "productDialog")
            }
        })
    }

    //使用日志来判断对象时候一致
    @SuppressLint("NotifyDataSetChanged")
    fun productList(list: List<Product>) {
        Log.e("ProductItemAdapter", fragment.tag + "产品数据刷新")
        products.clear()
        if (chargeViewModel.pointSwitch.value == true) {
            val userCurrentState: UserCurrentState = chargeViewModel.userCurrentState.value!!
            val currentPoint: Int = userCurrentState.currentPoint
            // With fewer than 200 points, no point discount is applied to any product.
            if (currentPoint < 200) {
                //云币不够,不使用抵扣
                list.forEach {
                    it.discountSelected = false
                    it.discountPrice = 0.00
                }
            } else {
                list.forEach {
                    //云币
                    val priceDiscount = NumberUtils.decimalFormat.format(it.price - currentPoint.toDouble() / 100)
                    val discountPrecision = priceDiscount.toDouble()
                    it.discountSelected = true
                    if (0 >= discountPrecision) {
                        it.discountPrice = 0.01
                    } else {
                        it.discountPrice = discountPrecision
                    }
                }
            }
        } else if (chargeViewModel.couponSwitch.value == true && chargeViewModel.userCurrentState.value!!.currentCoupons != null) {
            val userCurrentState: UserCurrentState = chargeViewModel.userCurrentState.value!!
            val currentCoupons: List<Coupon> = userCurrentState.currentCoupons!!
            // Each eligible coupon is worked out against the original price, not stacked, and the
            // lowest result wins. Example: price 50.0 with coupons of 500 and 1000 gives 45.0,
            // then 40.0, so 40.0 is kept.
            for (product in list) {
                var price = product.price
                for (coupon in currentCoupons) {
                    //是否符合使用规则
                    if (CouponUtils.filterCouponToProduct(coupon, product)) {
                        val priceDiscount = NumberUtils.decimalFormat.format(product.price - coupon.ivalue.toDouble() / 100)
                        val discountPrecision = priceDiscount.toDouble()
                        if (price > discountPrecision) {
                            product.discountSelected = true
                            price = discountPrecision
                        }
                    }
                }
                // If no coupon lowered the price, the discount is cleared. This resets any
                // discount left on the product by an earlier call.
                if (price != product.price) {
                    product.discountPrice = price
                } else {
                    product.discountSelected = false
                    product.discountPrice = 0.00
                }
            }
        } else {
            list.forEach {
                it.discountSelected = false
                it.discountPrice = 0.00
            }
        }
        products.addAll(list)
        val userCurState = chargeViewModel.userCurrentState.value!!
        // Proxy users get the batch entry at the end of the list. It is skipped when the list is
        // empty or when the first product is POSTPAID; only the first item's type is checked.
        if (userCurState.proxyUser) {
            if (list.isNotEmpty() && list[0].type != ProductType.POSTPAID) {
                //话费的末尾加个批量的key
                val product = Product(
                    -1,
                    "批量充值",
                    "",
                    -1,
                    ProductType.HF
                    , ""
                    , 0.00
                    , "CNY",
                    false, null,
                    null,
                    0
                    , UnitValidity.DAY
                    , false
                    , 0.00
                    , "CNY"
                    , false
                    , 0.00
                    , false
                    , 0.00
                )
                products.add(product)
            }
        }

        // Logs the identity hash of products, which stays the same across refreshes because the
        // list is cleared and refilled rather than replaced.
        Log.e("适配器接口数据", System.identityHashCode(products).toString())
        notifyDataSetChanged()
    }
}
