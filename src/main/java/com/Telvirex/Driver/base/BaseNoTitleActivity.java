/*
 * Base for screens without a title bar. onCreate sets the subclass layout, looks up the optional
 * status bar view, binds fields with ButterKnife and only then calls initViews, so bound views are
 * ready there. It also implements the navigation info callback and view listener with empty bodies
 * and null custom views, so any subclass can act as the navigation listener and override only the
 * calls it uses.
 */
package com.Telvirex.Driver.base;

import android.os.Bundle;

import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.Telvirex.Driver.R;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.tellevik.upbc.cashier.util.CommonUtil;

/**
 * Page without a title bar: sets the subclass layout, binds with ButterKnife, then calls initViews. The
 * navigation callbacks are no-ops here (as in BaseActivity), so the navigation screens override only the ones
 * they need; a navigation view's listener is the screen itself.
 */
public abstract class BaseNoTitleActivity extends ParentActivity implements INaviInfoCallback, AMapNaviViewListener {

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
        // The layout has to be set before the status bar lookup and the binding below can find
        // views.
        setContentView(getLayoutId());
        statusBarView = findViewById(R.id.base_status_view);
        // Binding comes before initViews, so subclasses can use their bound fields inside it.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Called when a request finishes; subclasses override as needed
     */
    public void onRequestFinished(int code) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination(boolean isEmulatorNavi) {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onStopSpeaking() {
    }

    @Override
    public void onReCalculateRoute(int type) {
    }

    @Override
    public void onExitPage(int pageType) {
    }

    @Override
    public void onStrategyChanged(int strategy) {
    }

    @Override
    public void onArrivedWayPoint(int wayId) {
    }

    @Override
    public void onMapTypeChanged(int mapType) {
    }

    @Override
    public void onNaviDirectionChanged(int direction) {
    }

    @Override
    public void onDayAndNightModeChanged(int mode) {
    }

    @Override
    public void onBroadcastModeChanged(int mode) {
    }

    @Override
    public void onScaleAutoChanged(boolean auto) {
    }

    /**
     * Returning null supplies no custom view in each of these three slots.
     */
    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    /**
     * True for a second tap within 500 ms of the last one (repeated-click guard)
     */
    public boolean isFastClick() {
        // Delegates to the shared CommonUtil check, so every screen shares one last-click time.
        return CommonUtil.isFastClick();
    }
}
