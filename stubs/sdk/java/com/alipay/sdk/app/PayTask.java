// Stand-in for the Alipay SDK's PayTask: the vendor SDK is not on the class path and can't run here
// (no Alipay app). payV2 answers unpaid at once, as the SDK does when the user leaves the cashier:
// resultStatus 6001 and an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
