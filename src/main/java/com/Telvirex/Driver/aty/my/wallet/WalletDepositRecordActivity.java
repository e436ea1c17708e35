/*
 * Shows the driver's withdrawal history as a paged list, 10 rows per request. initView, refresh
 * and reload request page 1, and load-more advances pageIndex and asks for the next page.
 * onSuccess uses pageIndex to replace or append rows, stops load-more once the adapter holds count
 * rows, and turns both pull gestures off while the empty view is set. onError moves pageIndex back
 * after a failed load-more. pageIndex is the only link between a request and its reply.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.RecordAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonDriverCashList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * description :提现记录
 */
@Route(path = "/deposit/DepositRecordAty")
public class WalletDepositRecordActivity extends BaseActivity {


    /**
     * The 1-based page last requested; it must be updated before each request because onSuccess
     * reads it to choose between replacing and appending.
     */
    public int pageIndex = 1;
    @BindView(R.id.record_view)
    public RecyclerView recordView;
    @BindView(R.id.record_refresh)
    public SmartRefreshLayout recordRefresh;
    public List<JsonDriverCashList.DataBean.ResultBean> records;
    public RecordAdapter adapter;

    @Override
    public void initView() {
        titleView.setText("提现记录");
        helper = new DriverApiClient(this, this);
        setupRefreshLayout(recordRefresh);
        adapter = new RecordAdapter(WalletDepositRecordActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recordView.setLayoutManager(manager);
        // Asks for page 1 with page size "10".
        helper.getDriverCashLists("1","10","");
        recordView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_wallet_deposit_record;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The pre-increment sends the new page number, e.g. pageIndex 1 requests "2" and stays 2.
        helper.getDriverCashLists((++pageIndex) +"","10","");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // pageIndex is reset before the request, so the reply replaces the list instead of
        // appending to it.
        pageIndex = 1;
        helper.getDriverCashLists("1","10","");
    }

    @Override
    public void onReload() {
        super.onReload();
        pageIndex = 1;
        helper.getDriverCashLists("1","10","");
    }

    @Override
    public void onSuccess(String where, String result) {
        super.onSuccess(where, result);
        // Both indicators are finished whatever started the request.
        recordRefresh.finishRefresh();
        recordRefresh.finishLoadMore();
        JsonDriverCashList jsonDriverCashList = gson.fromJson(result, JsonDriverCashList.class);
        JsonDriverCashList.DataBean data = jsonDriverCashList.getData();
        // A reply without data leaves the list, the indicators' enabled state and pageIndex as
        // they were.
        if (data == null) {
            return;
        }
        records = data.getResult();
        int total = data.getCount();
        // Page 1 replaces the data through setNewData; later pages go to addData.
        if (pageIndex == 1) {
            adapter.setNewData(records);
            if (records.size() > 0) {
                // After replacing the data, the list scrolls to the first new row.
                recordView.smoothScrollToPosition(adapter.getItemPosition(records.get(0)));
            }
        } else {
            adapter.addData(records);
        }
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // The empty view is set whenever the returned page is empty, on a later page as well as on
        // page 1.
        if (records.size() == 0) {
            adapter.setEmptyView(R.layout.layout_no_data);
        }
        // finishLoadMoreWithNoMoreData() is called once the adapter holds count rows, e.g. count 23 is reached
        // on page 3 (10 + 10 + 3); a count of 0 never triggers it.
        if (total != 0 && adapter.getData().size() == total) {
            recordRefresh.finishLoadMoreWithNoMoreData();
        }
        if (adapter.hasEmptyView()) {
            // While the empty view is set, refresh and load-more are both turned off.
            recordRefresh.setEnableRefresh(false);
            recordRefresh.setEnableLoadMore(false);
        } else {
            recordRefresh.setEnableRefresh(true);
            recordRefresh.setEnableLoadMore(true);
        }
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
