// Stand-in for the Alipay SDK's AuthTask: the vendor SDK is not on the class path and can't run
// here (no Alipay app). authV2 answers at once with a successful authorization, as the SDK does
// after the user agrees; nothing is shown and no network is used.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Answers resultStatus 9000 and a result string with result_code 200 and an auth_code made from
     * the info string, so the same info always gives the same code.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String code = "stub" + Integer.toHexString(String.valueOf(authInfo).hashCode());
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + code + "&user_id=2088" + code);
        return result;
    }
}
