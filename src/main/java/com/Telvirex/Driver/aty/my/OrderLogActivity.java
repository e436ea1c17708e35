/*
 * Shows the grab-order log in pages of twenty with pull-to-refresh and load-more. onCreate asks
 * for page 1 and attaches the adapter; refresh and reload reset pageNumber to 1, load-more raises
 * it, and onError steps it back. onSuccess replaces the list for page 1 and appends for later
 * pages, then compares the row count with the reported total to close or reopen load-more. The
 * error and status-code callbacks also stop both indicators so a failed call does not leave them
 * spinning.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.OrderLogAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonOrderLog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/order/OrderLogAty")
public class OrderLogActivity extends BaseActivity {

    @BindView(R.id.order_log_view)
    public RecyclerView order_log_view;
    @BindView(R.id.order_log_refresh)
    public SmartRefreshLayout order_log_refresh;
    public int pageNumber = 1;
    public List<JsonOrderLog.DataBean> logs;
    public OrderLogAdapter orderLogAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_log_list;
    }

    @Override
    public void initView() {
        titleView.setText("抢单日志");
        // onCreate sends its first request through this client right after super.onCreate.
        helper = new DriverApiClient(this, this);
        setupRefreshLayout(order_log_refresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Raised before the request so onSuccess treats the reply as a later page and appends it.
        pageNumber++;
        helper.getRobOrderLists(pageNumber + "", "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pageNumber = 1;
        helper.getRobOrderLists(pageNumber + "", "20");
    }

    @Override
    public void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // Both indicators stop here because either gesture may have sent this request.
        order_log_refresh.finishLoadMore();
        order_log_refresh.finishRefresh();
        JsonOrderLog response = gson.fromJson(result, JsonOrderLog.class);
        if (response == null) {
            return;
        }

        int total = response.getCount();
        logs = response.getData();
        // Example: page 1 with 20 rows replaces the list; after a load-more, pageNumber is 2 and
        // the next 20 rows are added below.
        if (pageNumber == 1) {
            orderLogAdapter.setNewData(logs);
            if (logs.size() > 0) {
                order_log_view.smoothScrollToPosition(orderLogAdapter.getItemPosition(logs.get(0)));
            }
        } else {
            orderLogAdapter.addData(logs);
        }

        orderLogAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        if (logs.size() == 0) {
            orderLogAdapter.setEmptyView(R.layout.empty_view);
        }

        // Example: a total of 45 closes load-more once pages of 20, 20 and 5 have filled 45 rows;
        // any other count, or a total of 0, reopens it, which matters when a refresh follows an
        // earlier end of data.
        if (total != 0 && orderLogAdapter.getData().size() == total) {
            order_log_refresh.finishLoadMoreWithNoMoreData();
        } else {
            order_log_refresh.resetNoMoreData();
        }

        if (orderLogAdapter.hasEmptyView()) {
            order_log_refresh.setEnableRefresh(false);
            order_log_refresh.setEnableLoadMore(false);
        } else {
            order_log_refresh.setEnableRefresh(true);
            order_log_refresh.setEnableLoadMore(true);
        }

    }

    @Override
    public void onError(String reason) {
        super.onError(reason);
        // A failed load-more steps its page back, so the next one asks for that page again.
        if (pageNumber > 1) {
            pageNumber--;
        }
        order_log_refresh.finishLoadMore();
        order_log_refresh.finishRefresh();
    }

    @Override
    public void onStatusCode(int code) {
        super.onStatusCode(code);
        order_log_refresh.finishLoadMore();
        order_log_refresh.finishRefresh();
    }

    @Override
    public void onReload() {
        super.onReload();
        pageNumber = 1;
        helper.getRobOrderLists(pageNumber + "", "20");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is requested here rather than in initView; onSuccess handles the reply
        // like a refresh because pageNumber is still 1.
        showWaitDialog("加载中...", true, this);
        helper.getRobOrderLists("1", "20");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        orderLogAdapter = new OrderLogAdapter();
        order_log_view.setLayoutManager(manager);
        order_log_view.setAdapter(orderLogAdapter);
    }
}
