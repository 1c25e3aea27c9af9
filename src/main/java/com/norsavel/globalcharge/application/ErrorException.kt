/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previous
 * one for delegation. An uncaught BusinessException only shows its fault message in a toast and
 * goes no further. Any other throwable is logged, sent to Bugsnag, announced with a generic toast
 * and then passed to the previous handler. init must run before any exception arrives, because
 * both lateinit fields are set only there.
 */
package com.norsavel.globalcharge.application

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.bugsnag.android.Bugsnag
import com.norsavel.globalcharge.exception.BusinessException
import kotlin.LazyThreadSafetyMode

/**
 * 全局未捕获异常处理器, 业务异常以 Toast 提示
 */
class ErrorException : Thread.UncaughtExceptionHandler {

    private lateinit var mContext: Context

    private lateinit var mDefaultHandler: Thread.UncaughtExceptionHandler

    companion object {
        val instance: ErrorException by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {

            ErrorException()
        }
    }

    fun init(context: Context) {

        mContext = context
        // The previous default is captured before it is replaced, so crashes that are not business
        // errors still reach whatever handler was installed earlier.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler() as Thread.UncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // For example, a BusinessException makes this true and the previous handler is skipped. A
        // NullPointerException makes it false and takes the path below.
        var handled = handleException(e)

        if (!handled) {
            e.printStackTrace()
            Log.e("ErrorException", "无法处理的异常进行提交:$e")
            Bugsnag.notify(e)
            try {
                Toast.makeText(mContext, "程序出现异常, 请联系客服进行处理", Toast.LENGTH_LONG).show()
            } catch (ex: Exception) {

                // Toast.makeText needs a Looper on the calling thread, and a background thread
                // usually has none. So one is prepared here, and it is quit by a posted message
                // once the toast is queued.
                Looper.prepare()
                Toast.makeText(mContext, "程序出现异常, 请联系客服进行处理", Toast.LENGTH_SHORT).show()
                Handler(Looper.myLooper()!!).post { Looper.myLooper()?.quitSafely() }
                // Runs this thread's loop until the posted quit so the toast can be handled.
                Looper.loop()
            }
            mDefaultHandler.uncaughtException(t, e)
        }

    }

    private fun handleException(ex: Throwable?): Boolean {
        Log.e("ErrorException", "异常情况:${ex?.message}")
        if (ex is BusinessException) {
            val message = ex.fault.message
            try {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
            } catch (ex: Exception) {

                Looper.prepare()
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
                Handler(Looper.myLooper()!!).post { Looper.myLooper()?.quitSafely() }
                Looper.loop()
            }
            return true
        }
        return false
    }

}
