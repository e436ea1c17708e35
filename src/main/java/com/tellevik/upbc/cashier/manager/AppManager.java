/*
 * A single eager instance whose release swaps AppState for a fresh object; references fetched
 * before that keep their old values.
 */
package com.tellevik.upbc.cashier.manager;

import com.tellevik.upbc.cashier.state.AppState;

/**
 * Releases runtime state before the app exits
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        AppState.reset();
    }
}
