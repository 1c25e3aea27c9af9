/*
 * Shows one web page whose address comes from the "loadUrl" intent extra. When the extra is
 * missing or blank, it logs, shows a short toast and closes without loading anything.
 */
package com.norsavel.globalcharge.view.activities

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.norsavel.globalcharge.databinding.WebviewFragmentBinding
import org.apache.commons.lang3.StringUtils

/**
 * 专用于webview展示页面
 */
class WebViewActivity : AppCompatActivity() {
    /**
     * 基础的viewBinds参数
     */
    private var _binding: WebviewFragmentBinding? = null

    /**
     * Throws if used before onCreate inflates the binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 绑定当前的layout
        _binding = WebviewFragmentBinding.inflate(layoutInflater)
        //隐藏最上方的ActionBar
        supportActionBar?.hide()
        // 设置View为当前的layout
        setContentView(binding.root)

        //加载传入的页面地址
        val loadUrl = intent.getStringExtra("loadUrl")
        // isBlank treats null, empty and whitespace-only text as missing, so the !! in the else
        // branch cannot fail.
        if (StringUtils.isBlank(loadUrl)) {
            Log.e("WebViewActivity", "无法获取跳转的页面数据")
            Toast.makeText(this.applicationContext, "无法获取跳转的页面数据", Toast.LENGTH_SHORT)
                .show()
            finish()
        } else {
            binding.myWebView.loadUrl(loadUrl!!)
        }
    }
}
