/*
 * Shows a paged list of coupons in a RecyclerView, with a footer row after the last coupon
 * whenever the list is not empty. sourceData collects every loaded page, and couponList is the
 * slice actually shown; the filter methods and iteratorPage replace that slice and then refresh
 * the whole list. Each coupon row shows its value, usage conditions built from CountryService
 * lookups, a validity date range, and a grey look when the coupon can't be used. Tapping the use
 * button either hands the coupon back through LiveData and closes the dialog, or navigates to
 * home, depending on the host fragment.
 */
package com.norsavel.globalcharge.view.adapters

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.ItemCouponBinding
import com.norsavel.globalcharge.databinding.ItemFooterBinding
import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.entities.ProductType
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.util.GlobalDateUtils
import com.norsavel.globalcharge.util.NumberUtils
import com.norsavel.globalcharge.view.fragments.home.ChargeBatchFragment
import com.norsavel.globalcharge.view.fragments.home.HomeFragment

import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date

import org.apache.commons.lang3.StringUtils

/**
 * countryService is force-unwrapped for any coupon that has a countryCode or productSet. useCoupon
 * and dialog are force-unwrapped when the host is a HomeFragment or ChargeBatchFragment.
 */
class CouponItemAdapter(private val fragment: Fragment, private var countryService: CountryService?, private val useCoupon: MutableLiveData<Coupon>?, private val dialog: DialogFragment?, private var couponList: List<Coupon>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Remember the last active filter so iteratorPage can apply it again to newly loaded pages;
     * status is checked before type.
     */
    private var status: Coupon.Status? = null
    private var type: ProductType? = null
    private var hasMore = true
    /**
     * Every coupon loaded so far. couponList is always either this list itself or a filtered copy
     * of it.
     */
    private val sourceData: MutableList<Coupon>

    companion object {
        const val NORMAL_TYPE = 0
        const val FOOT_TYPE = 1
    }

    init {
        // Copy the constructor list into a new mutable list so later pages can be appended without
        // touching the caller's list.
        sourceData = couponList.toMutableList()

    }

    /**
     * Only stores the flag; it takes effect the next time the footer is bound.
     */
    fun setHasMore(more: Boolean) {
        hasMore = more
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_TYPE) {
            CouponHolder(
                ItemCouponBinding.inflate(LayoutInflater.from(fragment.context),
                    parent, false))
        } else {
            FootHolder(
                ItemFooterBinding.inflate(LayoutInflater.from(fragment.context),
                    parent, false))
        }
    }

    /**
     * For coupon rows, position indexes couponList directly. The footer sits one past the last
     * coupon, so it never reads the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CouponHolder) {
            val coupon = couponList[position]
            // The currency sign is wrapped in small tags so it renders smaller than the formatted
            // amount.
            @SuppressLint("NewApi")
            val couponValue = "<font><small><small>¥</small></small>${
                NumberUtils.decimalFormat.format(coupon.value)
            }</font>"
            holder.couponValue.text = Html.fromHtml(couponValue, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            holder.couponType.text =
                coupon.type.cName + fragment.resources.getString(R.string.coupon_unit)
            holder.couponTitle.text = coupon.name
            holder.couponPriceCondition.text = "满${NumberUtils.decimalFormat.format(coupon.limits)}可用"
            // These default texts are set on every bind because holders are reused. They are
            // overwritten below when the coupon has a country or product restriction.
            holder.couponScopeCondition.text = "所有国家可用"
            holder.productTypeCondition.text = "所有商品可用"
            // Collects one line per restriction, followed by coupon.info, and is shown in the
            // collapsible couponInfo view.
            val condition = StringBuilder()
            if (StringUtils.isNoneBlank(coupon.countryCode)) {
                holder.couponScopeCondition.text = "指定国家可用"
                condition.append("仅限" + countryService!!.getCountry(coupon.countryCode!!)?.cname + "充值时使用;\n")
            }
            if (!coupon.productSet.isNullOrEmpty()) {
                holder.productTypeCondition.text = "指定商品可用"
                for (productDTO in coupon.productSet!!) {
                    condition.append("仅限" + countryService!!.getCountry(productDTO.countryCode)?.cname + "国家" + productDTO.carrierName + "运营商" + productDTO.name + "充值时使用;\n")
                }

            }
            condition.append(coupon.info)
            holder.couponInfo.text = condition.toString()

            // The range runs from created to expireTime, with each end converted to the local zone
            // and formatted as yyyy.MM.dd.
            val couponCreateDateText = GlobalDateUtils.convertLocalZone(
                coupon.created,
                DateTimeFormatter.ofPattern("yyyy.MM.dd")
            ) + "-" + GlobalDateUtils.convertLocalZone(
                coupon.expireTime,
                DateTimeFormatter.ofPattern("yyyy.MM.dd")
            )
            holder.couponExpire.text = couponCreateDateText

            holder.useCouponEvent.setOnClickListener {
                // Inside the picker hosts, the chosen coupon is posted back and the dialog closes.
                // From any other fragment, the button navigates to home instead.
                if (fragment is HomeFragment || fragment is ChargeBatchFragment) {
                    useCoupon!!.postValue(coupon)
                    dialog!!.dismiss()
                } else {
                    fragment.findNavController()
                        .navigate(R.id.action_userCouponFragment_to_navigation_home)
                }
            }

            // Saturation 1 keeps the card's colours and 0 renders it in greyscale. The hardware
            // layer's paint applies this filter to the whole card. Both branches set it because a
            // reused holder may still carry the other state.
            if (couponValid(coupon)) {
                holder.useCouponEvent.text =
                    fragment.requireContext().getString(R.string.now_use_coupon)
                val cardViewPaint = Paint()
                val cardViewColorMatrix = ColorMatrix()
                cardViewColorMatrix.setSaturation(1f)
                cardViewPaint.colorFilter = ColorMatrixColorFilter(cardViewColorMatrix)
                holder.couponCardView.setLayerType(View.LAYER_TYPE_HARDWARE, cardViewPaint)
            } else {
                val cardViewPaint = Paint()
                val cardViewColorMatrix = ColorMatrix()
                cardViewColorMatrix.setSaturation(0f)
                cardViewPaint.colorFilter = ColorMatrixColorFilter(cardViewColorMatrix)
                holder.couponCardView.setLayerType(View.LAYER_TYPE_HARDWARE, cardViewPaint)
                // Label order matters: expiry wins first, then IN_USE, and any other unusable
                // coupon is labelled as used.
                holder.useCouponEvent.text = if (couponExpire(coupon)) {
                    fragment.requireContext().getString(R.string.expired_coupon)
                } else if (coupon.status == Coupon.Status.IN_USE) {
                    fragment.requireContext().getString(R.string.in_use_coupon)
                } else {
                    fragment.requireContext().getString(R.string.used_coupon)
                }
            }

            // Collapse the details on every bind so a recycled holder doesn't keep a previous
            // row's expanded state.
            holder.couponInfo.visibility = View.GONE
            holder.couponDetailButton.setOnClickListener {
                val couponHolder = holder as CouponHolder
                if (couponHolder.couponInfo.visibility == View.VISIBLE) {
                    couponHolder.couponInfo.visibility = View.GONE
                } else {
                    couponHolder.couponInfo.visibility = View.VISIBLE
                }
            }
        } else if (holder is FootHolder) {
            // The footer's progress bar and text are hidden only once the caller reports that
            // there are no more pages.
            if (!hasMore) {
                val foot = holder as FootHolder
                foot.progressBar.visibility = View.GONE
                foot.footer.visibility = View.GONE
            }
        }
    }

    /**
     * An empty list gives 0 items, so no footer appears. For example, 3 coupons give 4 items, with
     * position 3 as the footer.
     */
    override fun getItemCount(): Int {
        return if (couponList.isEmpty()) {
            couponList.size
        } else {
            couponList.size + 1
        }
    }

    /**
     * The last position is always the footer. With 3 coupons, itemCount is 4, so position 3
     * returns FOOT_TYPE and positions 0 to 2 return NORMAL_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) FOOT_TYPE else NORMAL_TYPE
    }

    class CouponHolder(view: ItemCouponBinding) : RecyclerView.ViewHolder(view.root) {
        val couponValue: TextView = view.couponValue
        val couponType: TextView = view.couponType
        val couponTitle: TextView = view.couponTitle
        val couponExpire: TextView = view.couponExpire
        val useCouponEvent: TextView = view.useCouponEvent
        val couponPriceCondition: TextView = view.couponPriceCondition
        val couponScopeCondition: TextView = view.couponScopeCondition
        val productTypeCondition: TextView = view.productTypeCondition
        val couponInfo: TextView = view.couponInfo
        val couponDetailButton: TextView = view.couponDetailButton
        val couponCardView: CardView = view.couponCardView
    }

    class FootHolder(view: ItemFooterBinding) : RecyclerView.ViewHolder(view.root) {
        val progressBar: ProgressBar = view.pbFooterProgressBar
        val footer: TextView = view.tvFooter
    }

    /**
     * A coupon is usable only when its status is NOT_USE and its expireTime, which must not be
     * null, is after the current instant.
     */
    private fun couponValid(coupon: Coupon): Boolean {
        val currentDate: Instant = GlobalDateUtils.convertLocalZoneToInstant(Date())
        return (coupon.status == Coupon.Status.NOT_USE &&
                coupon.expireTime!!.toInstant().isAfter(currentDate))
    }

    /**
     * A coupon counts as expired if its status says so or its expireTime has already passed, even
     * if the status is still NOT_USE or IN_USE.
     */
    private fun couponExpire(coupon: Coupon): Boolean {
        val currentDate: Instant = GlobalDateUtils.convertLocalZoneToInstant(Date())
        return coupon.status == Coupon.Status.EXPIRE || (
                coupon.expireTime!!.toInstant().isBefore(currentDate)
                )
    }


    /**
     * Appends the page and then applies the remembered filter again, so the shown slice includes
     * matching coupons from the new page.
     */
    fun iteratorPage(pageOrders: List<Coupon>) {
        sourceData.addAll(pageOrders)
        if (status != null) {
            filterStatus(status!!)
        } else if (type != null) {
            filterType(type!!)
        } else {
            couponList = sourceData
        }
        notifyDataSetChanged()
    }

    fun filterStatus(status: Coupon.Status) {
        // Builds a new filtered list from all loaded coupons and leaves the type field as it was.
        couponList = sourceData.filter { it.status == status }.toList()
        this.status = status
        notifyDataSetChanged()
    }

    fun filterType(type: ProductType) {
        val source = sourceData
        couponList = source.filter { it.type == type }.toList()
        this.type = type
        // Clearing status makes iteratorPage apply this type filter next, because status is
        // checked before type.
        this.status = null
        notifyDataSetChanged()
    }

    fun filterClean() {
        // Shows sourceData itself again, so coupons appended later appear after the next refresh.
        couponList = sourceData
        status = null
        type = null
        notifyDataSetChanged()
    }
}
