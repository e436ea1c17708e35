package com.Telvirex.Driver.base;

import android.os.Bundle;

import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.Telvirex.Driver.R;

/**
 * 无标题栏页面：设置子类布局，ButterKnife 绑定后调用 initViews
 */
public abstract class BaseNoTitleActivity extends ParentActivity {

    /**
     * 布局顶部占位状态栏高度的视图（id base_status_view），布局中没有时为 null
     */
    public View statusBarView;

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化View，此时已完成绑定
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
     * 请求结束，子类按需覆盖
     */
    public void onRequestFinished(int code) {
    }
}
