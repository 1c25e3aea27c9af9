/*
 * A bare progress dialog whose layout comes entirely from DialogLoadingBinding. The binding is
 * inflated in onCreate, and onCreateView only returns its root. onStart centres the window, sizes
 * it to its content, makes the background transparent and ignores taps outside.
 */
package com.norsavel.globalcharge.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.norsavel.globalcharge.databinding.DialogLoadingBinding

class LoadingDialog : DialogFragment() {

    private var _binding: DialogLoadingBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Depends on onCreate having set _binding first, which the fragment lifecycle guarantees.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogLoadingBinding.inflate(layoutInflater)
    }


    override fun onStart() {
        super.onStart()
        dialog!!.run {
            window!!.apply {
                setGravity(Gravity.CENTER)
                setLayout(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                //设置窗口背景透明
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            //设置点击其它区域弹窗不关闭
            setCanceledOnTouchOutside(false)
        }
    }
}
