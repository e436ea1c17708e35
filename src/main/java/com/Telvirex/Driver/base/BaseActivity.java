/*
 * Base for screens that sit inside a shared frame. onCreate sets a common layout with a toolbar, a
 * title and a status view, inflates the subclass layout into its content container, binds it with
 * ButterKnife and then calls initView. The status view switches to its no-network state on some
 * error messages, on the listed HTTP codes, or when isLocationEnabled is false. Tapping the view
 * while it is in status 4 retries through mPresenter.onReload. The navigation callbacks are empty
 * defaults, so subclasses override only the ones they need.
 */
package com.Telvirex.Driver.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.Telvirex.Driver.R;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.classic.common.MultipleStatusView;
import com.tellevik.upbc.cashier.callback.RetryCallback;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends ParentActivity implements INaviInfoCallback, RetryCallback {

    public Toolbar toolbar;
    public TextView titleView;
    public LinearLayout contentContainer;
    public MultipleStatusView statusView;
    /**
     * Set to the activity itself near the end of onCreate, so it is still null while initView
     * runs.
     */
    public RetryCallback mPresenter;

    public void setPresenter(RetryCallback mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * 获取布局id
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView();


    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
        // Only these four exact messages switch to the no-network view; any other error text
        // leaves the screen as it is.
        if ("无法连接到服务器".equals(errMsg)||"服务器连接失败".equals(errMsg)
                ||"连接超时".equals(errMsg)||"未知错误".equals(errMsg)){
            statusView.showNoNetwork();
        }
    }



    @Override
    public void onStatusCode(int code) {
        super.onStatusCode(code);
        // Example: 404 or 500 shows the no-network view, while 200 or 502 do not, since only the
        // listed codes match.
        if (400==code||401==code||403==code||404==code||408==code||409==code||415==code||500==code||503==code){
            statusView.showNoNetwork();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        titleView = findViewById(R.id.title);
        toolbar = findViewById(R.id.toolbar);
        statusView= findViewById(R.id.statusView);
        contentContainer = findViewById(R.id.content_container);
        // Adds the subclass layout inside the content container. Binding this inflated view fills
        // the subclass's @BindView fields, so it has to happen before initView.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), contentContainer, true);
        ButterKnife.bind(this, view);
        // isLocationEnabled is inherited; when it returns false, the page starts in the no-network
        // view.
        if (!isLocationEnabled()){
            statusView.showNoNetwork();
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setNavigationIcon(R.drawable.ico_back);
        ImmersionBar.with(this)
                .statusBarColor(R.color.ns_radio_group_text_color_selector)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)//底部导航栏图标变黑
                .keyboardEnable(false)
                .init();
        // initView runs after binding and toolbar setup, so subclasses can use titleView and their
        // bound views; mPresenter is not set yet.
        initView();

        setPresenter(BaseActivity.this);
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 4 reacts to taps. A retry checks isLocationEnabled again; if it now
                // passes, it calls onReload and shows the content at once, without waiting for any
                // reload result.
                if (statusView.getViewStatus() == 4) {
                    if (!isLocationEnabled()){
                        statusView.showNoNetwork();
                    }else {
                        mPresenter.onReload();
                        statusView.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * Empty retry hook; subclasses override it to reload their data.
     */
    @Override
    public void onReload() {

    }
}
