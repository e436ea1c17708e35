package com.Telvirex.Driver.base;

import android.os.Bundle;

import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.Telvirex.Driver.R;
import com.tellevik.upbc.cashier.util.CommonUtil;

/**
 * Page without a title bar: sets the subclass layout, binds with ButterKnife, then calls initViews
 */
public abstract class BaseNoTitleActivity extends ParentActivity {

    /**
     * View at the top of the layout that reserves the status bar height (id base_status_view); null if the layout has none
     */
    public View statusBarView;

    /**
     * Returns the layout id
     */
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
     * Called when a request finishes; subclasses override as needed
     */
    public void onRequestFinished(int code) {
    }

    /**
     * True for a second tap within 500 ms of the last one (repeated-click guard)
     */
    public boolean isFastClick() {
        return CommonUtil.isFastClick();
    }
}
