/*
 * Lists the latest promotions. initView takes the title from the "type" extra, hooks up the
 * refresh layout and builds the list, which holds one promotion created in code rather than loaded
 * from the server. Tapping it opens a web page through the "/share/ShareUrl" route, and the page
 * is chosen from the city code prefix that getAdCodePrefix returns.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.HotAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevik.upbc.cashier.bean.HotBean;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：最新活动
 */

@Route(path = "/hot/HotAty")
public class HotActivity extends BaseActivity {

    @BindView(R.id.hot_view)
    public RecyclerView hotView;

    @BindView(R.id.hot_refresh)
    public SmartRefreshLayout hotRefresh;

    public String hotType;

    public HotAdapter hotAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot;
    }

    @Override
    public void initView() {
        hotRefresh.setEnableLoadMore(true);
        hotRefresh.setEnableRefresh(true);
        // The title keeps the layout's default when the "type" extra is missing or empty.
        hotType = getIntent().getStringExtra("type");
        if (!CommonUtil.isEmpty(hotType)) {
            titleView.setText(hotType);
        }
        setupRefreshLayout(hotRefresh);
        initHotList();
    }

    public final void initHotList() {
        List<HotBean> list = new ArrayList<>();
        // The bean is added to the list before its fields are set; the list holds the same object,
        // so the title and subtitle still reach the adapter.
        HotBean hot=new HotBean();
        list.add(hot);
        hot.setTitle("司机老带新，星途发奖金！");
        hot.setSubtitle("一起瓜分100000人民币");
        hotAdapter = new HotAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotView.setLayoutManager(layoutManager);
        hotView.setAdapter(hotAdapter);
        if (list.size() == 0) {
            hotAdapter.setEmptyView(R.layout.empty_view1);
        }

        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // isFastClick filters repeated taps, so a quick double tap opens only one page.
                if (!CommonUtil.isFastClick()) {
                    if (!CommonUtil.isEmpty(getAdCodePrefix())) {
                        // Prefixes "1401" and "4101" share one banner page and "3701" has another;
                        // any other non-empty prefix does nothing on tap.
                        if ("1401".equals(getAdCodePrefix()) || "4101".equals(getAdCodePrefix())) {
                            ARouter.getInstance().build("/share/ShareUrl").withString("title", "最新活动").withString("url", "https://h5.driverapp.example/#/pages/banner/taiyuan_banner").navigation();
                        } else if ("3701".equals(getAdCodePrefix())) {
                            ARouter.getInstance().build("/share/ShareUrl").withString("title", "最新活动").withString("url", "https://h5.driverapp.example/#/pages/banner/jinan_banner").navigation();
                        }
                    } else {
                        // Without a city code no page can be picked, so the driver is asked to
                        // check network and location and restart the app.
                        ToastUtil.show("城市编码获取为空，无法查看活动，请检查网络和定位重新启动APP重试");
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
