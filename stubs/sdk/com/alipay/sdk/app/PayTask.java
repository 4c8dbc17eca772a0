/*
 * Stand-in for the Alipay SDK's PayTask (billing service, not rebuilt here). It opens no wallet and
 * charges nothing: every payment answers unpaid, with Alipay's "cancelled by the user" status 6001.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status every payment answers with: the user did not pay. */
    public static final String UNPAID = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID);
        result.put("result", "");
        result.put("memo", "unpaid");
        return result;
    }
}
