package com.Telvirex.Driver.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.Telvirex.Driver.R;

/**
 * Page without a title bar and without the no-network status page: sets the subclass layout, binds with
 * ButterKnife, then calls initViews
 */
public abstract class BaseNoNetNoTitleActivity extends ParentActivity {

    /**
     * View at the top of the layout that reserves the status bar height (id base_status_view); null if the layout has none
     */
    public View statusBarView;

    public abstract int getLayoutId();

    /**
     * Initializes views; binding is already done at this point
     */
    public abstract void initViews();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        statusBarView = findViewById(R.id.base_status_view);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Loads the page's data again; subclasses override it with their requests
     */
    public void onRetry() {
    }
}
