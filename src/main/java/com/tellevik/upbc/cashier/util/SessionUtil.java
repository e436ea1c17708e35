/*
 * Clears the request-signing hash key first, then resets AppState; stored preferences are left
 * untouched.
 */
package com.tellevik.upbc.cashier.util;

import com.tellevik.upbc.cashier.common.HashKeyProvider;
import com.tellevik.upbc.cashier.state.AppState;

/**
 * Login session: clears in-memory session data on logout (request signing hash-key and current order state)
 */
public class SessionUtil {

    public static void clearSession() {
        HashKeyProvider.getInstance().clear();
        AppState.reset();
    }
}
