/*
 * Shows the driver's push messages as a paged list with pull-to-refresh and load-more. initView
 * sends the request for page 1 and builds the adapter. Every reply lands in onSuccess, which
 * treats it as a message page without checking the URL. pageIndex is the shared state: refresh and
 * reload set it to 1, load-more raises it, onError lowers it, and onSuccess reads it to choose
 * between replacing and appending. Tapping a row opens the details screen with that row's title
 * and content.
 */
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 功能描述：消息中心
 */

@Route(path = "/message/MessageAty")
public class MessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.message_view)
    public RecyclerView message_view;

    @BindView(R.id.message_refresh)
    public SmartRefreshLayout messageRefresh;

    public MessageAdapter messageAdapter;
    /**
     * Page of the last request; while it is 1 the next reply replaces the list.
     */
    public int pageIndex = 1;
    /**
     * Holds only the most recent page; the adapter keeps all the rows loaded so far.
     */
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
        helper.getPushLists(String.valueOf(pageIndex), "10");
        initMessageList();
    }

    public final void initMessageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        message_view.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter();
        message_view.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!isFastClick()) {
                    // Title and content travel in the route so the details screen can show them
                    // without a request; noticeType "1" makes that screen title itself as a
                    // message rather than a notice.
                    ARouter.getInstance().build("/messagedetails/MessageDetailsAty").withString("title", messageAdapter.getData().get(position).getTitle()).withString("content", messageAdapter.getData().get(position).getContent()).withString("noticeType", "1").navigation();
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
        helper.getPushLists(String.valueOf(pageIndex), "10");
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        super.onLoadMore(layout);
        pageIndex++;
        helper.getPushLists(String.valueOf(pageIndex), "10");
    }

    @Override
    public void onReload() {
        super.onReload();
        pageIndex = 1;
        helper.getPushLists(String.valueOf(pageIndex), "10");
    }

    @Override
    public void onSuccess(String url, String resp) {
        super.onSuccess(url, resp);
        // The spinners stop before parsing, so they end even when the body parses to null and the
        // method returns early.
        messageRefresh.finishLoadMore();
        messageRefresh.finishRefresh();

        JsonMessageInfo info = gson.fromJson(resp, JsonMessageInfo.class);
        if (info == null) {
            return;
        }
        int count = info.getCount();
        dataList = info.getData();
        // Page 1 replaces the rows, so a refresh does not stack duplicates; later pages are
        // appended.
        if (pageIndex == 1) {
            messageAdapter.setNewData(dataList);
        } else {
            messageAdapter.addData(dataList);
        }

        messageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        if (dataList.size() == 0) {
            messageAdapter.setEmptyView(R.layout.empty_view1);
        }
        // Example: count 15 with 10 per page stops paging after the second page, when the adapter
        // holds 15 rows; a count of 0 never stops it here.
        if (count != 0 && messageAdapter.getData().size() == count) {
            messageRefresh.finishLoadMoreWithNoMoreData();
        } else {
            messageRefresh.resetNoMoreData();
        }

        // Unlike the review screen, an empty list turns off refresh as well as load-more.
        if (messageAdapter.hasEmptyView()) {
            messageRefresh.setEnableRefresh(false);
            messageRefresh.setEnableLoadMore(false);
        } else {
            messageRefresh.setEnableRefresh(true);
            messageRefresh.setEnableLoadMore(true);
        }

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
