// Stand-in for the Alipay SDK's PayTask (served as com.alipay.sdk:alipaysdk-android 15.8.40). The served
// payV2 opens the Alipay app or its H5 pay page and waits for it to finish, which never happens on this
// machine (no Alipay app, no device), so this class takes its place on the class path. payV2 answers at
// once and, unless a test sets another status with setStandInResultStatus, answers unpaid: resultStatus
// "6001" (the user left the payment).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String STATUS_UNPAID = "6001";

    private static volatile String standInResultStatus = STATUS_UNPAID;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the resultStatus that later payments answer ("9000" paid, "6001" unpaid, ...). */
    public static void setStandInResultStatus(String resultStatus) {
        standInResultStatus = resultStatus == null ? STATUS_UNPAID : resultStatus;
    }

    /**
     * orderInfo and isShowPayLoading are ignored here. Alipay's payV2 pays the order that
     * orderInfo describes and blocks until the user is done.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = standInResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "stand-in: not paid");
        return result;
    }
}
