/*
 * Shows a driver order ranking with a picker that switches between today's and this month's
 * ranking. The options list is filled in onCreate and read by the picker's callback; initViews
 * sets up the list and requests the default ranking. Every reply replaces the whole list, since
 * each request asks only for page 1 of 20 rows, and an empty reply shows the empty view. Clicks on
 * the back image and the day selector both arrive in onViewClicked, which tells them apart by id.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.OrderRankingAdapter;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonOrderRanking;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

//订单排行榜
@Route(path = "/order/RankingAty")
public class OrderRankingActivity extends BaseNoTitleActivity {

    @BindView(R.id.daySelect)
    public TextView daySelect;
    @BindView(R.id.ranking_view)
    public RecyclerView ranking_view;

    public OrderRankingAdapter rankingAdapter;
    public List<JsonOrderRanking.DataBean> rankings;
    /**
     * Picker options; the selected index both labels daySelect and chooses the request, so their
     * order must match the branches in showDayPicker.
     */
    public List<String> dayOptions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_ranking;
    }

    @Override
    public void initViews() {
        helper = new DriverApiClient(this, this);
        initRecyclerView();
        showWaitDialog("加载中...", true, this);
        // Same request as the first picker option, so the screen opens on the ranking that option
        // 0 names.
        helper.getDriverOrderCountLists("1", "20", "0");
    }

    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ranking_view.setLayoutManager(manager);
        rankingAdapter = new OrderRankingAdapter(this);
        ranking_view.setAdapter(rankingAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dayOptions.add("今日排行");
        dayOptions.add("本月排行");
    }

    public final void showDayPicker() {
        OptionsPickerView<String> pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = dayOptions.get(options1);
                // Index 0 sends "0" as the third argument and any other index sends "1"; the wait
                // message and the label follow the same choice.
                if (options1 == 0) {
                    showWaitDialog("今日排行加载中...", true, OrderRankingActivity.this);
                    helper.getDriverOrderCountLists("1", "20", "0");

                } else {
                    showWaitDialog("本月排行加载中...", true, OrderRankingActivity.this);
                    helper.getDriverOrderCountLists("1", "20", "1");
                }
                daySelect.setText(tx);
            }
        })
                .build();

        // Only the first level is filled, so just options1 is meaningful in the callback.
        pvCustomOptions.setPicker(dayOptions, null, null);
        pvCustomOptions.show();
    }

    @Override
    public void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        JsonOrderRanking response = gson.fromJson(result, JsonOrderRanking.class);
        rankings = response.getData();
        // The reply replaces the list rather than appending, since this screen has no paging.
        rankingAdapter.setNewData(rankings);
        if (rankings != null && rankings.size() == 0) {
            rankingAdapter.setEmptyView(R.layout.empty_view);
        }
    }

    @OnClick({R.id.daySelect, R.id.left_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.daySelect:
                showDayPicker();
                break;
            default:
                break;
        }
    }
}
