/*
 * Shows a driver's wallet bills for one month: a year-month picker, income and expenditure totals,
 * and a paged, pull-to-refresh list. Opening the screen, picking a month, pulling down, loading
 * more and reloading each ask helper.getDriverRecordLists for a page number and the month text in
 * billDate. onSuccess parses the reply into the list. pageNumber ties these paths together: page 1
 * replaces the list, a higher page appends, and onError rolls a failed higher page back.
 * billDate's text is the month filter each request reads, so it is set before the request is sent.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.BillAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonWalletBill;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/bill/billAty")
public class WalletBillActivity extends BaseActivity {


    @BindView(R.id.billDate)
    public TextView billDate;
    @BindView(R.id.bill_income)
    public TextView bill_income;
    @BindView(R.id.bill_expenditure)
    public TextView bill_expenditure;
    @BindView(R.id.billView)
    public RecyclerView billView;
    @BindView(R.id.billRefresh)
    public SmartRefreshLayout billRefresh;
    /**
     * Year-month picker, built once in initDatePicker and shown when billDate is clicked.
     */
    public TimePickerView pvTime;

    public BillAdapter billAdapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Holds only the items from the latest reply; the adapter keeps the rows gathered across
     * pages.
     */
    public List<JsonWalletBill.DataBean.ResultBean> resultBeanList;
    /**
     * Page requested last. onSuccess uses it to choose between replacing the list (1) and
     * appending (above 1), so each path that restarts the list sets it back to 1 before
     * requesting.
     */
    public int pageNumber = 1;//默认的是第一页

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // The API client has to exist before initBillData below sends the first request.
        helper = new DriverApiClient(this, this);
        titleView.setText("我的账单");
        initDatePicker();
        setupRefreshLayout(billRefresh);
        // Creates and attaches the adapter and requests page 1; pageNumber is already 1 from its
        // initializer.
        initBillData();
        linearLayoutManager = new LinearLayoutManager(this);
        billView.setLayoutManager(linearLayoutManager);
    }

    public final void initBillData() {
        // The current month, formatted as year, dash, two-digit month, becomes both the shown
        // label and the request filter.
        String pickerTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        billDate.setText(pickerTime);
        showWaitDialog("加载中...", true, this);
        // Reads the month back from billDate, the same source the other request paths use.
        helper.getDriverRecordLists(String.valueOf(1), billDate.getText().toString().trim());
        // onSuccess calls setNewData or addData on this adapter, so it must exist before a reply
        // is handled.
        billAdapter = new BillAdapter();
        billView.setAdapter(billAdapter);
    }

    public final void initDatePicker() {
        // Only the year and month wheels are shown (setType), and the year-month format drops the
        // day and time of the picked Date.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same format as initBillData, so billDate holds the text that requests send.
                String pickerTime = new SimpleDateFormat("yyyy-MM").format(date);
                billDate.setText(pickerTime);
                //设置数据
                pageNumber = 1;
                // With pageNumber back at 1, the reply for the new month replaces the old month's
                // rows instead of being appended to them.
                showWaitDialog("加载中...", true, WalletBillActivity.this);
                helper.getDriverRecordLists("1", billDate.getText().toString().trim());
            }

        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(14)//滚轮文字大小
                .setSubCalSize(14)//确定和取消按文字大小
                .setTitleText("选择时间")
                .setOutSideCancelable(true)//点击外部dismiss
                .isCyclic(true)//是否循环
                .setTitleColor(-1)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.BLUE)//标题背景颜色
                .setLabel("年", "月", "", "", "", "")
                .isDialog(false)//是否显示为对话框样式
                .build();
    }


    @OnClick(R.id.billDate)
    public void onViewClicked() {
        // Relies on initDatePicker, run from initView, having built pvTime.
        pvTime.show();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A pull-down restarts at page 1 with no wait dialog; the layout's own indicator is
        // stopped by finishRefresh in onSuccess.
        pageNumber = 1;
        //下拉刷新
        //设置数据
        helper.getDriverRecordLists("1", billDate.getText().toString().trim());
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        //上拉加载更多
        pageNumber = pageNumber + 1;
        // The page is incremented before the request, for example from 2 to 3; if that request
        // fails, onError steps it back to 2.
        helper.getDriverRecordLists(String.valueOf(pageNumber), billDate.getText().toString().trim());
    }

    @Override
    public void onReload() {
        // Restarts from page 1 like a refresh, so onSuccess replaces the list.
        pageNumber = 1;
        helper.getDriverRecordLists("1", billDate.getText().toString().trim());
    }

    @Override
    public void onSuccess(String logFlag, String response) {
        super.onSuccess(logFlag, response);
        //先终止loading框
        billRefresh.finishLoadMore();
        //然后，终止上提刷新或者下拉加载
        billRefresh.finishRefresh();
        // Every reply reaching this method is parsed as a JsonWalletBill, whatever logFlag is. The
        // indicators are stopped above this point so they still end when data is null and the
        // method returns early.
        JsonWalletBill jsonWalletBill = gson.fromJson(response, JsonWalletBill.class);
        JsonWalletBill.DataBean dataBean = jsonWalletBill.getData();
        if (dataBean == null) {
            return;
        }
        // The totals are rewritten on every reply, so the header shows the figures from the latest
        // page.
        bill_income.setText("收入 ￥ " + dataBean.getIncome());
        bill_expenditure.setText("支出 ￥ " + dataBean.getExpenditure());
        // count is compared below with the number of rows the adapter holds, to decide whether
        // more pages can be loaded.
        int count = dataBean.getCount();
        resultBeanList = dataBean.getResult();
        //说明是下拉刷新
        if (pageNumber == 1) {
            // Page 1 replaces all rows and then scrolls to the first new row, so a refresh or a
            // month change starts at the top of the list.
            billAdapter.setNewData(resultBeanList);
            if (resultBeanList.size() > 0) {
                int postion = billAdapter.getItemPosition(resultBeanList.get(0));
                billView.smoothScrollToPosition(postion);
            }
        } else {
            // Later pages are appended to the rows already shown.
            billAdapter.addData(resultBeanList);
        }
        billAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        if (resultBeanList.size() == 0) {
            // An empty reply installs the empty layout; the check at the end reads hasEmptyView()
            // to turn refresh and load-more off or on.
            billAdapter.setEmptyView(R.layout.billnocontent);
        }
        // The no-more-data branch runs only when count is non-zero and equals the size returned by
        // billAdapter.getData(). A count of 0 always goes to the else branch.
        if (count != 0 && billAdapter.getData().size() == count) {
            // Example: with count 25 and 25 rows held after the third page, load-more stops. With
            // 20 rows held, resetNoMoreData keeps load-more available.
            billRefresh.finishLoadMoreWithNoMoreData();//全部加载完成
        } else {
            billRefresh.resetNoMoreData();
        }
        // Both billRefresh flags follow the single result of billAdapter.hasEmptyView().
        if (billAdapter.hasEmptyView()) {
            billRefresh.setEnableRefresh(false);
            billRefresh.setEnableLoadMore(false);
        } else {
            billRefresh.setEnableRefresh(true);
            billRefresh.setEnableLoadMore(true);
        }
    }

    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
        // A failed load-more steps its page back, so the next one asks for that page again.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }
}
