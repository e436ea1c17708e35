/*
 * Shows two order lists as fragments in one container and switches between them with a two-tab
 * TabLayout. showFragment hides whichever fragment is visible, then adds the chosen one on first
 * use or shows it again, all in one transaction. The date picker maps the chosen option to a
 * filter key and posts it, with the current tab index, as an OrderPayEvent on the default
 * EventBus. Tab position 0 shows OrderNoPayFragment and position 1 shows OrderPayFragment.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoNetNoTitleActivity;
import com.Telvirex.Driver.fgt.OrderNoPayFragment;
import com.Telvirex.Driver.fgt.OrderPayFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.event.OrderPayEvent;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/myorder/MyOrderAty")
public class MyOrderActivity extends BaseNoNetNoTitleActivity {


    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    /**
     * Created lazily by showFragment or re-linked in onCreate after a restore; null means not yet
     * added.
     */
    public OrderPayFragment payFragment;
    public OrderNoPayFragment noPayFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;

    /**
     * The index of each title is the tab position that showFragment receives.
     */
    public String[] tabTitles = new String[]{"已完成", "未支付"};
    /**
     * Sent in each OrderPayEvent together with dateType.
     */
    public int selectedTab = 0;  //选中的tab
    /**
     * An empty string means no date filter; it is reset on every tab change.
     */
    public String dateType;  //日期筛选类型

    @Override
    public void initViews() {

        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .statusBarColor(R.color.ns_radio_group_text_color_selector)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();

        initTabs();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the FragmentManager already holds the old fragments, so the fields are
        // re-linked to them; otherwise showFragment would add a second copy into the container.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderPayFragment) {
                    payFragment = (OrderPayFragment) f;
                } else if (f instanceof OrderNoPayFragment) {
                    noPayFragment = (OrderNoPayFragment) f;
                }
            }
        }
        // Shows the first list directly, because the tab listener is attached after the tabs are
        // added and so misses the automatic selection of the first tab.
        showFragment(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 隐藏所有的fragment
     */
    public final void hideFragments(FragmentTransaction transaction) {
        // Only non-null, visible fragments are hidden, so one not yet created is skipped.
        if (payFragment != null && !payFragment.isHidden()) {
            transaction.hide(payFragment);
        }
        if (noPayFragment != null && !noPayFragment.isHidden()) {
            transaction.hide(noPayFragment);
        }
    }

    public final void initTabs() {
        //初始化tab
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                dateType = "";//重置
                // A tab change clears dateType without posting an event.
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void showFragment(int position) {
        fragmentManager = getSupportFragmentManager();
        // A fresh transaction is started on every call. An unknown position such as 2 still
        // commits, only hiding both fragments and leaving the container empty.
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 0:
                if (noPayFragment == null) {
                    noPayFragment = OrderNoPayFragment.newInstance();
                    transaction.add(R.id.container_order, noPayFragment);
                } else {
                    transaction.show(noPayFragment);
                }
                break;
            case 1:
                if (payFragment == null) {
                    payFragment = OrderPayFragment.newInstance();
                    transaction.add(R.id.container_order, payFragment);
                } else {
                    transaction.show(payFragment);
                }
                break;
            default:
                break;
        }
        // commit() schedules the change rather than applying it at once.
        transaction.commit();
    }

    /**
     * 显示日期选择器
     */
    public final void showDatePicker() {
        // Option order must match the switch below, since only the chosen index comes back.
        List<String> option1Items = new ArrayList<>();
        option1Items.add("全部");
        option1Items.add("今天");
        option1Items.add("昨天");
        option1Items.add("本周");
        option1Items.add("本月");
        option1Items.add("本年");

        //条件选择器初始化
        OptionsPickerView<String> pvBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (options1) {
                    // Index follows option1Items: "本周" at index 3 sets "monday", and "全部" at index
                    // 0 clears the filter to "".
                    case 0:
                        dateType = "";
                        break;
                    case 1:
                        dateType = "day";
                        break;
                    case 2:
                        dateType = "yesterday";
                        break;
                    case 3:
                        dateType = "monday";
                        break;
                    case 4:
                        dateType = "month";
                        break;
                    case 5:
                        dateType = "year";
                        break;
                    default:
                        dateType = "";
                        break;
                }

                //发送筛选条件
                EventBus.getDefault().post(new OrderPayEvent(selectedTab, dateType));
            }
        }).build();

        //设置数据
        pvBuilder.setPicker(option1Items, null, null);
        // A new picker is built and shown on every call.
        pvBuilder.show(); //弹出选择器
    }

    @OnClick({R.id.iv_back, R.id.tv_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Neither button here has a fast-click guard.
                finish();
                break;
            case R.id.tv_condition:
                showDatePicker();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }
}
