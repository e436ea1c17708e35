/*
 * Shows a paged list of driver promotions, 10 per request. Tapping a row opens its detail screen
 * with that row's promotion code. pageIndex is shared state: onLoadMore raises it, onRefresh
 * resets it to 1, and onError steps it back after a failed later page. onSuccess reads pageIndex
 * to choose between replacing and appending rows. It then uses the reply's total count to stop or
 * re-enable further loading. Every reply path stops the refresh and load-more spinners.
 */
package com.Telvirex.Driver.aty.promotion;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.PromotionAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonPromotion;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 司机推广
 */

@Route(path = "/promotion/PromotionAty")
public class PromotionActivity extends BaseActivity {

    /**
     * Drives pull-to-refresh and load-more, whose gestures call onRefresh and onLoadMore.
     */
    @BindView(R.id.promotion_refresh)
    public SmartRefreshLayout promotion_refresh;
    @BindView(R.id.promotion_recycle)
    public RecyclerView promotion_recycle;

    /**
     * Holds only the page from the latest reply, not the full list shown.
     */
    public List<JsonPromotion.DataBean> dataList;

    public PromotionAdapter promotionAdapter;
    /**
     * Raised by onLoadMore, reset by onRefresh, lowered by onError. onSuccess reads it when a
     * reply arrives.
     */
    public int pageIndex = 1;  //页码默认为1

    @Override
    public void initView() {
        helper = new DriverApiClient(this, this);
        titleView.setText("司机推广");
        setupRefreshLayout(promotion_refresh);
        // Must run before the listener below, because it creates promotionAdapter.
        initRecyclerView();
        showWaitDialog("加载中...", true, this);
        // Page number and page size go to the client as strings.
        helper.getDriverPromoteConfLists(pageIndex + "", "10");
        promotionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail screen opens only when isFastClick() returns false; go_view on
                // that screen applies the same check.
                if (!PromotionActivity.this.isFastClick()) {
                    // The extra key promote_code is what PromotionDetailsActivity.initViews reads.
                    ARouter.getInstance().build("/promotion/PromotionDetailsAty").withString("promote_code", promotionAdapter.getData().get(position).getDriverPromoteConfCode()).navigation();
                }
            }
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Raised before the request; onError lowers it again if this page fails.
        pageIndex++;
        helper.getDriverPromoteConfLists(pageIndex + "", "10");
    }

    /**
     * Creates the adapter and attaches it with a vertical linear layout.
     */
    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        promotionAdapter = new PromotionAdapter();
        promotion_recycle.setLayoutManager(linearLayoutManager);
        promotion_recycle.setAdapter(promotionAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Back to page 1, so onSuccess replaces the rows rather than appending.
        pageIndex = 1;
        helper.getDriverPromoteConfLists(pageIndex + "", "10");
    }

    @Override
    public void onSuccess(String method, String response) {
        super.onSuccess(method, response);
        // Any exception in handling, including a bad reply shape, is dropped silently.
        try {
            // Both spinners are stopped whichever gesture started the request.
            promotion_refresh.finishLoadMore();
            promotion_refresh.finishRefresh();
            JsonPromotion result = gson.fromJson(response, JsonPromotion.class);
            if (result == null)
                return;
            dataList = result.getData();
            int count = result.getCount();
            // Only page 1 replaces the list and scrolls to the top. Later pages are appended.
            if (pageIndex == 1) {//第一页
                promotionAdapter.setNewData(dataList);
                if (dataList.size() > 0) {
                    promotion_recycle.smoothScrollToPosition(promotionAdapter.getItemPosition((dataList.get(0))));//定位
                }
            } else {
                promotionAdapter.addData(dataList);
            }
            promotionAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
            if (dataList.size() == 0) {
                promotionAdapter.setEmptyView(R.layout.layout_empty);
            }
            // count is the total reported by the reply. For example, with count 25, three pages of
            // 10+10+5 hold 25 and no more pages load; after two pages, 20 items means load-more stays on.
            // A count of 0 always keeps load-more on.
            if (count != 0 && promotionAdapter.getData().size() == count) { // every item of the total count is shown
                promotion_refresh.finishLoadMoreWithNoMoreData();
            } else {
                promotion_refresh.resetNoMoreData();
            }
            if(promotionAdapter.hasEmptyView()){
                // When the empty placeholder is showing, both gestures are turned off, so this
                // screen cannot fetch again.
                promotion_refresh.setEnableRefresh(false);
                promotion_refresh.setEnableLoadMore(false);

            }else{
                promotion_refresh.setEnableRefresh(true);
                promotion_refresh.setEnableLoadMore(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // A failed later page is stepped back so the next load-more asks for it again. For
        // example, page 3 fails, pageIndex returns to 2, and the next gesture requests 3. Page 1
        // stays 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        try {
            // Stops the spinners; exceptions here are ignored.
            promotion_refresh.finishLoadMore();
            promotion_refresh.finishRefresh();
        } catch (Exception e) {

        }
    }

    @Override
    public void onStatusCode(int statusCode) {
        super.onStatusCode(statusCode);
        try {
            // A status-code reply stops the spinners but leaves pageIndex as it was.
            promotion_refresh.finishLoadMore();
            promotion_refresh.finishRefresh();
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        // Must contain promotion_refresh and promotion_recycle for the binding to succeed.
        return R.layout.act_driver_promotion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
