/*
 * Adds a per-resume hook to BaseNoTitleActivity: refreshOnResume runs after the base onResume
 * every time, while loadData and onRetry are empty hooks for subclasses to fill with their
 * requests.
 */
package com.Telvirex.Driver.base;

/**
 * Page without a title bar, as BaseNoTitleActivity, whose data is fetched again each time it comes to the
 * front: refreshOnResume runs on every onResume.
 */
public abstract class BaseNoNetNoTitleActivity extends BaseNoTitleActivity {

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the base resume work is done before the page's data is
        // fetched.
        refreshOnResume();
    }

    /**
     * Fetches the page's data again; subclasses override as needed
     */
    public void refreshOnResume() {
    }

    /**
     * Loads the page's data again; subclasses override it with their requests
     */
    public void loadData() {
    }

    /**
     * Repeats the page's requests after a failed load; subclasses override it with their requests
     */
    public void onRetry() {
    }
}
