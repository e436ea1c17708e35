/*
 * Lists notices in pages of ten with pull-to-refresh and load-more, and opens a notice's detail
 * screen when a row is tapped. The page counter in pageNumber is shared by every request path:
 * refresh and reload reset it to 1, load-more raises it, and a failure steps it back. Each
 * response lands in onSuccess, which replaces the list for page 1 and appends otherwise, then
 * decides from the reported total whether more pages exist.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.NoticeListAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonArticleLists;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 公告消息界面
 */
@Route(path = "/notice/NoticeAty")
public class NoticeActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.notice_view)
    public RecyclerView noticeView;
    @BindView(R.id.notice_refresh)
    public SmartRefreshLayout notice_refresh;
    //当前第几页
    public int pageNumber = 1;
    public List<JsonArticleLists.DataBean> notices;
    public NoticeListAdapter noticeAdapter;

    @Override
    public void initView() {
        titleView.setText("公告");

        setupRefreshLayout(notice_refresh);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        noticeView.setLayoutManager(manager);
        helper = new DriverApiClient(this, this);
        showWaitDialog("加载中...", true, this);
        // The first argument is the page and the second the page size; the size of 10 is repeated
        // in every later request.
        helper.getNoticeLists("1", "10", "");
        noticeAdapter = new NoticeListAdapter();
        noticeView.setAdapter(noticeAdapter);
        // Navigates using the notice code of the tapped row, read from the adapter's current data
        // so appended pages are covered, and passes "2" as the notice type.
        noticeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ARouter.getInstance().build("/messagedetails/MessageDetailsAty")
                        .withString("notice_code", noticeAdapter.getData().get(position).getNoticeCode())
                        .withString("noticeType", "2")
                        .navigation();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request so onSuccess sees a value above 1 and appends the reply.
        pageNumber++;
        helper.getNoticeLists(pageNumber + "", "10", "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pageNumber = 1;
        helper.getNoticeLists(pageNumber + "", "10", "");
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reset to 1 here as well, because onSuccess decides between replacing and appending from
        // pageNumber alone.
        pageNumber = 1;
        helper.getNoticeLists(1 + "", "10", "");
    }

    @Override
    public void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // Both indicators are stopped because the response does not say whether a refresh or a
        // load-more asked for it.
        notice_refresh.finishLoadMore();
        notice_refresh.finishRefresh();
        JsonArticleLists response = gson.fromJson(result, JsonArticleLists.class);
        if (response == null) {
            return;
        }

        int total = response.getCount();
        notices = response.getData();
        // Page 1 replaces the list and scrolls to its first item; later pages are added below.
        if (pageNumber == 1) {
            noticeAdapter.setNewData(notices);
            if (notices.size() > 0) {
                noticeView.smoothScrollToPosition(noticeAdapter.getItemPosition(notices.get(0)));
            }
        } else {
            noticeAdapter.addData(notices);
        }

        noticeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // An empty page sets the empty view, and the adapter's empty-view check below then
        // switches off both gestures.
        if (notices.size() == 0) {
            noticeAdapter.setEmptyView(R.layout.empty_view);
        }

        // Example: with a total of 25, pages of 10, 10 and 5 leave 25 rows after the third call,
        // so load-more is closed. A total of 0 never closes it.
        if (total != 0 && noticeAdapter.getData().size() == total) {
            notice_refresh.finishLoadMoreWithNoMoreData();
        }

        if (noticeAdapter.hasEmptyView()) {
            notice_refresh.setEnableRefresh(false);
            notice_refresh.setEnableLoadMore(false);
        } else {
            notice_refresh.setEnableRefresh(true);
            notice_refresh.setEnableLoadMore(true);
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
