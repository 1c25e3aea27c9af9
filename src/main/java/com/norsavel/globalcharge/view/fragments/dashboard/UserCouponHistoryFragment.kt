/*
 * Shows the coupon history as a paged list that fetches more pages as the user scrolls. onCreate
 * starts the first page request and sets up the RecyclerView, its adapter and a scroll listener.
 * onCreateView observes the result LiveData, appends each page to the adapter and records whether
 * it was the last page. When the user scrolls to the final row, loadingOrder fetches the next page
 * and posts it into the same result. The loading, isLast, currentPage and dataLoadAtom fields are
 * shared by these paths and decide when a page is requested and when a posted page is applied.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.UserCouponHistoryFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Coupon
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.message.PageResponse
import com.norsavel.globalcharge.service.CountryService
import com.norsavel.globalcharge.service.CouponService
import com.norsavel.globalcharge.view.activities.MainActivity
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

class UserCouponHistoryFragment : Fragment() {
    private lateinit var mBinding: UserCouponHistoryFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built in onCreate, before onCreateView, so the adapter and scroll
        // listener are already attached to the root that onCreateView returns.
        mBinding = UserCouponHistoryFragmentBinding.inflate(
            layoutInflater
        )
        // The services come from the application reached through the parent fragment's activity,
        // so this fragment needs a parent fragment.
        countryService =
            (requireParentFragment().requireActivity().application as MyApplication).countryService
        (parentFragment?.activity as MainActivity).hideBottomNav()
        (parentFragment?.activity as MainActivity).supportActionBar?.show()
        val viewModel = globalViewModel
        val service = couponService
        // Loads the first page while tracking the shared loading counter and reporting errors
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The counter lives in the activity-scoped view model, so overlapping requests
                // share it: loading goes true only for the first one and goes false in finally
                // only when the last one finishes.
                if (viewModel.counter.get() == 0) {
                    viewModel.loading.postValue(true)
                }
                viewModel.counter.incrementAndGet()
                // The postfix increment requests page 1 and leaves currentPage at 2 before the
                // request runs, whether or not the request succeeds.
                result.postValue(service.getCouponList(null, Page(currentPage++)))
            } catch (e: IOException) {
                if (e is ConnectException) {
                    viewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                } else if (e is SocketException || e is UnknownHostException) {
                    viewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                } else {
                    viewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
            } catch (e: BusinessException) {
                // Only these two fault codes are turned into faults for the user; any other code
                // is rethrown from the coroutine.
                when (e.fault.code) {
                    "JU402" -> viewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    "JU401" -> viewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    else -> throw e
                }
            } finally {
                if (viewModel.counter.decrementAndGet() == 0) {
                    viewModel.loading.postValue(false)
                }
            }
        }
        binding.couponList.layoutManager =
            LinearLayoutManager(requireContext())
        adapter = CouponItemAdapter(this, countryService, null, null, ArrayList())
        binding.couponList.adapter = adapter
        binding.couponList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The next page is requested only when no load is running, the last page has not
                // arrived and the adapter's final row is visible. Setting loading first stops
                // later scroll events from requesting the same page again.
                if (!loading && !isLast && (binding.couponList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == adapter!!.itemCount - 1) {
                    loading = true
                    loadingOrder()
                    dataLoadAtom.set(true)
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observing with the view lifecycle stops updates once the view is destroyed. A new view
        // is given the latest posted value.
        result.observe(
            viewLifecycleOwner
        ) {
            // Results posted while dataLoadAtom is false are ignored. The field starts true, so
            // the first page is applied.
            if (dataLoadAtom.get()) {
                if (result.value!!.list.isEmpty()) {
                    adapter!!.setHasMore(false)
                    isLast = true
                    // After the first request currentPage is 2, so an empty list here means there
                    // are no coupons at all, and the empty view replaces the list. An empty later
                    // page only stops paging.
                    if (currentPage == 2) {
                        binding.couponList.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                    }
                } else {
                    adapter!!.iteratorPage(result.value!!.list)
                    // The response's own last-page flag decides whether the adapter is told that
                    // more exists and whether scrolling may request more.
                    isLast = result.value!!.isLastPage
                    adapter!!.setHasMore(!isLast)
                    // Clearing loading after a non-empty page lets the scroll listener work again.
                    // After an empty page, isLast already blocks it.
                    loading = false
                }
                // The reset means that when a recreated view receives the same value again, it is
                // not appended twice, because the adapter outlives the view.
                dataLoadAtom.set(false)
            }
        }
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.orderCouponHistoryToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.statusBarColor = Color.WHITE
        return binding.root
    }

    /**
     * The bottom navigation is hidden and the action bar shown on every resume, because returning
     * to this fragment may not run onCreate again.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as MainActivity).hideBottomNav()
        (parentFragment?.activity as MainActivity).supportActionBar?.show()
    }

    /**
     * Scoping the view model to the activity shares its error, loading and counter values with
     * other fragments of that activity.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    /**
     * This getter is resolved on every read through the parent fragment, so it can only be read
     * while attached. Both loaders read it before they launch their coroutines.
     */
    val couponService: CouponService
        get() = (requireParentFragment().requireActivity().application as MyApplication).couponService
    private lateinit var countryService: CountryService
    private val binding: UserCouponHistoryFragmentBinding
        get() = mBinding
    /**
     * This is the next page number to request. The first load moves it from 1 to 2, and
     * loadingOrder raises it only after a fetch succeeds.
     */
    var currentPage: Int = 1
    val result: MutableLiveData<PageResponse<Coupon>> =
        MutableLiveData<PageResponse<Coupon>>()
    private var adapter: CouponItemAdapter? = null
    private val dataLoadAtom: AtomicBoolean = AtomicBoolean(true)
    private var isLast = false
    /**
     * Set by the scroll listener and cleared by the observer or after a handled failure. While
     * true, no further page is requested.
     */
    var loading = false

    /**
     * Fetches page currentPage on the IO dispatcher and posts it to result, where the observer
     * appends it. Unlike the first load, it leaves the shared loading counter alone. Because
     * currentPage grows only after getCouponList returns, a failed request keeps the same number,
     * so the next scroll retries that page.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadingOrder() {
        val service = couponService
        val viewModel = globalViewModel
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result: MutableLiveData<PageResponse<Coupon>> =
                    result
                val couponList: PageResponse<Coupon>? =
                    service.getCouponList(null, Page(currentPage))
                currentPage++
                result.postValue(couponList)
            } catch (e: IOException) {
                if (e is ConnectException) {
                    viewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                } else if (e is SocketException || e is UnknownHostException) {
                    viewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                } else {
                    viewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
                // Clearing loading after a handled failure lets the scroll listener request the
                // page again.
                loading = false
            } catch (e: BusinessException) {
                loading = false
                // loading is reset before this check, so even a rethrown fault leaves scrolling
                // able to retry.
                when (e.fault.code) {
                    "JU402" -> viewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    "JU401" -> viewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    else -> throw e
                }
            }
        }
    }
}
