/*
 * Starts a UnionPay payment from the "tn" and "mode" extras and hands the outcome back to the
 * activity that launched it, then finishes. The result can arrive through onActivityResult or
 * onNewIntent. Both paths copy "origin_outTradeNo" and "origin_yqqNo" from the launching intent
 * when the result lacks them, so the caller gets those values back either way.
 */
package com.norsavel.globalcharge.unionpay

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.unionpay.UPPayAssistEx

class UnionPayProxyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("UnionPayProxyActivity", "onCreate")

        val tn = intent.getStringExtra("tn") ?: ""
        val mode = intent.getStringExtra("mode") ?: "00"
        // Payment starts only on a fresh create; after recreation a saved state exists and
        // startPay is not called again.
        if (savedInstanceState == null) {
            UPPayAssistEx.startPay(this, null, null, tn, mode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("UnionPayProxy", "onActivityResult rc=$requestCode, resultCode=${resultCode}, data=$data")
        // data can be null, so a new Intent still carries the fallback extras below.
        val intent = data ?: Intent()
        val payResult = intent.extras?.getString("pay_result")
        if (payResult.isNullOrBlank()) {
            // With no pay_result, RESULT_CANCELED becomes "cancel" and any other code becomes
            // "unknown".
            intent.putExtra("pay_result", if (resultCode == RESULT_CANCELED) "cancel" else "unknown")
        }
        if (!intent.hasExtra("origin_outTradeNo")) {
            intent.putExtra("origin_outTradeNo", getIntent().getStringExtra("origin_outTradeNo"))
        }
        if (!intent.hasExtra("origin_yqqNo")) {
            intent.putExtra("origin_yqqNo", getIntent().getStringExtra("origin_yqqNo"))
        }
        setResult(resultCode, intent)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("UnionPayProxy", "onNewIntent intent=$intent")

        if (intent != null) {
            if (!intent!!.hasExtra("origin_outTradeNo")) {
                intent!!.putExtra("origin_outTradeNo", getIntent().getStringExtra("origin_outTradeNo"))
            }
            if (!intent!!.hasExtra("origin_yqqNo")) {
                intent!!.putExtra("origin_yqqNo", getIntent().getStringExtra("origin_yqqNo"))
            }
            // This path always reports RESULT_OK, whatever pay_result the new intent holds.
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
