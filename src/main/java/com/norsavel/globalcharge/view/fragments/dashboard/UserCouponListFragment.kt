/*
 * Shows a paged list of the user's coupons for one status flag, with filter buttons that narrow
 * the list inside the adapter. onResume requests the first page on the main dispatcher, and the
 * scroll listener calls loadingOrder for later pages on the IO dispatcher. Both post into result,
 * whose observer appends each page to the adapter and updates loading and isLast. currentPage,
 * loading, isLast and dataLoadAtom are shared by these paths, and the observer acts on a page only
 * while dataLoadAtom is set. Request failures are mapped to ConstantFault values posted to the
 * activity-scoped GlobalViewModel, whose counter drives its loading flag.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.UserCouponListFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.entities.ProductType
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.message.PageResponse
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.CouponService
import com.norsavel.globalcharge.view.adapters.CouponItemAdapter
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * If the fragment is built through the no-argument constructor alone, it has no arguments, and
 * reading status then throws from requireArguments.
 */
class UserCouponListFragment() : Fragment(), View.OnClickListener {

    // Kept in the arguments, so the fragment the framework re-creates shows the same coupons.
    constructor(status: Boolean) : this() {
        arguments = bundleOf("status" to status)
    }

    /**
     * When true, the product-type filters are shown and the used and expired filters are hidden;
     * when false, the reverse (see onCreate).
     */
    val status get() = requireArguments().getBoolean("status")

    var loading = false
    /**
     * The page number the next request uses, starting at 1.
     */
    private var currentPage = 1
    private var isLast = false
    val result: MutableLiveData<PageResponse<Coupon>> = MutableLiveData()
    private lateinit var countryService: CountryService
    private lateinit var mBinding: UserCouponListFragmentBinding
    /**
     * Set by onResume once the first-page request is launched, and cleared again only when that
     * request hits an IOException.
     */
    private var initData: Boolean = false
    private val binding get() = mBinding
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })
    private var adapter: CouponItemAdapter? = null
    private lateinit var filterView: View
    /**
     * Starts true so the first posted page is handled. The observer clears it after each page, and
     * the scroll listener sets it again for the next request.
     */
    private val dataLoadAtom: AtomicBoolean = AtomicBoolean(true)

    /**
     * requireParentFragment throws unless this fragment is hosted inside another fragment.
     */
    private fun getCouponService(): CouponService =
        (requireParentFragment().requireActivity().application as MyApplication)
            .couponService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here rather than in onCreateView, so the list, adapter and
        // listeners set up below exist before any view is requested, and onCreateView returns this
        // same root.
        mBinding = UserCouponListFragmentBinding.inflate(layoutInflater)
        countryService = (requireParentFragment().requireActivity().application as MyApplication)
            .countryService

        binding.couponList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts with an empty list, and pages are appended to it through iteratorPage
        // as they arrive.
        adapter = CouponItemAdapter(
            this,
            countryService,
            null,
            null, mutableListOf()
        )
        binding.couponList.adapter = adapter

        binding.couponList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!loading && !isLast) {
                    val last = (binding.couponList.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()
                    // A request fires when the adapter's final item is the last visible one.
                    // loading stays true until a non-empty page arrives or the request fails, and
                    // isLast stops further requests after an empty or last page.
                    if (adapter!!.itemCount - 1 == last) {
                        loading = true
                        loadingOrder()
                        dataLoadAtom.set(true)
                    }
                }
            }
        })

        binding.allStatus.setOnClickListener(this)
        binding.usedCoupon.setOnClickListener(this)
        binding.expiredCoupon.setOnClickListener(this)
        binding.normalStatus.setOnClickListener(this)
        binding.fhStatus.setOnClickListener(this)
        binding.llStatus.setOnClickListener(this)
        binding.tcStatus.setOnClickListener(this)
        binding.couponAllList.setOnClickListener {
            findNavController()
                .navigate(R.id.action_userCouponFragment_to_userCouponHistoryFragment)
        }
        // allStatus starts as the highlighted filter, and onClick moves the highlight.
        filterView = binding.allStatus
        filterView.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.coupon_filter_border_red)
        (filterView as TextView).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.light_red
            )
        )
        // status decides which group of filter buttons is offered.
        if (status) {
            binding.usedCoupon.visibility = View.GONE
            binding.expiredCoupon.visibility = View.GONE
        } else {
            binding.normalStatus.visibility = View.GONE
            binding.fhStatus.visibility = View.GONE
            binding.llStatus.visibility = View.GONE
            binding.tcStatus.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is tied to the view lifecycle, so a page posted while no view is started is
        // delivered once it starts, because LiveData keeps the latest value.
        result.observe(this.viewLifecycleOwner) {
            if (!dataLoadAtom.get()) {
                return@observe;
            }
            // An empty page ends paging: the adapter drops its more-items state, and isLast stops
            // the scroll listener.
            if (result.value!!.list.isEmpty()) {
                adapter!!.setHasMore(false)
                isLast = true

                // The first request sends Page(1) and leaves currentPage at 2. An empty answer
                // therefore means there are no coupons at all, and the empty view replaces the
                // list. An empty later page, for example after Page(3) when currentPage is 4, only
                // stops paging.
                if (currentPage == 2) {
                    binding.couponList.visibility = View.GONE
                    binding.noData.visibility = View.VISIBLE
                }

            } else {
                binding.couponFilter.visibility = View.VISIBLE
                adapter!!.iteratorPage(result.value!!.list)
                // 判断是否是最后一页
                isLast = result.value!!.isLastPage
                adapter!!.setHasMore(!isLast)
                // loading is cleared only for a non-empty page. After an empty page, isLast blocks
                // further requests instead.
                loading = false
            }
            dataLoadAtom.set(false)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!initData) {
            // The coroutine is launched in GlobalScope, so it is not cancelled when the fragment
            // is destroyed.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    try {
                        // counter counts the requests in flight across every user of the shared
                        // view model. Only the change from 0 to 1 turns the loading flag on.
                        if (globalViewModel.counter.get() == 0) {
                            globalViewModel.loading.postValue(true);
                        }
                        globalViewModel.counter.incrementAndGet()
                        // Page(currentPage++) reads 1 and bumps currentPage to 2 before the call,
                        // so the IOException branch below subtracts it back.
                        result.postValue(getCouponService().getCouponList(status, Page(currentPage++)))
                    } catch (e: IOException) {
                        when (e) {
                            is ConnectException -> globalViewModel.error.postValue(
                                ConstantFault.NETWORK_CONNECT
                            )
                            is SocketException, is UnknownHostException -> globalViewModel.error.postValue(
                                ConstantFault.UNKNOWN_HOST
                            )
                            else -> globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                        // The first page is asked for again the next time the tab resumes.
                        currentPage--
                        initData = false
                    } catch (e: BusinessException) {
                        // Only these two codes are mapped. Any other fault is rethrown, and
                        // neither path restores currentPage or initData.
                        when (e.fault.code) {
                            "JU401" -> globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                            "JU402" -> globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                            else -> throw e
                        }
                    }
                } finally {
                    // The finally block runs on success and on failure, so it matches every
                    // increment above, and the flag is turned off when the last request ends.
                    if (globalViewModel.counter.decrementAndGet() == 0) {
                        globalViewModel.loading.postValue(false)
                    }
                }
            }
            // The first page is requested only once per fragment instance, even when onResume runs
            // again, unless the network failed.
            initData = true
        }
    }

    fun loadingOrder() {
        // Both the service and the view model are resolved on the calling thread, before the
        // coroutine moves to the IO dispatcher.
        val service = getCouponService()
        val viewModel = globalViewModel
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val couponList = service.getCouponList(status, Page(currentPage))
                // currentPage advances only after a page arrives, so a failed request asks for the
                // same page on the next scroll.
                currentPage++
                result.postValue(couponList)
            } catch (e: IOException) {
                when (e) {
                    is ConnectException -> viewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    is SocketException, is UnknownHostException -> viewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    else -> viewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
                // Clearing loading lets the next scroll retry the request.
                loading = false
            } catch (e: BusinessException) {
                loading = false
                when (e.fault.code) {
                    "JU401" -> viewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    "JU402" -> viewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    else -> throw e
                }
            }
        }
    }

    /**
     * Each button applies its adapter filter, and then the highlight moves to the clicked button.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v) {
                binding.allStatus -> adapter?.filterClean()
                binding.usedCoupon -> adapter?.filterStatus(Coupon.Status.USE)
                binding.expiredCoupon -> adapter?.filterStatus(Coupon.Status.EXPIRE)
                binding.normalStatus -> adapter?.filterType(ProductType.ALL)
                binding.fhStatus -> adapter?.filterType(ProductType.HF)
                binding.llStatus -> adapter?.filterType(ProductType.LL)
                binding.tcStatus -> adapter?.filterType(ProductType.TC)
            }
            // The previously highlighted button is reset first. When v is that same button, it
            // ends up highlighted again.
            filterView.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.coupon_filter_border)
            (filterView as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            filterView = v
            filterView.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.coupon_filter_border_red)
            (filterView as TextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_red
                )
            )
        }
    }
}
