/*
 * Shows a two-column grid of products for the current country and carrier, with point and coupon
 * controls in a nested layout that PointCouponFragment helpers set up and refresh. onCreate
 * inflates the binding and builds the adapter once per instance. onCreateView attaches the grid
 * and observes the product list, the user state and both switches, each of which hands the cached
 * products back to the adapter. onResume starts at most one product fetch at a time, sharing a
 * loading counter and error channel with GlobalViewModel, then copies the view model's switch
 * values onto the switch widgets.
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
import com.norsavel.globalcharge.databinding.ChargeTcFragmentBinding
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

/**
 * The passed-in view model is only read when chargeViewModel is first accessed, which is in
 * onCreate when the adapter is built.
 */
class ChargeTcFragment(viewModel: ChargeViewModel? = null) : Fragment() {
    // The tab that the framework re-creates has no arguments; it takes its host screen's.
    private val chargeViewModel by lazy { viewModel ?: hostChargeViewModel() }

    /**
     * Inflated in onCreate rather than onCreateView, so every call to onCreateView returns the
     * same root view.
     */
    private lateinit var mBinding: ChargeTcFragmentBinding
    private lateinit var studyLayout: PointCouponFragmentBinding
    /**
     * Stays true after a successful fetch, so this instance never fetches again from onResume,
     * even if the list later becomes empty.
     */
    private var initDataLoad: Boolean = false// 首次加载商品
    private var productAdapter: ProductItemAdapter? = null
    /**
     * Scoped to the activity, so the loading counter and error LiveData are shared with other
     * screens of the same activity.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Scoped to this fragment; the factory receives the application's productService and this
     * fragment.
     */
    private val mProductViewModel: ProductViewModel by viewModels {
        ProductViewModelFactory(
            (requireActivity().application as MyApplication).productService,
            this
        )
    }

    companion object {
        /**
         * Passed to getProducts as the product type.
         */
        const val TYPE = "TC"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ChargeTcFragmentBinding.inflate(layoutInflater)
        studyLayout = mBinding.pointCoupon
        productAdapter = ProductItemAdapter(this, chargeViewModel, globalViewModel)

        // Runs once per instance, because the nested layout is created together with mBinding.
        PointCouponFragment.initView(chargeViewModel, studyLayout, requireActivity(), layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding.tcProductList.layoutManager = GridLayoutManager(
            requireActivity(), 2
        )
        mBinding.tcProductList.adapter = productAdapter

        // A null or empty list shows tcQrCode and tcProductMaintain and hides hfTips; a non-empty
        // list goes to the adapter and refreshes the point and coupon views.
        mProductViewModel.products.observe(viewLifecycleOwner) { products ->
            if (products == null || products.isEmpty()) {
                mBinding.tcQrCode.visibility = View.VISIBLE
                mBinding.tcProductMaintain.visibility = View.VISIBLE
                mBinding.hfTips.visibility = View.GONE
            } else {
                mBinding.tcQrCode.visibility = View.GONE
                mBinding.tcProductMaintain.visibility = View.GONE
                productAdapter?.productList(products)
                mBinding.hfTips.visibility = View.VISIBLE
                PointCouponFragment.pointView(
                    chargeViewModel,
                    studyLayout,
                    mProductViewModel,
                    requireContext()
                )
                PointCouponFragment.couponView(
                    chargeViewModel,
                    studyLayout,
                    mProductViewModel,
                    requireContext()
                )
            }
        }
        chargeViewModel.userCurrentState.observe(
            viewLifecycleOwner
        ) {
            // Products are handed to the adapter again only for first-charge users; the point and
            // coupon views are refreshed on every change.
            if (chargeViewModel.userCurrentState.value != null && chargeViewModel.userCurrentState.value!!.firstChargeUser) {
                val productList =
                    mProductViewModel.products.value
                if (productList != null) {
                    productAdapter?.productList(productList)
                }
            }
            PointCouponFragment.pointView(
                chargeViewModel,
                studyLayout,
                mProductViewModel,
                requireContext()
            )
            PointCouponFragment.couponView(
                chargeViewModel,
                studyLayout,
                mProductViewModel,
                requireContext()
            )
        }

        // The same cached list is handed to the adapter again so it can redraw under the new
        // switch state; nothing happens while no products are loaded.
        chargeViewModel.pointSwitch.observe(
            viewLifecycleOwner
        ) {
            val productList = mProductViewModel.products.value
            if (productList != null) {
                productAdapter?.productList(productList)
            }
        }
        chargeViewModel.couponSwitch.observe(
            viewLifecycleOwner
        ) {
            val productList = mProductViewModel.products.value
            if (productList != null) {
                productAdapter?.productList(productList)
            }
        }

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Without both a country and a carrier, no fetch is started.
        val currentCountry = chargeViewModel.currentCountry.value
        val currencyCarrier = chargeViewModel.currencyCarrier.value
        if (currentCountry != null && currencyCarrier != null) {
            val productList = mProductViewModel.products.value
            // For example, the first resume with no products and the flag false starts a fetch,
            // while a second resume during that fetch sees the flag true and skips.
            if ((productList == null || productList.isEmpty()) && !initDataLoad) {
                // Set before the request starts, so later resumes do not fetch again while it
                // runs; cleared after a failed load so a later resume can fetch again.
                initDataLoad = true
                // Loading indicator is shared through the counter; errors are reported via globalViewModel.error
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // For two overlapping loads the counter goes 0→1 (posts true), then 1→2,
                        // then 2→1 (no post), then 1→0 (posts false), so the indicator stays on
                        // until the last load ends.
                        if (globalViewModel.counter.get() == 0) {
                            globalViewModel.loading.postValue(true)
                        }
                        globalViewModel.counter.incrementAndGet()
                        mProductViewModel.getProducts(
                            chargeViewModel.currentCountry.value!!,
                            TYPE,
                            chargeViewModel.currencyCarrier.value!!
                        )
                    } catch (e: IOException) {
                        initDataLoad = false
                        // ConnectException is a subclass of SocketException, so it must be matched
                        // first to get its own fault.
                        when (e) {
                            is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                            is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                            else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    } catch (e: BusinessException) {
                        initDataLoad = false
                        // Any other fault code is rethrown; the finally block still decrements the
                        // counter, and initDataLoad is already reset.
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
        // Brings the switch widgets in line with the view model values each time the fragment
        // resumes.
        if (studyLayout.couponsSwitch.isChecked != chargeViewModel.couponSwitch.value) {
            studyLayout.couponsSwitch.isChecked = chargeViewModel.couponSwitch.value!!
        }
        if (studyLayout.pointSwitch.isChecked != chargeViewModel.pointSwitch.value) {
            studyLayout.pointSwitch.isChecked = chargeViewModel.pointSwitch.value!!
        }
    }
}
