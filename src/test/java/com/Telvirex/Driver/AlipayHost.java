/*
 * Holds static state that both the test and the replaced SDK classes read and write, possibly from
 * other threads. The synchronized list collects each payment order, and the volatile authCode sets
 * the next authorisation's answer. reset empties the list and sets authCode back to null, the
 * user-cancels case, so one test's payments and code don't carry into the next.
 */
package com.Telvirex.Driver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host's part of the Alipay SDK (the Alipay app and Alipay's servers, which can't be had here). On the
 * test class path the SDK's two entry points, com.alipay.sdk.app.PayTask and OpenAuthTask, are replaced by
 * test classes (src/test/java/com/alipay/sdk/app) that answer as that host would: a payment handed over
 * comes back unpaid (the user left the Alipay cashier), and the account authorisation answers with the auth
 * code the test sets, as the Alipay app would for the account logged in there. (The real SDK contacts
 * Alipay's servers as soon as it is built, and Robolectric cannot instrument its classes for shadows.)
 */
public final class AlipayHost {
    /** The order strings handed to PayTask.payV2, in order. */
    public static final List<String> orders = Collections.synchronizedList(new ArrayList<>());
    /** The auth code the next account authorisation answers with; null: the user cancels. */
    public static volatile String authCode;

    private AlipayHost() {}

    public static void reset() {
        orders.clear();
        authCode = null;
    }
}
