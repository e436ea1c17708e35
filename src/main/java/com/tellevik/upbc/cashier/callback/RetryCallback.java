/*
 * A single-method callback invoked to load the content again.
 */
package com.tellevik.upbc.cashier.callback;

/**
 * Reloads after "Retry" is tapped
 */
public interface RetryCallback {
    void onReload();
}
