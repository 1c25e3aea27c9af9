/*
 * Shows the account-cancellation screen and carries out the cancellation once the user confirms
 * it. onCreate inflates the binding and wires up the screen's controls. The agreement checkbox
 * enables the submit button, and submit opens a confirmation dialog. Confirming calls userCancel
 * and then userLogout, opens LoginActivity and finishes the current activity. Failures become
 * ConstantFault values on the activity-scoped GlobalViewModel, and a shared counter in that model
 * drives its loading flag. onCreateView only adjusts the host activity's toolbar and window, then
 * returns the view built in onCreate.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.application.MyApplication
import com.norsavel.globalcharge.databinding.AccountCancelApplyBinding
import com.norsavel.globalcharge.exception.BusinessException
import com.norsavel.globalcharge.exception.ConstantFault
import com.norsavel.globalcharge.service.UserService
import com.norsavel.globalcharge.util.NoUnderlineSpan
import com.norsavel.globalcharge.view.activities.LoginActivity
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.fragments.WebViewFragmentDirections
import com.norsavel.globalcharge.viewmodel.GlobalViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 账户注销页面
 *
 * @property userService
 * @property _binding
 * @property binding
 * @property globalViewModel
 */
class AccountCancelApplyFragment : Fragment() {
    /**
     * Assigned in onCreate, not onCreateView, so listeners and spans can be attached to the views
     * before onCreateView returns the same root.
     */
    private var _binding: AccountCancelApplyBinding? = null

    /**
     * Throws if read before onCreate has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Global view model 全局viewModel
     */
    private val globalViewModel: GlobalViewModel by viewModels({ requireActivity() })

    /**
     * User service 用户服务
     */
    lateinit var userService: UserService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = AccountCancelApplyBinding.inflate(layoutInflater)
        // The shared UserService from the application object; it must be set before the positive
        // button can launch a request.
        userService = (requireActivity().application as MyApplication).userService
        binding.accountCancelSubmit.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(getString(R.string.account_cancel_alert_content))
                .setTitle(getString(R.string.account_cancel_alert))
            builder.setPositiveButton(getString(R.string.sure)) { _, _ ->
                val viewModel = globalViewModel
                // The activity is captured now because requireActivity throws if called later from
                // the coroutine after the fragment has detached.
                val activity = requireActivity()
                // GlobalScope is not tied to this fragment, so the request keeps running after the
                // activity is finished.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // show loading only for the first pending request
                        if (viewModel.counter.get() == 0) {
                            // counter is shared through the activity-scoped view model. For
                            // example, with no request pending, 0 posts loading=true and the
                            // increment makes it 1. A second overlapping request sees 1 and posts
                            // nothing.
                            viewModel.loading.postValue(true)
                        }
                        viewModel.counter.incrementAndGet()
                        userService.userCancel()
                        // Logout removes the token, so it comes only after the cancellation went
                        // through.
                        userService.userLogout()
                        activity.startActivity(
                            Intent(
                                activity,
                                LoginActivity::class.java
                            )
                        )
                        activity.finish()
                    } catch (e: IOException) {
                        // ConnectException is itself a SocketException, so it has to be matched
                        // first or it would be reported as UNKNOWN_HOST.
                        when (e) {
                            is ConnectException -> viewModel.error.postValue(ConstantFault.NETWORK_CONNECT)
                            is SocketException, is UnknownHostException -> viewModel.error.postValue(ConstantFault.UNKNOWN_HOST)
                            else -> viewModel.error.postValue(ConstantFault.UNKNOWN_IO)
                        }
                    } catch (e: BusinessException) {
                        // only token / login faults are reported, others are rethrown
                        when (e.fault.code) {
                            "JU402" -> viewModel.error.postValue(ConstantFault.TOKEN_EXPIRED)
                            "JU401" -> viewModel.error.postValue(ConstantFault.USER_NOT_LOGIN)
                            else -> throw e
                        }
                    } finally {
                        // The finally block runs on success, on a handled fault and on a rethrow,
                        // so every increment is undone. For two overlapping requests, 2→1 keeps
                        // the spinner and 1→0 hides it.
                        if (viewModel.counter.decrementAndGet() == 0) {
                            viewModel.loading.postValue(false)
                        }
                    }
                }
            }
            // The negative button does nothing beyond the dialog's own dismissal.
            builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
        // Submit is usable only while the agreement box is checked; its starting state comes from
        // the layout.
        binding.agreementPolity.setOnCheckedChangeListener { _, isChecked ->
            binding.accountCancelSubmit.isEnabled = isChecked
        }
        val getString = requireContext().getString(R.string.agreement_account_cancel)
        val stringWord = SpannableStringBuilder()
        stringWord.append(getString)
        // The clickable span covers the whole string, from 0 to its length, so a tap anywhere on
        // the text opens the cancellation agreement URL in the web view screen.
        stringWord.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = requireContext().getString(R.string.agreement_user_cancel_url)
                val action = WebViewFragmentDirections.actionNavigationToWebviewFragment(url)
                widget.findNavController().navigate(action)
            }
        }, 0, getString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Removes the link underline over the same range.
        stringWord.setSpan(
            NoUnderlineSpan(),
            0,
            getString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stringWord.setSpan(
            ForegroundColorSpan(Color.parseColor("#0000FF")), 0,
            getString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.agreementAccountCancel.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementAccountCancel.text = stringWord
    }

    /**
     * Requires this fragment to sit inside a parent fragment whose activity is MainActivity;
     * otherwise the cast fails. After that, the bottom navigation is hidden and this screen's
     * toolbar becomes the action bar, with an up arrow and an empty title.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (parentFragment?.activity as MainActivity).hideBottomNav()
        (parentFragment?.activity as MainActivity).supportActionBar?.show()
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.accountCancelToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        // The content is laid out inside the system bars and the status bar is turned white; this
        // code does not restore either setting.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.statusBarColor = Color.WHITE
        return binding.root
    }
}
