/*
 * Shows the HF product list in a three-column grid above a point and coupon section that
 * PointCouponFragment's helpers fill in. onCreate inflates the binding, attaches the adapter and,
 * if both country and carrier are known, starts the product load. While the load runs, the
 * fragment shares a request counter, a loading flag and an error channel with other screens
 * through the activity-scoped GlobalViewModel. onCreateView sets the tax hint and adds observers
 * that refresh the list and the point and coupon views. onResume brings the two switch widgets
 * back in line with the view model.
 */
package com.norsavel.globalcharge.view.fragments.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ChargeHfFragmentBinding
import com.norsavel.globalcharge.databinding.PointCouponFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.view.adapters.ProductItemAdapter
import com.norsavel.globalcharge.viewmodel.ChargeViewModel
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.viewmodel.ProductViewModel
import com.norsavel.globalcharge.viewmodel.ProductViewModelFactory
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.text.MessageFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The constructor's view model is used when one is passed. Otherwise the lazy delegate on the next
 * line picks one on first access.
 */
class ChargeHfFragment(viewModel: ChargeViewModel? = null) : Fragment() {
    // The tab that the framework re-creates has no arguments; it takes its host screen's.
    private val chargeViewModel by lazy { viewModel ?: hostChargeViewModel() }

    /**
     * viewBinding
     */
    private lateinit var mBinding: ChargeHfFragmentBinding
    /**
     * Binding of the included point and coupon layout. It is passed to each PointCouponFragment
     * helper, and onResume reads its switches.
     */
    private lateinit var studyLayout: PointCouponFragmentBinding
    private val binding get() = mBinding
    /**
     * Scoped to this fragment. The factory receives the application's productService and this
     * fragment.
     */
    private val mProductViewModel: ProductViewModel by viewModels {
        ProductViewModelFactory(
            (requireActivity().application as MyApplication).productService, this
        )
    }

    /**
     * Scoped to the activity, so the counter, loading flag and error channel are shared with every
     * fragment that uses the same activity's GlobalViewModel.
     */
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })
    private var adapter: ProductItemAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated here, not in onCreateView, so the list, adapter and point and
        // coupon section exist before any view is requested. onCreateView then returns this same
        // root.
        mBinding = ChargeHfFragmentBinding.inflate(this.layoutInflater)
        studyLayout = binding.pointCoupon
        adapter = ProductItemAdapter(this, chargeViewModel, globalViewModel)
        // Three products per row.
        binding.hfProductList.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.hfProductList.adapter = adapter
        //Load HF products
        if (chargeViewModel.currentCountry.value != null && chargeViewModel.currencyCarrier.value != null) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Show the loading indicator only when no other request is running
                    if (globalViewModel.counter.get() == 0) {
                        globalViewModel.loading.postValue(true)
                    }
                    // For two overlapping loads, the first sees 0, shows loading and raises the
                    // counter to 1. The second sees 1, skips showing loading and raises it to 2.
                    globalViewModel.counter.incrementAndGet()
                    mProductViewModel.getProducts(
                        chargeViewModel.currentCountry.value!!,
                        TYPE,
                        chargeViewModel.currencyCarrier.value!!
                    )
                } catch (e: IOException) {
                    // ConnectException is a subclass of SocketException, so it has to be matched
                    // first to get its own fault.
                    when (e) {
                        is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                        is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                        else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                } catch (e: BusinessException) {
                    // Only the two listed codes are mapped. Any other code is rethrown, though the
                    // finally block still runs first.
                    when (e.fault.code) {
                        "JU402" -> globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                        "JU401" -> globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                        else -> throw e
                    }
                } finally {
                    // Runs on success and on failure. Continuing the example above, the counter
                    // goes 2→1 and the indicator stays on, then 1→0 and it is hidden.
                    if (globalViewModel.counter.decrementAndGet() == 0) {
                        globalViewModel.loading.postValue(false)
                    }
                }
            }
        }
        val activity = requireActivity()
        // Sets up the point and coupon section once, using the activity and this fragment's
        // inflater.
        PointCouponFragment.initView(chargeViewModel, studyLayout, activity, layoutInflater)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Unlike onCreate, this step does not check for a missing country.
        val country: Country = chargeViewModel.currentCountry.value!!
        if (country.tax) {
            val hfTipsTax = requireContext().getString(R.string.hf_tax_tips)
            // The tax tip string's first and second placeholders are filled with the country name
            // and tax value.
            binding.hfHint.text = MessageFormat.format(hfTipsTax, country.cname, country.taxValue)
        }
        mProductViewModel.products.observe(viewLifecycleOwner) { products ->
            if (products == null || products.isEmpty()) {
                binding.hfQrCode.visibility = View.VISIBLE
                binding.hfProductMaintain.visibility = View.VISIBLE
                binding.hfTips.visibility = View.GONE
                PointCouponFragment.pointView(
                    chargeViewModel, studyLayout, mProductViewModel, requireContext()
                )
                PointCouponFragment.couponView(
                    chargeViewModel, studyLayout, mProductViewModel, requireContext()
                )
            } else {
                binding.hfQrCode.visibility = View.GONE
                binding.hfProductMaintain.visibility = View.GONE
                adapter?.productList(products)
                binding.hfTips.visibility = View.VISIBLE
                PointCouponFragment.pointView(
                    chargeViewModel, studyLayout, mProductViewModel, requireContext()
                )
                PointCouponFragment.couponView(
                    chargeViewModel, studyLayout, mProductViewModel, requireContext()
                )
            }
        }

        // Each switch change resubmits the current products so the adapter redraws them with the
        // new state. Before products arrive, nothing is redrawn.
        chargeViewModel.pointSwitch.observe(viewLifecycleOwner) {
            mProductViewModel.products.value?.let { adapter?.productList(it) }
        }
        chargeViewModel.couponSwitch.observe(viewLifecycleOwner) {
            mProductViewModel.products.value?.let { adapter?.productList(it) }
        }
        chargeViewModel.userCurrentState.observe(viewLifecycleOwner) {
            // The list is resubmitted only for a first-charge user. The point and coupon views are
            // refreshed on every state change.
            if (chargeViewModel.userCurrentState.value != null && chargeViewModel.userCurrentState.value!!.firstChargeUser) {
                mProductViewModel.products.value?.let { adapter?.productList(it) }
            }
            PointCouponFragment.pointView(
                chargeViewModel, studyLayout, mProductViewModel, requireContext()
            )
            PointCouponFragment.couponView(
                chargeViewModel, studyLayout, mProductViewModel, requireContext()
            )
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Copies the view model's switch values into the widgets, and only writes a switch that
        // differs.
        if (studyLayout.couponsSwitch.isChecked != chargeViewModel.couponSwitch.value) {
            studyLayout.couponsSwitch.isChecked = chargeViewModel.couponSwitch.value!!
        }
        if (studyLayout.pointSwitch.isChecked != chargeViewModel.pointSwitch.value) {
            studyLayout.pointSwitch.isChecked = chargeViewModel.pointSwitch.value!!
        }
    }

    companion object {
        /**
         * Product type sent to getProducts, which selects the HF products.
         */
        const val TYPE = "HF"
    }
}
