/*
 * Shows the postpaid product grid for the chosen country and carrier, with an embedded
 * points-and-coupon section. The binding, the adapter and that section are built once in onCreate.
 * onCreateView then adds observers: changes to products, first-charge state and the point or
 * coupon switches push the product list to the adapter again and refresh the points and coupon
 * views. onResume fetches products only when a country and carrier are set and no products are
 * held. It shares a counter and loading flag in GlobalViewModel with other loads, and failures
 * become faults posted to that view model's error value.
 */
package com.norsavel.globalcharge.view.fragments.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ChargePostpaidFragmentBinding
import com.norsavel.globalcharge.databinding.PointCouponFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.view.adapters.ProductItemAdapter
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.viewmodel.ProductViewModel
import com.norsavel.globalcharge.viewmodel.ProductViewModelFactory
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChargePostpaidFragment(
    viewModel: ChargeViewModel? = null
): Fragment() {
    // The tab that the framework re-creates has no arguments; it takes its host screen's.
    private val chargeViewModel by lazy { viewModel ?: hostChargeViewModel() }


    /**
     * Inflated in onCreate rather than onCreateView, so this binding and the views it holds live
     * as long as the fragment; onCreateView returns this root.
     */
    private lateinit var mBinding: ChargePostpaidFragmentBinding
    private lateinit var studyLayout: PointCouponFragmentBinding
    private val binding get() = mBinding

    /**
     * Scoped to the activity, so its loading flag, load counter and error value are shared with
     * the other screens that use them.
     */
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })
    /**
     * Scoped to this fragment, so products already fetched stay here across onResume calls.
     */
    private val mProductViewModel: ProductViewModel by viewModels {
        ProductViewModelFactory(
            (requireActivity().application as MyApplication).productService, this)
    }

    private var adapter: ProductItemAdapter? = null
    /**
     * Set by the first non-empty product list, so a later list from that observer is not pushed to
     * the adapter. Only the first-charge and switch observers push it again.
     */
    private var initDataLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ChargePostpaidFragmentBinding.inflate(layoutInflater)
        studyLayout = binding.pointCoupon
        adapter = ProductItemAdapter(this, chargeViewModel, globalViewModel)
        // Three products per row.
        binding.postpaidProductList.layoutManager = GridLayoutManager(
            requireActivity(), 3)
        binding.postpaidProductList.adapter = this.adapter

        PointCouponFragment.initView(chargeViewModel, studyLayout, requireActivity(), layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A null or empty list shows the QR code and the maintenance view and hides the tips. A
        // non-empty list does the reverse and refreshes the points and coupon views.
        mProductViewModel.products.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                binding.postpaidQrCode.visibility = View.VISIBLE
                binding.postpaidProductMaintain.visibility = View.VISIBLE
                binding.postpaidTips.visibility = View.GONE
            } else {
                binding.postpaidQrCode.visibility = View.GONE
                binding.postpaidProductMaintain.visibility = View.GONE
                if (!initDataLoad) {
                    initDataLoad = true
                    adapter?.productList(it)
                }
                // 展示 tip
                binding.postpaidTips.visibility = View.VISIBLE
                    
                PointCouponFragment.pointView(chargeViewModel, studyLayout, mProductViewModel, requireContext())
                PointCouponFragment.couponView(chargeViewModel, studyLayout, mProductViewModel, requireContext())
            }
        }
        // 首次充值状态
        chargeViewModel.userCurrentState.observe(viewLifecycleOwner) {
            // Only a first-charge user gets the list pushed to the adapter again. The points and
            // coupon views are refreshed for every state change.
            if (chargeViewModel.userCurrentState.value != null
                && chargeViewModel.userCurrentState.value!!.firstChargeUser) {
                mProductViewModel.products.value?.also {
                    adapter?.productList(it)
                }
            }
            PointCouponFragment.pointView(chargeViewModel, studyLayout, mProductViewModel, requireContext())
            PointCouponFragment.couponView(chargeViewModel, studyLayout, mProductViewModel, requireContext())
        }
        // 积分开关
        chargeViewModel.pointSwitch.observe(viewLifecycleOwner) {
            // Each switch change pushes the current list to the adapter again so the items are
            // redrawn.
            mProductViewModel.products.value?.also {
                adapter?.productList(it)
            }
        }
        // 优惠券开关
        chargeViewModel.couponSwitch.observe(viewLifecycleOwner) {
            mProductViewModel.products.value?.also {
                adapter?.productList(it)
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val countryCode = chargeViewModel.currentCountry.value
        val carrierBranch = chargeViewModel.currencyCarrier.value
        if (countryCode != null
            && carrierBranch != null) {
            // An empty result counts as not loaded, so every resume retries until products arrive.
            if (mProductViewModel.products.value.isNullOrEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // The first load in flight shows the spinner and the last to finish hides
                        // it. Example: load A sees 0, posts true and makes the counter 1; load B
                        // makes it 2. A finishes and drops it to 1, so nothing changes; B drops it
                        // to 0 and posts false.
                        if (globalViewModel.counter.get() == 0) {
                            globalViewModel.loading.postValue(true)
                        }
                        globalViewModel.counter.incrementAndGet()
                        
                        val currentCountry = chargeViewModel.currentCountry.value!!
                        val currencyCarrier = chargeViewModel.currencyCarrier.value!!
                        mProductViewModel.getProducts(currentCountry,
                            TYPE, currencyCarrier)
                    } catch (e: IOException) {
                        when (e) {
                            is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                            is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                            else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    } catch (e : BusinessException) {
                        // Only these two fault codes are mapped. Any other business fault is
                        // rethrown out of the coroutine after the finally block lowers the
                        // counter.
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
            }
        }
        // 同步开关状态
        if (studyLayout.couponsSwitch.isChecked != chargeViewModel.couponSwitch.value) {
            studyLayout.couponsSwitch.isChecked = chargeViewModel.couponSwitch.value!!
        }
        if (studyLayout.pointSwitch.isChecked != chargeViewModel.pointSwitch.value) {
            studyLayout.pointSwitch.isChecked = chargeViewModel.pointSwitch.value!!
        }
    }

    companion object {
        /**
         * Product type sent with every getProducts call from this tab.
         */
        const val TYPE = "POSTPAID"
    }

}
