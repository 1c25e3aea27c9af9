/*
 * Returns the activity's window width in pixels, choosing the measuring API by platform version.
 */
package com.norsavel.globalcharge.util

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

/**
 * 窗口工具类
 */
class WindowUtils {

    companion object {

        /**
         * 获取屏幕宽度
         */
        fun getScreenWidth(activity: Activity): Int {
            val width: Int

            // On Android R and later, the width is the window bounds minus the left and right
            // system bar insets, counted even when the bars are hidden. For example, bounds of
            // 1080 with insets of 0 and 126 give 954.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                width = (windowMetrics.bounds.width()
                        - insets.left - insets.right)
            } else {
                // Older versions read widthPixels from the default display's metrics and subtract
                // no insets.
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                width = displayMetrics.widthPixels
            }
            return width
        }
    }
}
