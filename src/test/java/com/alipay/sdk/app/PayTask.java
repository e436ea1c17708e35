/*
 * Imitates the SDK's synchronous payment call: payV2 appends each order string to
 * AlipayHost.orders, in call order, for the test to inspect, and always returns the same
 * insertion-ordered map of resultStatus, memo and an empty result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.Telvirex.Driver.AlipayHost;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Test host for the Alipay SDK's PayTask (see AlipayHost): the order string is handed to the host, and the
 * payment comes back unpaid (resultStatus 6001, left in the cashier).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        AlipayHost.orders.add(orderInfo);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
