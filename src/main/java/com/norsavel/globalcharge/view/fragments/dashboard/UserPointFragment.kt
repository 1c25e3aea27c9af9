/*
 * Shows the user's point records as a list that loads one page at a time. onCreate inflates the
 * binding, requests the first page on the main dispatcher and adds a scroll listener that calls
 * loadingOrder once the last item is visible. Both request paths post their PageResponse to
 * result. The observer registered in onCreateView appends the items and updates isLast and
 * loading. currentPage always names the next page to request: it is incremented as each Page is
 * built and decremented when loadingOrder fails with an I/O or business error.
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
import com.norsavel.globalcharge.databinding.UserPointFragmentBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.model.entities.Type
import com.norsavel.globalcharge.model.entities.UserAccountRecord
import com.norsavel.globalcharge.model.network.message.Page
import com.norsavel.globalcharge.model.network.message.PageResponse
import com.norsavel.globalcharge.service.UserAccountRecordService
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.adapters.PointItemAdapter
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 积分记录页面
 */
class UserPointFragment : Fragment() {

    /**
     * Inflated in onCreate, before any view exists, so the first request and the scroll listener
     * can use it; the binding getter throws if this is read while null.
     */
    private var _binding: UserPointFragmentBinding? = null

    private var adapter: PointItemAdapter? = null

    // ViewModel 全局VIEW
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })

    // 是否最后一页
    private var isLast = false
    /**
     * Blocks overlapping page loads. The scroll listener sets it before calling loadingOrder, and
     * it is cleared by the observer on a non-empty page or by loadingOrder on failure.
     */
    var loading = false
    /**
     * After the first request is built this is 2, which is why the observer tests currentPage == 2
     * to detect an empty first page.
     */
    var currentPage = 1

    /**
     * Both request paths publish here with postValue, which can be called off the main thread, as
     * loadingOrder does from Dispatchers.IO.
     */
    val result = MutableLiveData<PageResponse<UserAccountRecord>>()

    // 已显示过的最后一页结果
    private var shownResult: PageResponse<UserAccountRecord>? = null

    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = UserPointFragmentBinding.inflate(layoutInflater)
        (parentFragment?.activity as MainActivity).hideBottomNav();
        (parentFragment?.activity as MainActivity)
            .supportActionBar?.show();
        // 初始化积分Item
        binding.pointList.layoutManager = LinearLayoutManager(requireContext())

        val vm = this.globalViewModel
        // vm.counter counts requests in flight across screens. The loading indicator is switched
        // on only when the count leaves 0 and off only when it returns to 0. With two requests
        // pending the count is 2; the first to finish leaves 1 and the indicator stays on.
        GlobalScope.launch(Dispatchers.Main) { // launch a new coroutine on the main thread and continue
            try {
                // 该协程可能会出现失败
                if (vm.counter.get() == 0) {
                    vm.loading.postValue(true)
                }
                vm.counter.incrementAndGet()
                result.postValue(
                    userAccountRecordService.getUserAccountPage(
                        null,
                        Type.POINTS,
                        Page(currentPage++)
                    )
                ) // 得到积分记录后发送给观察者
            } catch (e: IOException) {
                // ConnectException is a subclass of SocketException, so its branch must stay first
                // or it would be reported as UNKNOWN_HOST.
                when (e) {
                    is ConnectException -> vm.error.postValue(ConstantFault.NETWORK_CONNECT)
                    is SocketException, is UnknownHostException -> vm.error.postValue(ConstantFault.UNKNOWN_HOST)
                    else -> vm.error.postValue(ConstantFault.UNKNOWN_IO)
                }
            } catch (e: BusinessException) {
                // Only these two fault codes become UI errors. Any other code is rethrown, and the
                // finally block still runs as it propagates.
                when (e.fault.code) {
                    "JU402" -> {
                        vm.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    }
                    "JU401" -> {
                        vm.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    }
                    else -> {
                        throw e
                    }
                }
            } finally {
                // Runs on success and on every exception, so each increment above is matched and
                // the indicator cannot stay on.
                if (vm.counter.decrementAndGet() == 0) {
                    vm.loading.postValue(false)
                }
            }
        }

        // 下滑监听
        adapter = PointItemAdapter(this, ArrayList())
        binding.pointList.adapter = adapter
        binding.pointList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 列表是否划到最底部
                if (loading) {
                    return
                }
                if (isLast) {
                    return
                }
                // 得到列表的布局管理器
                val layoutManager = binding.pointList
                    .layoutManager as LinearLayoutManager
                // 最后可见的 itemView 的下标
                val lastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                // 如果相等, 说明已经滑动到底部了. 此时应该加载更多
                val lastAdapterItemPosition =
                    adapter!!.itemCount - 1
                // With an empty adapter, itemCount - 1 is -1, and findLastVisibleItemPosition also
                // returns -1 when nothing is visible, so the >= 0 test stops that false match.
                // With 20 items, a last visible position of 19 triggers a load.
                if (lastAdapterItemPosition >= 0 && lastAdapterItemPosition == lastVisibleItemPosition) {
                    // 加载更多的查询结果
                    loading = true
                    loadingOrder()
                }
            }
        })
        // 工具栏
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.orderPointToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        // 状态栏设为白色
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        // Fitting the decor to the system windows keeps content out from under the status bar,
        // which is set to white here.
        requireActivity().window.statusBarColor = Color.WHITE
    }

    /**
     * Repeated from onCreate so that returning to this fragment hides the bottom navigation and
     * shows the action bar again.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as MainActivity).hideBottomNav();
        (parentFragment?.activity as MainActivity)
            .supportActionBar?.show();
    }

    /**
     * The first page may be posted before this runs. LiveData hands the latest value to a new
     * observer, so that page is still shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 监听 积分信息变化
        result.observe(viewLifecycleOwner, {
            // LiveData delivers its current value again when a new view lifecycle starts
            // observing. The identity check stops that same page from being appended twice.
            if (it === shownResult) {
                return@observe
            }
            shownResult = it
            // An empty page marks the end, so scrolling never requests another page. The list is
            // hidden only when page 1 is empty.
            if (result.value!!.list.isEmpty()) {
                // 没有数据，加载结束
                adapter!!.setHasMore(false)
                isLast = true
                // Only one load runs at a time, so currentPage == 2 here means the empty response
                // was for page 1.
                if (currentPage == 2) {
                    // 第一页就没有数据
                    binding.pointList.visibility = View.GONE
                    binding.noData.visibility = View.VISIBLE
                }
            } else {
                // 有数据，则继续上拉加载
                adapter!!.iteratorPage(result.value!!.list)
                // The server's last-page flag stops further scroll loads even when this page has
                // items.
                isLast = result.value!!.isLastPage
                adapter!!.setHasMore(!isLast);
                loading = false;
            }
        })
        return binding.root
    }

    /**
     * Requests the next page on Dispatchers.IO. Page(currentPage++) uses the current value and
     * then advances it: with currentPage 3, page 3 is requested and currentPage becomes 4.
     */
    fun loadingOrder() {
        val viewModel = globalViewModel
        GlobalScope.launch(Dispatchers.IO) { // launch a new coroutine in background and continue
            try {
                result.postValue(
                    userAccountRecordService.getUserAccountPage(
                        null,
                        Type.POINTS,
                        Page(currentPage++)
                    )
                ) // 得到积分记录后发送给观察者
            } catch (e: IOException) {
                // Rolls back to 3 in that example, and clearing loading lets the next scroll to
                // the bottom request the same page again.
                currentPage--
                loading = false
                when (e) {
                    is ConnectException -> viewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    is SocketException, is UnknownHostException -> viewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    else -> viewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                }
            } catch (e: BusinessException) {
                currentPage--
                loading = false
                when (e.fault.code) {
                    "JU402" -> viewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    "JU401" -> viewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    else -> throw e
                }
            }
        }
    }

    // 通过获取应用代理，获取积分相关查询服务
    private val userAccountRecordService: UserAccountRecordService
        get() = (requireParentFragment().requireActivity().application as MyApplication).userAccountRecordService
}
