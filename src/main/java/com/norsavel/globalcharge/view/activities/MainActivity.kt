/*
 * Hosts the bottom-navigation shell and turns shared ViewModel state and payment results into
 * dialogs, toasts and navigation. onCreate inflates the layout, registers with EventBus and binds
 * the bottom bar to the nav controller. onStart observes GlobalViewModel's loading and error
 * LiveData, and two atomic flags keep at most one loading dialog and one error dialog open.
 * UnionPay results arrive through the activity-result launcher, and Alipay and WeChat results
 * arrive as EventBus events. Each success path ends in safeNavigateToOrderDetail, which skips
 * navigation when the detail screen is already showing.
 */
package com.norsavel.globalcharge.view.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norsavel.globalcharge.MobileNavigationDirections
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.ActivityMainBinding
import com.norsavel.globalcharge.databinding.DialogNetworkErrorBinding
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.service.impl.AlipayPayResultEvent
import com.norsavel.globalcharge.view.dialog.LoadingDialog
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.viewmodel.getViewModelFactory
import com.norsavel.globalcharge.wxapi.WxPayEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate inflates it, so showBottomNav and hideBottomNav do nothing if
     * called earlier.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Created lazily through getViewModelFactory on first access, which is in onStart.
     */
    private val globalViewModel: GlobalViewModel by viewModels {
        getViewModelFactory()
    }
    /**
     * Assigned in onCreate, so the onStart observer can rely on it already existing.
     */
    private lateinit var dialogLoading: LoadingDialog
    /**
     * True from the moment the loading dialog is shown until it is dismissed. Repeated true values
     * therefore do not show the same DialogFragment a second time.
     */
    private val loadingAtom = AtomicBoolean(false)
    /**
     * True while an error dialog is open. Later non-null errors are ignored until a close, cancel
     * or confirm handler (or the else branch) sets it back to false.
     */
    private val errorAtom = AtomicBoolean(false)
    /**
     * Registered in a field initializer so the contract exists before the activity is started, as
     * the Activity Result API requires. It is public, so launching it is left to code that holds
     * this activity.
     */
    val unionPayProxyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Log.e("UnionPay", "launcher callback, resultCode=${result.resultCode}, data=${result.data}")

        // 1) 先取出银联回传的数据（可能为空）
        val flat = result.data?.extras
        // Null when the result has no data or extras. The checks below also ignore case, so
        // "SUCCESS" and "success" behave the same.
        val upStatus = flat?.getString("pay_result")?.lowercase(Locale.ROOT) // success | fail | cancel
        val upOut = flat?.getString("origin_outTradeNo")
        val upY = flat?.getString("origin_yqqNo")

        // 2) 优先按银联回传状态提示，无状态时再看 resultCode
        val msg = when {
            // Kotlin's nullable equals returns false for a null status, so a missing status falls
            // through to the resultCode checks. For example, no data with RESULT_OK shows the
            // "completed" toast but does not navigate, because of the success check below.
            upStatus.equals("success", true) -> "云闪付支付成功"
            upStatus.equals("fail", true)    -> "云闪付支付失败！"
            upStatus.equals("cancel", true)  -> "取消了云闪付支付"
            result.resultCode == RESULT_OK   -> "支付完成（无返回体）"
            result.resultCode == RESULT_CANCELED -> "已取消/返回键退出"
            else -> "未知结果（无返回体）"
        }
        Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()

        // 3) 只有银联明确 success 时才跳详情
        if (!upStatus.equals("success", true)) return@registerForActivityResult

        // 4) 优先用 outTradeNo，没有再用 yqqNo；都没有就不导航
        if (!upOut.isNullOrBlank()) {
            // outTradeNo wins when both are present, and the unused identifier is passed as an
            // empty string.
            safeNavigateToOrderDetail("", upOut)
        } else if (!upY.isNullOrBlank()) {
            safeNavigateToOrderDetail(upY, "")
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Lets alipayPayResult and wxPayResult receive events. This is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        val navView: BottomNavigationView = binding!!.navView
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Selecting a bottom-bar item navigates to the matching destination in the nav graph.
        navView.setupWithNavController(navController)
        dialogLoading = LoadingDialog()

    }

    override fun onStart() {
        super.onStart()
        Log.e("lifecycle", "MainActivity.onStart")
        showBottomNav()
        // onStart runs on every return to the foreground. Removing the old observers first stops
        // each start from stacking another one.
        globalViewModel.loading.removeObservers(this)
        globalViewModel.loading.observe(this) {
            // Reads the LiveData's current value rather than the lambda argument. The !! assumes
            // loading is never set to null.
            val isLoading = globalViewModel.loading.value!!
            if (isLoading && !loadingAtom.get()) {
                loadingAtom.set(true)
                // Shown only on a false-to-true change. For the sequence true, true, false, the
                // dialog is shown once and dismissed once.
                dialogLoading.show(supportFragmentManager, "DialogLoading")
            } else if (!isLoading) {
                // dismiss is attempted only once the DialogFragment has created its Dialog.
                if (dialogLoading.dialog != null) {
                    loadingAtom.set(false)
                    dialogLoading.dismiss()
                }
            }
        }
        globalViewModel.error.removeObservers(this)
        globalViewModel.error.observe(this) {
            // Posting null to clear the error also fires this observer, and this check turns that
            // delivery into a no-op.
            if (globalViewModel.error.value != null && !errorAtom.get()) {
                errorAtom.set(true)
                val error = globalViewModel.error.value!!
                when (error.code) {
                    // The three network codes each build the same dialog: the error message is
                    // shown, the action button is hidden, and closing or cancelling resets the
                    // flag.
                    ConstantFault.NETWORK_CONNECT.code -> {
                        val dialog = Dialog(this)
                        val dialogNetworkErrorBinding = DialogNetworkErrorBinding.inflate(layoutInflater)
                        dialog.setOnCancelListener {
                            errorAtom.set(false)
                            // Clearing the value matters because LiveData replays its latest value
                            // to the observer re-added in the next onStart, which would reopen the
                            // dialog.
                            globalViewModel.error.postValue(null)
                        }
                        dialogNetworkErrorBinding.alertDesc.text = globalViewModel.error.value!!.message
                        dialogNetworkErrorBinding.alertAction.visibility = View.GONE
                        dialogNetworkErrorBinding.close.setOnClickListener {
                            dialog.dismiss()
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                        }
                        dialog.setContentView(dialogNetworkErrorBinding.root)
                        dialog.show()
                    }
                    ConstantFault.UNKNOWN_HOST.code -> {
                        val dialog = Dialog(this)
                        val dialogNetworkErrorBinding = DialogNetworkErrorBinding.inflate(layoutInflater)
                        dialog.setOnCancelListener {
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                        }
                        dialogNetworkErrorBinding.alertDesc.text = globalViewModel.error.value!!.message
                        dialogNetworkErrorBinding.alertAction.visibility = View.GONE
                        dialogNetworkErrorBinding.close.setOnClickListener {
                            dialog.dismiss()
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                        }
                        dialog.setContentView(dialogNetworkErrorBinding.root)
                        dialog.show()
                    }
                    ConstantFault.UNKNOWN_IO.code -> {
                        val dialog = Dialog(this)
                        val dialogNetworkErrorBinding = DialogNetworkErrorBinding.inflate(layoutInflater)
                        dialog.setOnCancelListener {
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                        }
                        dialogNetworkErrorBinding.alertDesc.text = globalViewModel.error.value!!.message
                        dialogNetworkErrorBinding.alertAction.visibility = View.GONE
                        dialogNetworkErrorBinding.close.setOnClickListener {
                            dialog.dismiss()
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                        }
                        dialog.setContentView(dialogNetworkErrorBinding.root)
                        dialog.show()
                    }
                    // The only way forward is confirming, which opens LoginActivity and finishes
                    // this activity. The back key cancels and just clears the error.
                    ConstantFault.TOKEN_EXPIRED.code -> {
                        Log.e(MainActivity::class.java.simpleName, "用户需要重新进行登录")
                        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                            .setMessage("您当前账号已经过期, 需要进行重新登录操作, 否则无法进行操作")
                            .setTitle("重新登录")
                        builder.setPositiveButton("确定") { _, _ ->
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                            startActivity(Intent(applicationContext, LoginActivity::class.java))
                            finish()
                        }
                        val dialog: AlertDialog = builder.create()
                        // A touch outside does not close the dialog, but the back key still
                        // cancels it and runs the listener below.
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setOnCancelListener {
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                        }
                        dialog.show()
                    }
                    // Same flow and wording as TOKEN_EXPIRED.
                    ConstantFault.USER_NOT_LOGIN.code -> {
                        Log.e(MainActivity::class.java.simpleName, "用户需要重新进行登录")
                        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                            .setMessage("您当前账号已经过期, 需要进行重新登录操作, 否则无法进行操作")
                            .setTitle("重新登录")
                        builder.setPositiveButton("确定") { _, _ ->
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                            startActivity(Intent(applicationContext, LoginActivity::class.java))
                            finish()
                        }
                        val dialog: AlertDialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setOnCancelListener {
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                        }
                        dialog.show()
                    }
                    else -> {
                        // Codes without a handler are cleared at once without showing anything.
                        errorAtom.set(false)
                        globalViewModel.error.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * 实现状态栏透明化
     */
    fun transparentStatusBar(window: Window) {
        // 允许窗口扩展到系统栏区域
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 设置状态栏透明
        window.statusBarColor = Color.TRANSPARENT
        // 状态栏字体设置为深色
        val windowInsetsController: WindowInsetsControllerCompat =
            WindowCompat.getInsetsController(window, window.decorView)
        // After the window extends under the status bar with a transparent colour, this switches
        // the status bar icons to dark so they stay visible on a light background.
        windowInsetsController.isAppearanceLightStatusBars = true
    }

    /**
     * 显示底部导航栏
     */
    fun showBottomNav() {
        // The check makes calls that happen before onCreate harmless.
        if (binding != null) {
            binding!!.navView.visibility = View.VISIBLE
        }
    }

    /**
     * 屏蔽底部导航栏显示
     */
    fun hideBottomNav() {
        if (binding != null) {
            binding!!.navView.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow navigates up in the navigation graph.
        if (item.itemId == android.R.id.home) {
            // Falls back to the default handling when the back stack has nothing to pop.
            return findNavController(R.id.nav_host_fragment_activity_main).navigateUp() || super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("lifecycle", "MainActivity.onDestroy")
        // Stops event delivery to an activity that is being destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun alipayPayResult(event: AlipayPayResultEvent) {
        // Only resultStatus "9000" leads to navigation. Every other status shows the failure
        // toast.
        if (TextUtils.equals(event.payResult.resultStatus, "9000")) {
            val gson = JSONObject(event.payResult.result)
            // org.json throws JSONException if the response object or out_trade_no is missing, and
            // nothing here catches it.
            val outTradeNo = gson.getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no")
            safeNavigateToOrderDetail("", outTradeNo)
        } else {
            Toast.makeText(applicationContext, "使用支付宝支付失败", Toast.LENGTH_LONG).show()
        }
    }

    @Subscribe
    fun wxPayResult(resp: WxPayEvent) {
        Log.e("wxEvent", "微信支付回调触发 ${resp.resp.type} : ${resp.resp.extData}")
        // errCode 0 counts as success. extData must be a JSON string holding both yqqNo and
        // outTradeNo, or getString throws.
        if (resp.resp.errCode == 0) {
            val gson = JSONObject(resp.resp.extData)
            val yqqNo = gson.getString("yqqNo")
            val outTradeNo = gson.getString("outTradeNo")
            safeNavigateToOrderDetail(yqqNo, outTradeNo)
        }
        else {
            Toast.makeText(applicationContext, "使用微信支付失败", Toast.LENGTH_LONG).show()
        }
    }



    /**
     * The common end point for all three payment paths. At most one of the two identifiers may be
     * blank.
     */
    private fun safeNavigateToOrderDetail(yqqNo: String, outTradeNo: String) {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val currentDestination = navController.currentDestination
        val currentDestinationId = currentDestination?.id

        // Skips navigation when the detail screen is already current, so a duplicate result does
        // not push a second detail screen.
        if (currentDestinationId != R.id.userOrderDetailFragment) {
            val action = MobileNavigationDirections
                .actionNavigationHomeToUserOrderDetailFragment(yqqNo, outTradeNo)
            try {
                // navigate throws when the action cannot be reached from the current destination.
                // Any such failure is logged, not rethrown.
                navController.navigate(action)
            } catch (t: Throwable) {
                // 导航失败时仅记录日志
                Log.e("UnionPay", "navigate failed: ${t.message}", t)
            }
        } else {
            Log.d("UnionPay", "Already at order detail, skip navigate")
        }
    }

}
