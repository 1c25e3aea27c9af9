/*
 * Wraps a click handler so that clicks arriving within interval milliseconds of the last accepted
 * click are dropped.
 */
package com.norsavel.globalcharge.util

import android.view.View

/**
 * 防抖的单击监听器
 */
class SingleClickListener(
    private val interval: Long = 500L,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    /**
     * Zero lets the first click through.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            onSafeClick(v)
        }
    }
}
