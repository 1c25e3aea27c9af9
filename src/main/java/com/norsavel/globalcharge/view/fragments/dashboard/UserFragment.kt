/*
 * Shows the signed-in user's dashboard and acts on its entries. It draws the avatar, nickname,
 * member badge and point total. Its entries open orders, coupons, points, account security or
 * batch charging, start a WeChat customer-service chat, or log out. User data is loaded once in
 * onCreate and again on pull-to-refresh. Both loads run as coroutines that call UserViewModel and
 * report progress and failures through the activity-scoped GlobalViewModel. onCreateView observes
 * userViewModel.user, so whatever either load stores is drawn into the same binding, which
 * onCreate creates before any view callback or click can use it.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.norsavel.globalcharge.MobileNavigationDirections
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.FragmentDashboardBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.service.UserService
import com.norsavel.globalcharge.view.activities.LoginActivity
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.viewmodel.UserViewModel
import com.norsavel.globalcharge.viewmodel.UserViewModelFactory
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Serves as the single click listener for every entry row and as the refresh listener of the root
 * SwipeRefreshLayout.
 */
class UserFragment : Fragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Asserts non-null, so any access before onCreate assigns _binding throws.
     */
    private val binding get() = _binding!!
    private lateinit var userService: UserService
    private lateinit var api: IWXAPI

    /**
     * Scoped to this fragment and built by a factory that is given the application-wide
     * UserService.
     */
    private val userViewModel: UserViewModel by viewModels {
        val application = requireActivity().application as MyApplication
        val userService = application.userService
        UserViewModelFactory(userService, this)
    }

    /**
     * Scoped to the activity, so the loading flag, request counter and error stream are shared
     * with other fragments of the same activity.
     */
    private val globalViewModel: GlobalViewModel by viewModels<GlobalViewModel>(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentDashboardBinding.inflate(layoutInflater)
        userService = (requireActivity().application as MyApplication).userService
        api = (requireActivity().application as MyApplication).wxapi
        binding.root.setOnRefreshListener(this)
        // The initial user load; failures are turned into ConstantFault values posted to
        // GlobalViewModel.error.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The shared counter keeps the loading indicator on while any request is running
                if (globalViewModel.counter.get() == 0) {
                    globalViewModel.loading.postValue(true)
                }
                globalViewModel.counter.incrementAndGet()
                userViewModel.getUserInfo()
            } catch (e: IOException) {
                // ConnectException is a subclass of SocketException, so its branch must stay
                // before the combined one or a refused connection would be reported as
                // UNKNOWN_HOST.
                when (e) {
                    is ConnectException -> {
                        globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    }
                    is UnknownHostException, is SocketException -> {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    }
                    else -> {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                }
            } catch (e: BusinessException) {
                // Only these two codes become posted errors; any other BusinessException is
                // rethrown out of the coroutine after finally has run.
                when (e.fault.code) {
                    "JU402" -> {
                        globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    }
                    "JU401" -> {
                        globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    }
                    else -> {
                        throw e
                    }
                }
            } finally {
                // Runs on success and failure alike, so the counter returns to its earlier value;
                // with two overlapping loads it goes 0, 1, 2, then 1, and only the decrement that
                // reaches 0 hides the loading indicator.
                if (globalViewModel.counter.decrementAndGet() == 0) {
                    globalViewModel.loading.postValue(false)
                }
            }
        }
        // All seven entries route to onClick below.
        binding.orderRecordEvent.setOnClickListener(this)
        binding.userCouponEvent.setOnClickListener(this)
        binding.userUsedPointEvent.setOnClickListener(this)
        binding.onlineServiceEvent.setOnClickListener(this)
        binding.accountSecurityEvent.setOnClickListener(this)
        binding.logout.setOnClickListener(this)
        binding.batchChargePoint.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MainActivity).transparentStatusBar(requireActivity().window)
        // Tied to viewLifecycleOwner so it stops with the view; each new user value redraws the
        // circle-cropped avatar, the name, the point total and the member badge, which is shown
        // only when member is true.
        userViewModel.user.observe(viewLifecycleOwner) {
            userViewModel.user.value?.let {
                Glide.with(requireActivity()).load(it.headImgUrl)
                    .circleCrop().into(binding.userHeaderImg)
                binding.userName.text = it.nickName
                binding.userMember.visibility = if (it.member) View.VISIBLE else View.GONE
                binding.userPointTotal.text = "我的积分" + it.point.toString() + "分"
            }
        }
        return binding.root
    }

    /**
     * Repeated on every resume so the bottom navigation is visible and the action bar hidden
     * whenever this screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showBottomNav();
        (parentFragment?.activity as MainActivity).supportActionBar?.hide()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view's id against the binding's ids; an unmatched or null view does
        // nothing.
        when (v?.id) {
            binding.orderRecordEvent.id -> v?.findNavController()?.navigate(R.id.action_navigation_dashboard_to_userOrderFragment)
            binding.onlineServiceEvent.id -> {
                // Customer service chat needs a WeChat version that supports it
                if (api.wxAppSupportAPI >= 0x2800073A) {
                    val req: WXOpenCustomerServiceChat.Req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID"
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                    api.sendReq(req)
                }
            }
            binding.userCouponEvent.id -> v?.findNavController()?.navigate(R.id.action_navigation_dashboard_to_userCouponFragment)
            binding.userUsedPointEvent.id -> v?.findNavController()?.navigate(R.id.action_navigation_dashboard_to_userPointFragment)
            binding.accountSecurityEvent.id -> v?.findNavController()?.navigate(R.id.action_navigation_dashboard_to_accountSecurityFragment)
            // Logout happens only from the dialog's positive button; the negative button just
            // dismisses it.
            binding.logout.id -> {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this.context)
                builder.setMessage("登出")
                    .setTitle("确定登出？")
                    .setPositiveButton("确定") { dialog, id ->
                        userService.userLogout()
                        // The host activity is finished after LoginActivity is started, so Back
                        // does not return to this dashboard.
                        this.startActivity(Intent(this.requireContext(), LoginActivity::class.java))
                        this.requireActivity().finish()
                    }
                    .setNegativeButton("取消") { dialog, id ->
                    }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
            binding.batchChargePoint.id -> {
                // The batch charge screen is opened with an empty string as its argument.
                val action = MobileNavigationDirections.actionNavigationToChargeBatchFragment("")
                v?.findNavController()?.navigate(action)
            }
        }
    }

    /**
     * Same counter and error handling as the load in onCreate, but calls refreshUserInfo.
     */
    override fun onRefresh() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (globalViewModel.counter.get() == 0) {
                    globalViewModel.loading.postValue(true)
                }
                globalViewModel.counter.incrementAndGet()
                userViewModel.refreshUserInfo()
            } catch (e: IOException) {
                when (e) {
                    is ConnectException -> {
                        globalViewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                    }
                    is UnknownHostException, is SocketException -> {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                    }
                    else -> {
                        globalViewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                    }
                }
            } catch (e: BusinessException) {
                when (e.fault.code) {
                    "JU402" -> {
                        globalViewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                    }
                    "JU401" -> {
                        globalViewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                    }
                    else -> {
                        throw e
                    }
                }
            } finally {
                if (globalViewModel.counter.decrementAndGet() == 0) {
                    globalViewModel.loading.postValue(false)
                }
            }
        }
        // Cleared right after launching rather than when the load ends, because launch returns at
        // once; the shared loading flag tracks the request instead.
        binding.root.isRefreshing = false
    }
}
