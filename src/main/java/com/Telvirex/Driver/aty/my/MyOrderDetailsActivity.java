/*
 * Shows one order's details in three tabs, each backed by a fragment created on first use from the
 * order code in the launching intent. onCreate first re-links any fragments the FragmentManager
 * restored after recreation, then adds the tabs and shows the first one. Every tab switch runs
 * showTab, which hides whatever is visible and then shows the chosen fragment or adds it to the
 * container, all in one committed transaction, so switching keeps each fragment's state instead of
 * rebuilding it.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.fgt.OrderInfoFragment;
import com.Telvirex.Driver.fgt.PayInfoFragment;
import com.Telvirex.Driver.fgt.TrackInfoFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的订单详情界面
 */
@Route(path = "/myorder/MyOrderDetailsAty")
public class MyOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.order_details_tab)
    public TabLayout tabLayout;
    public FragmentTransaction transaction;
    public FragmentManager fragmentManager;
    public String orderCode;
    public OrderInfoFragment orderInfoFragment;

    public String[] tabTitles = {"订单信息", "付款信息", "行驶轨迹"};
    //支付信息
    public PayInfoFragment payInfoFragment;
    public TrackInfoFragment trackInfoFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @Override
    public void initView() {
        titleView.setText("订单详情");
        // Every fragment is built from this code, so it must be read before showTab first runs.
        orderCode = getIntent().getStringExtra("order_code");
    }

    /**
     * 隐藏所有的fragment
     */
    public final void hideAllFragments(FragmentTransaction transaction) {
        // A fragment that is still null has not been created yet, and one that is already hidden
        // needs no second hide.
        if (orderInfoFragment != null && !orderInfoFragment.isHidden()) {
            transaction.hide(orderInfoFragment);
        }

        if (payInfoFragment != null && !payInfoFragment.isHidden()) {
            transaction.hide(payInfoFragment);
        }

        if (trackInfoFragment != null && !trackInfoFragment.isHidden()) {
            transaction.hide(trackInfoFragment);
        }

    }

    /**
     * 初始化tabs
     */
    public final void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }

        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab does not fire it; onCreate calls showTab(0) itself for that reason.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                showTab(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 选择的tab
     */
    public final void showTab(int position) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);

        // Example: opening tab 1 the first time hides the order-info fragment and adds a new
        // pay-info one; going back to tab 0 hides pay-info and shows the existing order-info
        // fragment. A position outside 0 to 2 only hides.
        switch (position) {
            case 0:
                if (orderInfoFragment == null) {
                    orderInfoFragment = OrderInfoFragment.newInstance(orderCode);
                    transaction.add(R.id.fl_container, orderInfoFragment);
                } else {
                    transaction.show(orderInfoFragment);
                }

                break;
            case 1:
 //支付信息
                if (payInfoFragment == null) {
                    payInfoFragment = PayInfoFragment.newInstance(orderCode);
                    transaction.add(R.id.fl_container, payInfoFragment);
                } else {
                    transaction.show(payInfoFragment);
                }
                break;
            case 2:

                if (trackInfoFragment == null) {
                    trackInfoFragment = TrackInfoFragment.newInstance(orderCode);
                    transaction.add(R.id.fl_container, trackInfoFragment);
                } else {
                    transaction.show(trackInfoFragment);
                }
                break;
        }

        transaction.commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // After recreation the restored fragments already sit in the container; pointing the
            // fields back at them makes showTab show them rather than add duplicates.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OrderInfoFragment) {
                    orderInfoFragment = (OrderInfoFragment) fragment;
                } else if (fragment instanceof PayInfoFragment) {
                    payInfoFragment = (PayInfoFragment) fragment;
                } else if (fragment instanceof TrackInfoFragment) {
                    trackInfoFragment = (TrackInfoFragment) fragment;
                }
            }
        }

        initTabs();
        showTab(0);
    }
}
