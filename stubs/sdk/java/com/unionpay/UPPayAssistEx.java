// Stand-in for the UnionPay SDK's UPPayAssistEx: the vendor SDK is not on the class path and can't
// run here (no UnionPay app). startPay pays nothing: it hands the calling activity a cancelled
// result with no pay_result, which UnionPayProxyActivity.onActivityResult reports as "cancel".
package com.unionpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        // createPendingResult delivers to the activity's onActivityResult; it is null where no
        // activity manager answers (e.g. under Robolectric), and then no result arrives.
        PendingIntent result = activity.createPendingResult(REQUEST_CODE, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (result == null) {
            return;
        }
        try {
            result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent delivers nothing; the proxy then waits for Back.
        }
    }
}
