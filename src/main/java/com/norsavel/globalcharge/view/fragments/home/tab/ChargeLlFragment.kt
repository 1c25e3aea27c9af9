/*
 * Shows the products of type "LL" in four three-column grids, together with the point and coupon
 * controls that PointCouponFragment fills in. onCreate builds the binding and the grid adapters.
 * onCreateView attaches LiveData observers, and each of them sends the current product list
 * through productReload. productReload sorts the list into the month, week, day and other grids by
 * the product of tips and unitValidity.duration. When the list is empty, it can fetch a news item
 * and show it as image and text instead. onResume requests products when none are loaded yet, and
 * it keeps the activity-wide loading flag in step through a shared request counter.
 */
package com.norsavel.globalcharge.view.fragments.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.ChargeLlFragmentBinding
import com.norsavel.globalcharge.databinding.PointCouponFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Product
import com.norsavel.globalcharge.model.entities.dto.NewsDTO
import com.norsavel.globalcharge.service.NewsService
import com.norsavel.globalcharge.view.adapters.ProductItemAdapter
import com.norsavel.globalcharge.view.fragments.home.HomeFragment
import com.norsavel.globalcharge.view.fragments.news.ImageTextGuildFragment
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
 * The constructor argument is read only when chargeViewModel is first used, which happens in
 * onCreate.
 */
class ChargeLlFragment(viewModel: ChargeViewModel? = null) : Fragment() {
    // The tab that the framework re-creates has no arguments; it takes its host screen's.
    private val chargeViewModel by lazy { viewModel ?: hostChargeViewModel() }


    companion object {
        /**
         * Passed to getProducts in onResume as the product type to load.
         */
        const val TYPE = "LL"
    }

    /**
     * Inflated once in onCreate rather than in onCreateView, so every call to onCreateView returns
     * this same root.
     */
    private lateinit var mBinding: ChargeLlFragmentBinding
    private lateinit var studyLayout: PointCouponFragmentBinding

    /**
     * Stays null until a fetch in productReload succeeds. While it is null, each productReload
     * call that sees a news id starts a new fetch. onResume also reads it to decide whether to
     * disable the pager's swiping.
     */
    private var newsDTO :NewsDTO? = null
    private lateinit var newsService: NewsService
    private val mProductViewModel: ProductViewModel by viewModels {
        ProductViewModelFactory((requireActivity().application as MyApplication).productService, this)
    }
    /**
     * Scoped to the activity, so error, loading and counter are shared with the other screens of
     * that activity.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Set at the start of every productReload. After that, the products observer ignores emissions
     * and onResume stops requesting products.
     */
    private var initDataLoad = false

    /**
     * Nullable, but all four adapters are assigned in onCreate; each grid has its own adapter so
     * its list can be replaced on its own.
     */
    private var monthProductAdapter: ProductItemAdapter? = null
    private var weekProductAdapter: ProductItemAdapter? = null
    private var dayProductAdapter: ProductItemAdapter? = null
    private var otherProductAdapter: ProductItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ChargeLlFragmentBinding.inflate(layoutInflater)
        studyLayout = mBinding.pointCoupon
        // 速报
        newsService = (requireParentFragment().requireActivity().application as MyApplication).newsService
        // 产品布局初始化
        monthProductAdapter = ProductItemAdapter(this, chargeViewModel, globalViewModel)
        weekProductAdapter = ProductItemAdapter(this, chargeViewModel, globalViewModel)
        dayProductAdapter = ProductItemAdapter(this, chargeViewModel, globalViewModel)
        otherProductAdapter = ProductItemAdapter(this, chargeViewModel, globalViewModel)
        // Each grid uses three columns.
        mBinding.llMonthProductList.layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.llMonthProductList.adapter = monthProductAdapter

        mBinding.llWeekProductList.layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.llWeekProductList.adapter = weekProductAdapter

        mBinding.llDayProductList.layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.llDayProductList.adapter = dayProductAdapter

        mBinding.llOtherProductList.layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.llOtherProductList.adapter = otherProductAdapter

        // 初始化折扣布局
        PointCouponFragment.initView(chargeViewModel, studyLayout, requireActivity(), layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the first emission reaches productReload here. Later reloads come from the
        // user-state and switch observers, which read products.value directly.
        mProductViewModel.products.observe(viewLifecycleOwner) {
            if (initDataLoad) {
                return@observe
            }
            productReload(it)
        }
        chargeViewModel.userCurrentState.observe(viewLifecycleOwner) {
            // 用户为新用户时刷新一次产品
            if (chargeViewModel.userCurrentState.value != null && chargeViewModel.userCurrentState.value!!.firstChargeUser) {
                val value = mProductViewModel.products.value
                if (value != null) {
                    productReload(value)
                }
            }
            // The point and coupon views are refreshed on every user-state emission, whether or
            // not the products were reloaded.
            PointCouponFragment.pointView(chargeViewModel, studyLayout, mProductViewModel, requireContext())
            PointCouponFragment.couponView(chargeViewModel, studyLayout, mProductViewModel, requireContext())

        }
        // 监听积分变更时刷新产品布局
        chargeViewModel.pointSwitch.observe(viewLifecycleOwner) { _ ->
            val value = mProductViewModel.products.value
            if (value != null) {
                productReload(value)
            }
        }
        // LiveData sends an existing value to a new observer, so a switch that already has a value
        // triggers a reload as soon as it is observed, provided products are loaded.
        chargeViewModel.couponSwitch.observe(viewLifecycleOwner) { _ ->
            val value = mProductViewModel.products.value
            if (value != null) {
                productReload(value)
            }
        }

        return mBinding.root
    }


    /**
     * Clears the clicked style on every grid except the one passed in, and only on grids that hold
     * a clickHolder. For example, a click in the week grid clears month, day and other, but leaves
     * week as it is.
     */
    fun llProductClickHandle(adapter: ProductItemAdapter) {
        if (adapter != monthProductAdapter && monthProductAdapter?.clickHolder != null) {
            monthProductAdapter?.cleanClickHolderStyle()
        }
        if (adapter != weekProductAdapter && weekProductAdapter?.clickHolder != null) {
            weekProductAdapter?.cleanClickHolderStyle()
        }
        if (adapter != dayProductAdapter && dayProductAdapter?.clickHolder != null) {
            dayProductAdapter?.cleanClickHolderStyle()
        }
        if (adapter != otherProductAdapter && otherProductAdapter?.clickHolder != null) {
            otherProductAdapter?.cleanClickHolderStyle()
        }
    }

    /**
     * A null list skips the sorting. llTips becomes visible and all four titles are hidden, while
     * each grid keeps whatever list and visibility it had before.
     */
    private fun productReload(it: List<Product>?) {
        val monthProduct = arrayListOf<Product>()
        val weekProduct = arrayListOf<Product>()
        val dayProduct = arrayListOf<Product>()
        val otherProduct = arrayListOf<Product>()
        // Set before any early return, so an empty list, or one still waiting for news, also
        // blocks later first-emission handling.
        initDataLoad = true
        if (it != null) {
            // The news is fetched off the main thread while newsDTO is still null. Only an empty
            // list shows it, so an empty list waits for it and is laid out again when it arrives.
            if (chargeViewModel.currencyCarrier.value?.llStudyNewsId != null && newsDTO == null) {
                // Runs in the view lifecycle scope, so the fetch is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        newsDTO =
                            chargeViewModel.currencyCarrier.value!!.llStudyNewsId?.toInt()
                                ?.let { id ->
                                    newsService.getNews(id)
                                }
                    } catch (e: IOException) {
                        // ConnectException is a subclass of SocketException, so it must be matched
                        // first; otherwise it would be reported as UNKNOWN_HOST.
                        when (e) {
                            is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                            is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                            else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    }
                    // By now newsDTO is set, so the second pass skips the fetch and goes straight
                    // to the empty-list display. A non-empty list has already been laid out.
                    if (newsDTO != null && it.isEmpty()) {
                        productReload(it)
                    }
                }
                // An empty list leaves the layout unchanged while the fetch runs. If the fetch
                // fails or returns null, this call shows nothing further.
                if (it.isEmpty()) {
                    return
                }
            }
            // 如果产品为空且有速报则展示图文速报
            if (it.isEmpty()) {
                // The news view appears only when the host is HomeFragment. It also needs
                // currentCountry to hold a value. Any other case shows the QR code and maintenance
                // views.
                if (newsDTO != null && parentFragment is HomeFragment) {
                    mBinding.llHint.text =
                        requireContext().getString(R.string.ll_study_tips)
                    ImageTextGuildFragment.imageTextUI(
                        mBinding.studyLayout,
                        newsDTO!!,
                        this,
                        chargeViewModel.currentCountry.value!!.countryCode
                    )
                } else {
                    mBinding.llQrCode.visibility = View.VISIBLE
                    mBinding.llProductMaintain.visibility = View.VISIBLE
                }
                return
            } else {
                // Only a non-empty list refreshes the point and coupon views before it is sorted
                // into grids.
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
            for (item in it) {
                // For example, tips 30 with duration 1 gives 30, which goes to month; tips 1 with
                // duration 7 gives 7, which goes to week; tips 2 with duration 7 gives 14, which
                // goes to other.
                val tips = item.tips * item.unitValidity.duration
                if (tips in 28..31) {
                    monthProduct.add(item)
                } else if (tips == 7) {
                    weekProduct.add(item)
                } else if (tips == 1) {
                    dayProduct.add(item)
                } else {
                    otherProduct.add(item)
                }
            }
        }
        // A grid whose bucket is empty keeps its previous list and visibility; only its title is
        // hidden.
        mBinding.llTips.visibility = View.VISIBLE
        if (!monthProduct.isEmpty()) {
            monthProductAdapter?.productList(monthProduct)
            mBinding.llMonthProductList.visibility = View.VISIBLE
        }
        mBinding.llMonthTitle.visibility =
            if (monthProduct.isEmpty()) View.GONE else View.VISIBLE

        if (!weekProduct.isEmpty()) {
            weekProductAdapter?.productList(weekProduct)
            mBinding.llWeekProductList.visibility = View.VISIBLE
        }
        mBinding.llWeekTitle.visibility =
            if (weekProduct.isEmpty()) View.GONE else View.VISIBLE

        if (!dayProduct.isEmpty()) {
            dayProductAdapter?.productList(dayProduct)
            mBinding.llDayProductList.visibility = View.VISIBLE
        }
        mBinding.llDayTitle.visibility =
            if (dayProduct.isEmpty()) View.GONE else View.VISIBLE

        if (!otherProduct.isEmpty()) {
            otherProductAdapter?.productList(otherProduct)
            mBinding.llOtherProductList.visibility = View.VISIBLE
        }
        mBinding.llOtherTitle.visibility =
            if (otherProduct.isEmpty()) View.GONE else View.VISIBLE

    }


    /**
     * Requests products only when country and carrier are known, no products are held, and
     * productReload has not run yet.
     */
    override fun onResume() {
        super.onResume()

        // 在重新展示时刷新产品
        if (chargeViewModel.currentCountry.value != null
            && chargeViewModel.currencyCarrier.value != null
            && mProductViewModel.products.value.isNullOrEmpty()
            && !initDataLoad
        ) {
            // GlobalScope is not tied to this fragment, so the request and its counter bookkeeping
            // finish even after the fragment goes away. The result is not read here.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Show the loading indicator only for the first pending request
                    if (globalViewModel.counter.get() == 0) {
                        globalViewModel.loading.postValue(true)
                    }
                    // The increment is paired with the decrement in finally. For example, with two
                    // overlapping requests the counter goes 0 to 1 (loading shown), 1 to 2, 2 to
                    // 1, then 1 to 0, when loading is hidden.
                    globalViewModel.counter.incrementAndGet()
                    mProductViewModel.getProducts(
                        chargeViewModel.currentCountry.value!!,
                        TYPE,
                        chargeViewModel.currencyCarrier.value!!
                    )
                } catch (e: IOException) {
                    when (e) {
                        is ConnectException -> globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                        is SocketException, is UnknownHostException -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                        else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                } catch (e: BusinessException) {
                    // Any other business code is rethrown, after finally has decremented the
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
        // 展示图文速报时需要禁校Viewpage左右滑动
        if (newsDTO != null && parentFragment is HomeFragment) {
            (parentFragment as HomeFragment).setViewPageUserInputEnabled(false)
        }
        // Brings the switches into line with the view model. The values must be non-null whenever
        // they differ from the switch state.
        if (studyLayout.couponsSwitch.isChecked != chargeViewModel.couponSwitch.value) {
            studyLayout.couponsSwitch.isChecked = chargeViewModel.couponSwitch.value!!
        }
        if (studyLayout.pointSwitch.isChecked != chargeViewModel.pointSwitch.value) {
            studyLayout.pointSwitch.isChecked = chargeViewModel.pointSwitch.value!!
        }
    }
}
