package com.Telvirex.Driver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 首页：地图、司机信息、今日数据与菜单（视图由 MainActivity_ViewBinding 绑定）
 */
@Route(path = "/app/MainAty")
public class MainActivity extends BaseNoTitleActivity {

    public MapView mapView;
    public BannerViewPager bannerView;
    public SlidingUpPanelLayout sliding_layout;
    public TextView main_hot;
    public TextView main_partner;
    public TextView main_order_state;
    public TextView main_message;
    public TextView work_today_money;
    public TextView work_order_num;
    public TextView work_order_time;
    public TextView now_address;
    public TextView account_status_value;
    public TextView main_ipc;
    public TextView driver_name;
    public LinearLayout work_space_ll;
    public ImageView driver_workspace_img;
    public TextView driver_status;
    public LinearLayout driver_states_ll;
    public ConstraintLayout work_linear;
    public AppCompatImageView userIconImg;
    public ImageView driver_licence_img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 首页各入口的点击，随首页的功能一起加入
     */
    public void onViewClicked(View view) {
    }
}
