/*
 * Shows the signed-in user's orders as a paged list. Page 1 is requested in onCreate, and the next
 * page is requested whenever the list is scrolled to its last item. Each fetched page goes through
 * `result` to the observer set up in onCreateView, which appends it to OrderItemAdapter. The
 * fields currentPage, loading, isLast and dataLoadAtom together decide when another request may
 * start and whether a delivered page is applied. On resume, every order not yet closed is fetched
 * again and handed to the adapter through waitCloseOrderLive, with failures mapped to
 * ConstantFault values on the activity-scoped GlobalViewModel.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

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
import com.norsavel.globalcharge.databinding.OrderRecordListBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Order
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.response.OrderDTO
import com.norsavel.globalcharge.service.CarrierService
import com.norsavel.globalcharge.service.OrderService
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.adapters.OrderItemAdapter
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
 * 订单纪录界面
 */
class UserOrderFragment : Fragment() {

    /**
     * Assigned in onCreate; reading `binding` before that throws a NullPointerException.
     */
    private var _binding: OrderRecordListBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so counter, loading and error are the same instance for anything
     * else that asks the same activity for GlobalViewModel.
     */
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })

    private var adapter: OrderItemAdapter? = null

    /**
     * Written with postValue from coroutines and read only by the observer in onCreateView, which
     * applies each page at most once.
     */
    val result = MutableLiveData<OrderDTO<Order>>()

    /**
     * Set by the scroll listener when a next-page request starts. It is cleared by the observer
     * after a non-empty page, or by loadingOrder after an IOException.
     */
    var loading: Boolean = false

    /**
     * Once true, the scroll listener never starts another request.
     */
    private var isLast = false

    /**
     * Holds the next page to request, post-incremented on each request. After page 1 is requested
     * it is 2, which is how the observer recognises an empty first page.
     */
    var currentPage = 1

    /**
     * Starts true so the first page is applied, and is set false after each page is handled.
     */
    private val dataLoadAtom = AtomicBoolean(true)

    /**
     * Holds the latest refreshed detail of an order that is not closed.
     */
    private val waitCloseOrderLive = MutableLiveData<Order>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in onCreateView so the toolbar and list can be configured now;
        // onCreateView only returns its root.
        _binding = OrderRecordListBinding.inflate(layoutInflater)
        (parentFragment?.activity as MainActivity).hideBottomNav()
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.orderRecordToolbar)
        with((requireActivity() as AppCompatActivity).supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setTitle("")
        }
        // Keeps the content laid out inside the system bars, under a white status bar.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.statusBarColor = Color.WHITE

        // The shared counter drives the loading indicator: with two overlapping requests it goes
        // 0→1 (indicator on), 1→2, 2→1, 1→0 (indicator off). currentPage++ sends page 1 and leaves
        // 2.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (globalViewModel.counter.getAndIncrement() == 0) {
                    globalViewModel.loading.postValue(true)
                }
                // 现加载第一页数据
                val carrierList = orderService.getUserOrderPage(
                    Page(
                        currentPage++
                    )
                )
                result.postValue(carrierList)
            } catch (e: IOException) {
                // ConnectException is a subclass of SocketException, so it must be tested first to
                // keep its own fault code.
                if (e is ConnectException) {
                    globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                } else if (e is SocketException || e is UnknownHostException) {
                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                } else {
                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
            } catch (e: BusinessException) {
                // Only the two token and login codes become error values; any other code is
                // rethrown after finally has decremented the counter.
                when(e.fault.code) {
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

        // The adapter starts empty and is filled only by the result observer.
        binding.rvList.setLayoutManager(LinearLayoutManager(requireContext()))
        adapter = OrderItemAdapter(this, arrayListOf(), carrierService, orderService, globalViewModel)
        binding.rvList.setAdapter(adapter)

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!loading && !isLast) {
                    // 如果此时列表已显示至最后一项, 则继续加载下页
                    val lastVisibleItem =
                        (binding.rvList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Fires when the last position is visible. For example, with 10 items a
                    // request starts once position 9 is on screen.
                    if (adapter!!.itemCount - 1 == lastVisibleItem) {
                        loading = true
                        loadingOrder()
                        // This runs on the main thread before the postValue delivery from
                        // loadingOrder can be dispatched, so the observer sees true when the new
                        // page arrives.
                        dataLoadAtom.set(true)
                    }

                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        val mainActivity = (parentFragment?.activity as MainActivity)
        mainActivity.hideBottomNav()
        mainActivity.supportActionBar?.show()
        // 查询未完成订单
        adapter!!.orders.filter { !it.status.isClose }.forEach { order ->
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The counter is raised without switching the indicator on, but dropping it to
                    // zero still posts false.
                    globalViewModel.counter.incrementAndGet()
                    // Runs on the main dispatcher, so setValue is used, and each finished request
                    // reaches the observer in turn.
                    waitCloseOrderLive.value = orderService.getUserOrderDetail(order.outTradeNo)
                } catch (e: IOException) {
                    if (e is ConnectException) {
                        globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    } else if (e is SocketException || e is UnknownHostException) {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    } else {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                } catch (e: BusinessException) {
                    when(e.fault.code) {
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        result.observe(this.viewLifecycleOwner) {
            if (dataLoadAtom.get()) {
                // Reads the stored value, which is the page that triggered this call.
                val page = result.value!!
                // An empty page marks paging as finished, so the scroll listener stops requesting
                // more pages. The list is hidden only when page 1 is empty.
                if (page.list.list.isEmpty()){
                    adapter!!.setHasMore(false)
                    isLast = true
                    if (currentPage == 2) {
                        binding.rvList.visibility = View.GONE
                        binding.noData.visibility = View.VISIBLE
                    }
                } else {
                    adapter!!.iteratorPage(page.list.list)
                    // The server's isLastPage flag decides whether the list offers more items.
                    isLast = page.list.isLastPage
                    adapter!!.setHasMore(!isLast)
                    loading = false
                }
                // Because of this reset, the last value that LiveData re-delivers to a new view's
                // observer is skipped instead of being appended twice.
                dataLoadAtom.set(false)
            }
        }

        // Each refreshed order is passed to the adapter to update its entry.
        waitCloseOrderLive.observe(this.viewLifecycleOwner) {
            if (waitCloseOrderLive.value != null) {
                adapter!!.waitCloseOrder(waitCloseOrderLive.value!!)
            }
        }

        return binding.root
    }

    /**
     * Runs on the IO dispatcher, hence postValue. On an IOException, currentPage is rolled back
     * and loading cleared so the same page can be requested again. For example, a failed request
     * for page 3 moves currentPage 3→4→3.
     */
    fun loadingOrder() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // 加载下一页数据
                val carrierList = orderService.getUserOrderPage(
                    Page(
                        currentPage++
                    )
                )
                result.postValue(carrierList)
            } catch (e: IOException) {
                if (e is ConnectException) {
                    globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                } else if (e is SocketException || e is UnknownHostException) {
                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                } else {
                    globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
                currentPage--
                loading = false
            }
        }
    }

    /**
     * Resolved on every access through the parent fragment's activity, so it throws if there is no
     * parent fragment or the parent is not attached.
     */
    private val orderService: OrderService
        get() = (requireParentFragment().requireActivity().application as MyApplication).orderService

    private val carrierService: CarrierService
        get() = (requireParentFragment().requireActivity().application as MyApplication).carrierService

}
