/*
 * Stand-in for the ChinaUMS unify-pay SDK (com.chinaums.pppay.unify), which is not served. No
 * payment service exists here: a pay request is accepted and nothing is paid, so the order stays
 * unpaid.
 */
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void clean() {
    }

    /**
     * Does nothing here, so no payment app opens and the order stays unpaid; the real SDK starts
     * the chosen channel's payment.
     */
    public void sendPayRequest(UnifyPayRequest request) {
    }
}
