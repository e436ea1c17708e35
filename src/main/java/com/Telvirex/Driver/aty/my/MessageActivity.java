package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.MessageAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonMessageInfo;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.adapter.OnItemClickListener;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.listener.RefreshLoadMoreListener;
import com.tellevik.upbc.cashier.refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 功能描述：消息中心
 */

@Route(path = "/message/MessageAty")
public class MessageActivity extends BaseActivity implements RefreshLoadMoreListener {

    @BindView(R.id.message_view)
    public RecyclerView message_view;

    @BindView(R.id.message_refresh)
    public SmartRefreshLayout messageRefresh;

    public MessageAdapter messageAdapter;
    public int pageIndex = 1;
    public List<JsonMessageInfo.DataBean> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        helper = new DriverApiClient(this, this);
        titleView.setText("消息中心");
        setupRefreshLayout(messageRefresh);
        helper.getPushList(String.valueOf(pageIndex), "10");
        initMessageList();
    }

    public final void initMessageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        message_view.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter();
        message_view.setAdapter(messageAdapter);

        messageAdapter.a0(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!isBusy()) {
                    ARouter.getInstance().build("/messagedetails/MessageDetailsAty").withString("title", dataList.get(position).getTitle()).withString("content", dataList.get(position).getContent()).withString("noticeType", "1").navigation();
                }
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        super.onRefresh(layout);
        pageIndex = 1;
        helper.getPushList(String.valueOf(pageIndex), "10");
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        super.onLoadMore(layout);
        pageIndex++;
        helper.getPushList(String.valueOf(pageIndex), "10");
    }

    @Override
    public void onReload() {
        super.onReload();
        pageIndex = 1;
        helper.getPushList(String.valueOf(pageIndex), "10");
    }

    @Override
    public void onSuccess(String url, String resp) {
        super.onSuccess(url, resp);
        messageRefresh.p();
        messageRefresh.u();

        JsonMessageInfo info = gson.fromJson(resp, JsonMessageInfo.class);
        if (info == null) {
            return;
        }
        int count = info.getCount();
        dataList = info.getData();
        if (pageIndex == 1) {
            messageAdapter.setNewData(dataList);
        } else {
            messageAdapter.g(dataList);
        }

        messageAdapter.R(BaseQuickAdapter.a.ScaleIn);
        if (dataList.size() == 0) {
            messageAdapter.T(R.layout.empty_view1);
        }
        if (count != 0 && messageAdapter.s().size() == count) {
            messageRefresh.t();
        } else {
            messageRefresh.E();
        }

        if (messageAdapter.F()) {
            messageRefresh.d(false);
            messageRefresh.F(false);
        } else {
            messageRefresh.d(true);
            messageRefresh.F(true);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
