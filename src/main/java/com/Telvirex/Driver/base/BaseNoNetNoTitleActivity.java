package com.Telvirex.Driver.base;

/**
 * Page without a title bar and without the no-network status view: same layout, binding and
 * initViews contract as BaseNoTitleActivity
 */
public abstract class BaseNoNetNoTitleActivity extends BaseNoTitleActivity {

    /**
     * Loads the page's data again; subclasses override it with their requests
     */
    public void loadData() {
    }
}
