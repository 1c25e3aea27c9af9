/*
 * Sets up the login screen with night mode forced off, the action bar hidden and dark status-bar
 * text, then wires the shared view model's loading and error LiveData to dialogs on each start.
 * Loading changes show or dismiss one LoadingDialog, and loadingAtom stops a repeated true from
 * showing it twice. Error changes open a network error dialog only for the three network fault
 * codes and silently clear any other code. errorAtom keeps a single error dialog up until the user
 * closes or cancels it, which resets the flag and posts null.
 */
package com.norsavel.globalcharge.view.activities

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import com.norsavel.globalcharge.databinding.ActivityLoginMainBinding
import com.norsavel.globalcharge.databinding.DialogNetworkErrorBinding
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.view.dialog.LoadingDialog
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import com.norsavel.globalcharge.viewmodel.getViewModelFactory
import java.util.concurrent.atomic.AtomicBoolean

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginMainBinding
    /**
     * The view model comes from getViewModelFactory and is scoped to this activity, so it outlives
     * configuration changes.
     */
    private val globalViewModel: GlobalViewModel by viewModels {
        getViewModelFactory()
    }

    //ui-loading
    private lateinit var dialogLoading: LoadingDialog
    /**
     * Each flag is true while its dialog is up, so repeated emissions do not stack dialogs.
     */
    private val loadingAtom = AtomicBoolean(false)
    private val errorAtom = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("LoginActivity", "初始化登录页面")
        super.onCreate(savedInstanceState)
        // 关闭夜间模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = ActivityLoginMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //隐藏最上方的ActionBar
        supportActionBar?.hide()
        dialogLoading = LoadingDialog() // 构造菊花图弹框
        //顶部状态栏字体样色
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            true
    }


    override fun onDestroy() {
        Log.e("LoginActivity", "登录页面销毁")
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Removing old observers first stops each later onStart, after an onStop, from adding
        // duplicate observers.
        globalViewModel.loading.removeObservers(this)
        globalViewModel.error.removeObservers(this)
        //状态监听
        globalViewModel.loading.observe(this) {
            // Reads value instead of the lambda argument; a null loading value throws here.
            val loading = globalViewModel.loading.value!!
            if (loading && loadingAtom.compareAndSet(false, true)) {
                //如果loading-true且弹框没有被显示-我们就显示
                dialogLoading.show(supportFragmentManager, "DialogLoading")
            } else if (!loading && dialogLoading.dialog != null) {
                //如果弹框被显示，关闭这个loading
                loadingAtom.set(false)
                // Dismissing only when the fragment's dialog exists avoids dismissing a dialog
                // that was never shown.
                dialogLoading.dismiss()
            }
        }

        //网络错误全局异常监听
        globalViewModel.error.observe(this) {
            // Posting null after an error triggers this observer again; the null check skips that
            // emission.
            if (globalViewModel.error.value != null && errorAtom.compareAndSet(false, true)) {
                when (globalViewModel.error.value!!.code) {
                    ConstantFault.NETWORK_CONNECT.code, ConstantFault.UNKNOWN_HOST.code, ConstantFault.UNKNOWN_IO.code -> {
                        //对网络错误的单独处理
                        val dialog = Dialog(this);
                        val dialogBinding = DialogNetworkErrorBinding.inflate(layoutInflater)
                        dialog.setOnCancelListener {
                            errorAtom.set(false)
                            // Clearing the error lets the same code raise a dialog again later.
                            globalViewModel.error.postValue(null)
                        }
                        dialogBinding.alertDesc.text =
                            globalViewModel.error.value!!.message
                        dialogBinding.alertAction.visibility = View.GONE
                        dialogBinding.close.setOnClickListener {
                            dialog.dismiss()
                            errorAtom.set(false)
                            globalViewModel.error.postValue(null)
                        }
                        dialog.setContentView(dialogBinding.root)
                        dialog.show()
                    }

                    else -> {
                        // Non-network errors show nothing: the flag is reset and the value cleared
                        // at once.
                        errorAtom.set(false)
                        globalViewModel.error.postValue(null)
                    }
                }
            }
        }
    }
}
