/*
 * Builds the points-and-coupon section of a charge tab. The fragment only inflates its binding,
 * while the companion functions wire and refresh an already inflated binding against a
 * ChargeViewModel and a ProductViewModel. initView installs listeners that keep the points and
 * coupon switches mutually exclusive in both the view model and the toggles, and opens a dialog on
 * how to earn points. pointView and couponView read the user state, current country and product
 * list to decide which rows show and what text they carry. The Fragment extension takes the
 * ChargeViewModel from the parent fragment, which must be a HomeFragment or a ChargeBatchFragment,
 * or the cast throws.
 */
package com.norsavel.globalcharge.view.fragments.home.tab

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.DialogAlertBinding
import com.norsavel.globalcharge.databinding.PointCouponFragmentBinding
import com.norsavel.globalcharge.util.CouponUtils
import com.norsavel.globalcharge.util.WindowUtils
import com.norsavel.globalcharge.view.fragments.home.ChargeBatchFragment
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.ProductViewModel
import java.text.MessageFormat

class PointCouponFragment : Fragment() {
    private var _binding: PointCouponFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreate assigns _binding; this class never
     * resets it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated once per fragment instance from the fragment's own inflater, with no container,
        // so onCreateView only returns its root.
        _binding = PointCouponFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    companion object {
        fun initView(
            chargeViewModel: ChargeViewModel,
            studyLayout: PointCouponFragmentBinding, activity: FragmentActivity,
            inflater: LayoutInflater
        ) {
            // Turning points on while coupons are on sets couponSwitch to false and unchecks the
            // coupon toggle. That fires the coupon listener with false, which only writes false
            // again and stops. The == true test treats a null couponSwitch as off.
            studyLayout.pointSwitch.setOnCheckedChangeListener { _, isChecked ->
                studyLayout.pointSwitch.isChecked = isChecked
                chargeViewModel.pointSwitch.value = isChecked
                if (isChecked && chargeViewModel.couponSwitch.value == true) {
                    chargeViewModel.couponSwitch.value = false
                    studyLayout.couponsSwitch.isChecked = false
                }
            }
            // Mirror of the points listener: enabling coupons turns points off, and the cascaded
            // call to the points listener with false only records false.
            studyLayout.couponsSwitch.setOnCheckedChangeListener { _, isChecked ->
                Log.e("PointCouponFragment", "优惠券开关触发次数" + isChecked)
                chargeViewModel.couponSwitch.value = isChecked
                if (isChecked && chargeViewModel.pointSwitch.value == true) {
                    chargeViewModel.pointSwitch.value = false
                    studyLayout.pointSwitch.isChecked = false
                }
            }
            studyLayout.getPointStudy.setOnClickListener {
                // A new Dialog and binding are built on each tap, so nothing carries over between
                // openings.
                val dialog = Dialog(activity)
                val bindingView = DialogAlertBinding.inflate(inflater)
                dialog.setContentView(bindingView.root)
                bindingView.alertTitle.text = "赚积分攻略"
                // The fromHtml overload that takes a flag needs API 24 or later.
                bindingView.content.text = Html.fromHtml(
                    "以下几种方式，让你轻松赚积分，享受更多优惠！<br/>" +
                            "1.  充值积分奖励<br/>" +
                            "  ・首次充值奖励100积分<br/>" +
                            "  ・后续每次充值奖励充值金额1% 的积分<br/>" +
                            " 注意：1.若首次充值金额大于100元则执行奖励充值金额1% 的积分政策；2.充值100元，即可获得100积分（奖励只取整数）3.充值金额不足1元，不计入奖励；4.充值次数越多，金额越大，获得的积分也越多!" +
                            "<br/> \n" +
                            "2. 邀好友赚积分<br/> " +
                            "邀请新人关注游全球公众号或小程序，好友即可获赠新人专享充值大券包。同时您可获得200积分。多邀多得，没有上限；每邀请10位用户额外奖励1000积分；此外，您邀请的新用户完成充值，您即可获得好友充值成功订单金额的2%积分奖励。<br/>" +
                            "3.  填写「体验问卷」奖励200积分<br/>" +
                            "填写游全球用户问卷，帮助平台提升服务，让我更懂你～<br/>" +
                            "4.  加入海外社群，参与活动赚积分<br/>" +
                            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014<br/>" +
                            " 更多赚积分方式请添加游全球企业客服微信获取（有惊喜！） ",
                    Html.FROM_HTML_OPTION_USE_CSS_COLORS
                )

                val window: Window = dialog.window!!
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The width is the screen width from WindowUtils minus 100, e.g. 1080 gives 980,
                // and the height wraps the content; ScrollingMovementMethod lets long text scroll
                // inside the TextView.
                window.setLayout(WindowUtils.getScreenWidth(activity) - 100, ViewGroup.LayoutParams.WRAP_CONTENT)
                bindingView.content.movementMethod = ScrollingMovementMethod()
                // Hiding these leaves close as the layout's control for dismissing the dialog.
                bindingView.alertClose.visibility = View.GONE
                bindingView.checkboxRepeatHint.visibility = View.GONE
                bindingView.close.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        /**
         * Takes the first matching case: no user state changes nothing; zero points or country CN
         * hides the row; 200 or more points with a non-empty product list shows the toggle; fewer
         * points with products shows the shortfall; otherwise the row is hidden. Every branch that
         * hides or disables points turns pointSwitch off. currentCountry and pointSwitch are read
         * with !!, so they must hold values whenever those branches are reached.
         */
        fun pointView(
            chargeViewModel: ChargeViewModel, studyLayout: PointCouponFragmentBinding,
            mProductViewModel: ProductViewModel, context: Context
        ) {
            //积分
            if (chargeViewModel.userCurrentState.value == null)
                // Leaves visibility and pointSwitch as they were until user state arrives.
                return
            // 没有积分或国家为CN，隐藏
            else if (chargeViewModel.userCurrentState.value!!.currentPoint == 0 || chargeViewModel.currentCountry.value!!.countryCode == "CN") {
                studyLayout.pointView.visibility = View.GONE
                // Writes only when the switch is on, so an already-off switch is not set to false
                // again.
                if (chargeViewModel.pointSwitch.value!!) {
                    chargeViewModel.pointSwitch.value = false
                }

                // 积分够了，可以使用
            } else if (chargeViewModel.userCurrentState.value!!.currentPoint >= 200 && mProductViewModel.products.value != null && mProductViewModel.products.value!!.isNotEmpty()
            ) {
                // MessageFormat formats the point count with locale grouping, so 1500 shows as
                // 1,500 in point_switch in an English locale.
                studyLayout.pointView.visibility = View.VISIBLE
                studyLayout.pointSwitch.visibility = View.VISIBLE
                studyLayout.pointSub.visibility = View.GONE
                // 使用MessageFormat注入参数
                val pointSwitchText = MessageFormat.format(
                    context.getString(R.string.point_switch),
                    chargeViewModel.userCurrentState.value!!.currentPoint
                )
                studyLayout.pointText.text = Html.fromHtml(pointSwitchText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                // 积分不足，显示还差多少积分
            } else if (mProductViewModel.products.value != null && mProductViewModel.products.value!!.isNotEmpty()
            ) {
                studyLayout.pointView.visibility = View.VISIBLE
                // 使用MessageFormat注入参数
                val pointSwitchText = MessageFormat.format(
                    context.getString(R.string.point_switch_2),
                    chargeViewModel.userCurrentState.value!!.currentPoint
                )
                // Points here are below 200 and not zero, so for a positive balance the shortfall
                // is 1 to 199; e.g. 150 points gives 200 - 150 = 50.
                val need = MessageFormat.format(
                    context.getString(R.string.sub_point_text),
                    200 - chargeViewModel.userCurrentState.value!!.currentPoint
                )
                studyLayout.pointText.text = Html.fromHtml(pointSwitchText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                // The toggle is swapped for the shortfall text, and the earning guide link is
                // shown so the user can find ways to reach 200.
                studyLayout.pointSwitch.visibility = View.GONE
                studyLayout.pointSub.visibility = View.VISIBLE
                studyLayout.pointSub.text = need
                studyLayout.getPointStudy.visibility = View.VISIBLE
                if (chargeViewModel.pointSwitch.value!!) {
                    chargeViewModel.pointSwitch.value = false
                }
            } else {
                // Reached when points are non-zero, the country is not CN, and the product list is
                // null or empty.
                studyLayout.pointView.visibility = View.GONE
                // 商品不显示，隐藏
                if (chargeViewModel.pointSwitch.value!!) {
                    chargeViewModel.pointSwitch.value = false
                }

            }
        }

        /**
         * Hides the coupon row when user state, its coupon list or the products are missing.
         * Otherwise it keeps only the coupons that CouponUtils matches to the current products and
         * shows either the one coupon's name or the count. Only visibility and text change here;
         * couponSwitch is left as it is.
         */
        fun couponView(
            chargeViewModel: ChargeViewModel, studyLayout: PointCouponFragmentBinding,
            mProductViewModel: ProductViewModel, context: Context
        ) {
            if (chargeViewModel.userCurrentState.value == null || chargeViewModel.userCurrentState.value!!.currentCoupons == null || mProductViewModel.products.value == null) {
                studyLayout.couponsView.visibility = View.GONE
                return
            }
            // 找出可以匹配上的优惠券
            val couponList = CouponUtils.filterCouponToProducts(
                chargeViewModel.userCurrentState.value!!.currentCoupons!!, mProductViewModel.products.value!!
            )
            // The country check runs after filtering and reads currentCountry.value!!, so a null
            // country throws here; CN hides coupons just as it hides points.
            if (couponList.isNullOrEmpty() || chargeViewModel.currentCountry.value!!.countryCode == "CN") {
                studyLayout.couponsView.visibility = View.GONE
            } else {
                studyLayout.couponsView.visibility = View.VISIBLE
                // One match puts its name into coupon_switch. Two or more pass the count as a
                // string, so MessageFormat inserts it as plain text, e.g. 3 becomes "3", with no
                // number formatting.
                if (couponList.size == 1) {
                    val couponSwitchText = MessageFormat.format(context.getString(R.string.coupon_switch), couponList[0].name)
                    studyLayout.couponsSwitchText.text = Html.fromHtml(couponSwitchText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                } else {
                    val couponSwitchText =
                        MessageFormat.format(context.getString(R.string.coupon_switch2), couponList.size.toString())
                    studyLayout.couponsSwitchText.text = Html.fromHtml(couponSwitchText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
                }
            }
        }
    }
}

/** The view model of the screen that holds a charge tab: the home screen or the batch screen. */
internal fun Fragment.hostChargeViewModel(): ChargeViewModel =
    when (val host = requireParentFragment()) {
        is HomeFragment -> host.chargeViewModel
        else -> (host as ChargeBatchFragment).chargeViewModel
    }
