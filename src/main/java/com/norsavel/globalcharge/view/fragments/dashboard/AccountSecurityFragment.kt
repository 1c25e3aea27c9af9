/*
 * Shows the account screen: it shows the installed app version and sends three taps to other
 * destinations. The binding is inflated once in onCreate, which also wires the click listeners.
 * onCreateView later installs the screen's toolbar as the action bar and returns that same root.
 * onClick is the one handler for all three views and picks the destination by the clicked view's
 * id.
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
import androidx.navigation.findNavController
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.AccountSecurityFragmentBinding
import com.norsavel.globalcharge.view.activities.MainActivity
import com.norsavel.globalcharge.view.fragments.WebViewFragmentDirections

/**
 * 회원 계정 정보 확인 화면
 */
class AccountSecurityFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreate and never replaced, so the binding getter below throws only if read before
     * onCreate.
     */
    private var _binding: AccountSecurityFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated here rather than in onCreateView, so the version label and the listeners are
        // set before any view is requested; no parent is passed, so nothing is attached to a
        // container yet.
        _binding = AccountSecurityFragmentBinding.inflate(layoutInflater)

        (parentFragment?.activity as MainActivity).hideBottomNav()
        (parentFragment?.activity as MainActivity).supportActionBar?.show()

        // Reads this package's own info with flag 0, which is enough to get versionName for the
        // label.
        val pInfo =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        val version = pInfo.versionName
        binding.versionInfo.text = "v${version}" // App 버전 노출
        binding.apply {
            privacyPolity.setOnClickListener(this@AccountSecurityFragment)
            userAgreement.setOnClickListener(this@AccountSecurityFragment)
            accountCancellation.setOnClickListener(this@AccountSecurityFragment)
        }
    }

    /**
     * Runs after onCreate, so the toolbar from the already inflated binding can replace the
     * activity's action bar; the empty title leaves only the up arrow showing.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.accountSecurityToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
        // Keeps page content laid out below the system bars, so the white status bar set next sits
        // over no content.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.statusBarColor = Color.WHITE

        return binding.root
    }

    /**
     * A null view, or an id that matches none of the three views registered in onCreate, does
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                binding.privacyPolity.id -> {
                    val url = requireContext().getString(R.string.agreement_privacy_url)
                    // The URL from the string resource is the navigation argument for the web view
                    // destination.
                    val action=WebViewFragmentDirections.actionNavigationToWebviewFragment(url)
                    v.findNavController().navigate(action)
                }

                binding.userAgreement.id -> {
                    val url = requireContext().getString(R.string.agreement_user_url)
                    val action=WebViewFragmentDirections.actionNavigationToWebviewFragment(url)
                    v.findNavController().navigate(action)
                }

                binding.accountCancellation.id -> {
                    // Account cancellation navigates by a plain action id with no arguments.
                    v.findNavController()
                        .navigate(R.id.action_accountSecurityFragment_to_accountCancelApplyFragment)
                }
            }
        }
    }
}
