/*
 * Shows one web page: onCreateView reads the loadUrl navigation argument, inflates the layout and
 * points its web view at that address. The binding exists only between onCreateView and
 * onDestroyView, and reading binding outside that span throws.
 */
package com.norsavel.globalcharge.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norsavel.globalcharge.databinding.WebviewFragmentBinding

/**
 * 专用于webview展示页面, the webViewFragment destination: loads its loadUrl argument
 */
class WebViewFragment : Fragment() {
    private var _binding: WebviewFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WebviewFragmentBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was created without an argument bundle.
        val loadUrl = WebViewFragmentArgs.fromBundle(requireArguments()).loadUrl
        binding.myWebView.loadUrl(loadUrl)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
