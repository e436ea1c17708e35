/*
 * Imitates the SDK's authorisation entry point for tests: execute ignores the scheme, business
 * type, parameters and loading flag, and answers from the code the test placed in
 * AlipayHost.authCode. The result is posted to the main looper instead of being delivered inline,
 * so the callback runs only after execute returns, once that looper runs the posted task.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.Telvirex.Driver.AlipayHost;

import java.util.Map;

/**
 * Test host for the Alipay SDK's OpenAuthTask (see AlipayHost): the authorisation answers on the main
 * thread with 9000 and the test's auth code, or 6001 (cancelled) when the test set none.
 */
public final class OpenAuthTask {
    public static final int OK = 9000;

    public enum BizType {
        Invoice, AccountAuth, Deduct
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bizContent);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        // Read once into a local before posting, so a change to authCode after execute returns
        // does not alter the answer.
        String code = AlipayHost.authCode;
        Bundle bundle = new Bundle();
        if (code != null) {
            bundle.putString("auth_code", code);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code == null ? 6001 : OK, "", bundle));
    }
}
