/*
 * Shows the driver's customer reviews: a paged review list, a row of tag chips, order counts per
 * star level and an overall star rating. initView creates the API client and sends two requests,
 * the first page of reviews and the driver's points, then builds the two adapters. Both replies
 * come back through onSuccess, which tells them apart by a substring of the request URL. pageIndex
 * is the paging state they share: refresh and reload reset it to 1 and repeat both requests,
 * load-more raises it and asks only for reviews, and onError lowers it again.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.EvaluateAdapter;
import com.Telvirex.Driver.adapter.HeadAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonDriverPoints;
import com.Telvirex.Driver.json.JsonEvaluateInfo;
import com.Telvirex.Driver.view.AutoLineFeedLayoutManager;
import com.Telvirex.Driver.view.MyLinearLayoutManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tellevik.upbc.cashier.state.AppState;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 功能描述：客户评价
 */

@Route(path = "/evaluate/EvaluateAty")
public class EvaluateActivity extends BaseActivity{

    @BindView(R.id.pingjia)
    public TextView pingjia;

    @BindView(R.id.rating_img)
    public SimpleRatingBar rating_img;

    @BindView(R.id.total_level_view)
    public RecyclerView total_level_view;

    @BindView(R.id.evaluate_view)
    public RecyclerView evaluateView;

    @BindView(R.id.evaluate_refresh)
    public SmartRefreshLayout evaluateRefresh;

    @BindView(R.id.one_star)
    public TextView one_star;

    @BindView(R.id.two_star)
    public TextView two_star;

    @BindView(R.id.three_star)
    public TextView three_star;

    @BindView(R.id.four_star)
    public TextView four_star;

    @BindView(R.id.five_star)
    public TextView five_star;

    public EvaluateAdapter evaluateAdapter;
    public HeadAdapter headAdapter;
    /**
     * Page number of the last review request; while it is 1 the next review reply replaces the
     * list, and above 1 it is appended.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        // Every request here and in the refresh callbacks goes through helper, so it must exist
        // first; this activity is handed to it, and its onSuccess and onError overrides handle the
        // replies.
        helper = new DriverApiClient(this, this);
        titleView.setText("客户评价");
        setupRefreshLayout(evaluateRefresh);
        // Page 1 with 10 reviews per page; the size 10 is repeated in every later call, so
        // changing it means changing all of them.
        helper.getOrderAssessLists("1", "10");
        helper.getDriverPoints();//获取司机标签、司机担当星级
        // onSuccess writes into evaluateAdapter and headAdapter, so both must exist before any
        // reply is handled.
        initEvaluateView();
        initTotalLevelView();
    }

    public final void initEvaluateView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        evaluateView.setLayoutManager(layoutManager);
        layoutManager.canScrollVertically();
        // With nested scrolling off, the list scrolls together with its enclosing layout instead
        // of on its own.
        evaluateView.setNestedScrollingEnabled(false);
        evaluateAdapter = new EvaluateAdapter();
        evaluateView.setAdapter(evaluateAdapter);
    }

    public final void initTotalLevelView(){
        AutoLineFeedLayoutManager layoutManager = new AutoLineFeedLayoutManager(this, false);
        total_level_view.setLayoutManager(layoutManager);
        headAdapter = new HeadAdapter();
        total_level_view.setAdapter(headAdapter);
    }

    @Override
    public void onSuccess(String url, String resp) {
        super.onSuccess(url, resp);
        // Both spinners stop on every reply, whichever request it answers, so a driver-points
        // reply also ends a pending refresh or load-more animation.
        evaluateRefresh.finishLoadMore();
        evaluateRefresh.finishRefresh();
        if (url.contains("orderAssessLists")){
            JsonEvaluateInfo info = gson.fromJson(resp, JsonEvaluateInfo.class);
            int count = info.getCount();
            pingjia.setText("评价列表");
            List<JsonEvaluateInfo.DataBean> dataBeans = info.getData();
            if (dataBeans != null) {
                // Page 1 replaces the rows so a refresh does not stack duplicates; any later page
                // is appended.
                if (pageIndex == 1) {
                    evaluateAdapter.setNewData(dataBeans);
                } else {
                    evaluateAdapter.addData(dataBeans);
                }
                evaluateAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
                if (dataBeans.size() == 0) {
                    // An empty page sets the empty layout; hasEmptyView below then decides whether
                    // load-more stays on.
                    evaluateAdapter.setEmptyView(R.layout.empty_view);
                }
                // count is the server's total. Example: count 23 with 10 per page gives 10, 20,
                // then 23 rows after the third page, which shows no more data; a count of 0 never
                // ends paging this way.
                if (count != 0 && evaluateAdapter.getData().size() == count) {
                    evaluateRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    evaluateRefresh.resetNoMoreData();
                }
                // Load-more is off while the empty view applies, so pulling up on an empty list
                // sends no request.
                if (evaluateAdapter.hasEmptyView()) {
                    evaluateRefresh.setEnableLoadMore(false);
                } else {
                    evaluateRefresh.setEnableLoadMore(true);
                }
            }
        } else if (url.contains("getDriverPoints")){
            // The driver-points reply feeds three parts of the screen: label tags for the chip
            // row, counts per star level and the overall star value.
            JsonDriverPoints jsonDriverPoints = gson.fromJson(resp, JsonDriverPoints.class);
            JsonDriverPoints.DataBean driverData = jsonDriverPoints.getData();
            if (driverData == null){
                // Without data nothing is updated, including the rating bar and AppState.
                return;
            }
            JsonDriverPoints.DataBean.StarSynchronizationBean starSync = driverData.getStarSynchronization();
            JsonDriverPoints.DataBean.LabelBean label = driverData.getLabel();
            if (label != null){
                List<JsonDriverPoints.DataBean.LabelBean.SynchronizationBean> list = label.getSynchronization();
                if (list.size() == 0){
                    // An empty tag list shows the empty layout in the chip row instead of
                    // replacing its data.
                    headAdapter.setEmptyView(R.layout.empty_view);
                } else {
                    headAdapter.setNewData(list);
                }
            }
            if (starSync != null){
                // Each count is shown followed by the unit 单, so 12 becomes "12单".
                one_star.setText(starSync.getStarNum1() + "单");
                two_star.setText(starSync.getStarNum2() + "单");
                three_star.setText(starSync.getStarNum3() + "单");
                four_star.setText(starSync.getStarNum4() + "单");
                five_star.setText(starSync.getStarNum5() + "单");
            }
            //担当星值
            AppState.getInstance().starPoint = driverData.getStarPoint();
            //设置星级图片
            float startPoint = Float.parseFloat(driverData.getStarPoint());
            // The star value arrives as a string; AppState keeps it unchanged, and it is parsed to
            // a float only for the bar, so "4.5" becomes 4.5f.
            rating_img.setRating(startPoint);
            // Indicator mode makes the bar display-only, so the driver cannot change the shown
            // rating.
            rating_img.setIndicator(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Paging goes back to 1 before the request so that the reply replaces the list; the driver
        // points are fetched again as well.
        pageIndex = 1;
        helper.getOrderAssessLists("1", "10");
        helper.getDriverPoints();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Raised before the request so that onSuccess sees a page above 1 and appends; onError
        // lowers it again if the request fails.
        pageIndex++;
        helper.getOrderAssessLists(String.valueOf(pageIndex), "10");
    }

    @Override
    public void onReload() {
        super.onReload();
        // Behaves like a pull-to-refresh: back to page 1, and both requests are sent again.
        pageIndex = 1;
        helper.getOrderAssessLists("1", "10");
        helper.getDriverPoints();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
        // A failed load-more steps its page back, so the next one asks for that page again.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
