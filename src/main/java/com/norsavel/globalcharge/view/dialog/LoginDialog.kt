/*
 * Shows the user and privacy agreements before login and reports acceptance to a LoginFragment.
 * onCreate builds the agreement text, with the two agreement titles inside it turned into links
 * that open a WebViewActivity, and wires the three buttons. onStart stretches the window to full
 * width. On accept, the dialog calls the given fragment, or else one found in the parent fragment
 * manager, and then closes.
 */
package com.norsavel.globalcharge.view.dialog

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norsavel.globalcharge.R
import com.norsavel.globalcharge.databinding.DialogAgreementBinding
import com.norsavel.globalcharge.util.NoUnderlineSpan
import com.norsavel.globalcharge.view.activities.WebViewActivity
import com.norsavel.globalcharge.view.fragments.login.LoginFragment

class LoginDialog(
    private val fragment: LoginFragment? = null,
    private val channel: String? = null
) : DialogFragment() {
    private var _binding: DialogAgreementBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * Both agreement titles must occur inside privacy_content. indexOf would return -1, and
     * setSpan rejects a negative start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogAgreementBinding.inflate(layoutInflater)
        val privacyContent = requireContext().getString(R.string.privacy_content)
        val userAgreement = requireContext().getString(R.string.agreement_user)
        val privacyAgreement = requireContext().getString(R.string.agreement_privacy)
        val ssb = SpannableStringBuilder()
        ssb.append(privacyContent)
        val clickableUserSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webUrl = requireContext().getString(R.string.agreement_user_url)
                // WebViewActivity receives the page to open under the "loadUrl" extra.
                startActivity(
                    Intent(requireContext(), WebViewActivity::class.java).putExtra(
                        "loadUrl", "${webUrl}"
                    )
                )
            }
        }
        val clickablePrivacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webUrl = requireContext().getString(R.string.agreement_privacy_url)
                startActivity(
                    Intent(requireContext(), WebViewActivity::class.java).putExtra(
                        "loadUrl", "${webUrl}"
                    )
                )
            }
        }
        // Only the first occurrence is linked. For a title of length 6 found at index 12, the span
        // covers 12 up to but not including 18.
        val privacyAgreementClickStart = privacyContent.indexOf(privacyAgreement)
        ssb.setSpan(
            clickablePrivacySpan, privacyAgreementClickStart, privacyAgreementClickStart + privacyAgreement.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val userAgreementClickStart = privacyContent.indexOf(userAgreement)
        ssb.setSpan(
            clickableUserSpan, userAgreementClickStart, userAgreementClickStart + userAgreement.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The no-underline spans cover exactly the same ranges as the two clickable spans.
        ssb.setSpan(
            NoUnderlineSpan(), privacyAgreementClickStart, privacyAgreementClickStart + privacyAgreement.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            NoUnderlineSpan(), userAgreementClickStart, userAgreementClickStart + userAgreement.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.text = ssb
        binding.submitLogin.setOnClickListener {
            (fragment ?: parentFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull())?.agreePrivacy()
            dialog?.dismiss()
        }
        binding.cancelLogin.setOnClickListener {
            dialog?.dismiss()
        }
        binding.close.setOnClickListener {
            dialog?.dismiss()
        }

    }


    override fun onStart() {
        super.onStart()
        // Full width and content height, so the agreement text wraps across the screen.
        dialog!!.run {
            window!!.apply {
                //设置窗口大小
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
