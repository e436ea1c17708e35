/*
 * Lists the driver's orders with status "paid" in pages of ten, with pull-to-refresh and load-more
 * from a SmartRefreshLayout. onCreate sends the first page request, and onActivityCreated wires up
 * the refresh listener, the adapter and item clicks. The fragment also registers with EventBus, so
 * an OrderPayEvent can restart the list filtered by an order code. onSuccess replaces or appends
 * rows depending on page, then sets the no-more-data state and enables or disables the gestures.
 * page and keyword are shared between the request methods and the callbacks.
 */
package com.Telvirex.Driver.fgt;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.MyOrderAdapter;
import com.Telvirex.Driver.base.BaseFragment;
import com.Telvirex.Driver.json.JsonOrderList;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.OrderPayEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderNoPayFragment extends BaseFragment implements OnRefreshLoadMoreListener, HttpListener {

    @BindView(R.id.orderRefresh)
    public SmartRefreshLayout orderRefresh;
    @BindView(R.id.orderView)
    public RecyclerView orderView;

    public LinearLayoutManager layoutManager;
    public MyOrderAdapter orderAdapter;
    public DriverApiClient presenter;
    /**
     * Page numbers start at 1: onLoadMore increments before requesting, onRefresh resets to 1.
     */
    public int page = 1;
    /**
     * Empty by default. Set only by setOrderPay, and onRefresh does not clear it, so later refreshes keep
     * that filter.
     */
    public String keyword = "";
    public List<JsonOrderList.DataBean> orders;

    public static OrderNoPayFragment newInstance() {
        return new OrderNoPayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_my_order;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request, so onSuccess sees a value above 1 and appends,
        // and onError can undo the increment.
        page++;
        requestOrders(String.valueOf(page));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is reset before the request, so onSuccess replaces the list instead of appending to
        // it.
        page = 1;
        requestOrders("1");
    }

    @Override
    public void onSuccess(String requestCode, String result) {
        // Stops both the refresh and the load-more indicators, whichever gesture started the
        // request. Any exception in this method is swallowed, and the list and indicators stay as
        // they are at that point.
        try {
            orderRefresh.finishLoadMore();
            orderRefresh.finishRefresh();
            TipDialog.dismiss();
            JsonOrderList json = gson.fromJson(result, JsonOrderList.class);
            // A null parse result ends here and leaves the list unchanged.
            if (json == null) {
                return;
            }
            int totalNum = json.getCount();
            orders = json.getData();
            // Page 1 replaces the list and scrolls to its first item; later pages are appended
            // through addData.
            if (page == 1) {
                orderAdapter.setNewData(orders);
                if (orders.size() > 0) {
                    orderView.smoothScrollToPosition(orderAdapter.getItemPosition(orders.get(0)));
                }
            } else {
                orderAdapter.addData(orders);
            }
            orderAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
            // Sets the empty layout when this page has no orders; the adapter decides when to show
            // it.
            if (orders.size() == 0) {
                orderAdapter.setEmptyView(R.layout.empty_layout);
            }
            // Compares the adapter's whole list, not just this page, with the server total. For
            // example, with a total of 25 and pages of 10, the third page brings getData() to 25
            // and takes the finishLoadMoreWithNoMoreData branch.
            if (totalNum != 0 && orderAdapter.getData().size() == totalNum) {
                orderRefresh.finishLoadMoreWithNoMoreData();
            } else {
                orderRefresh.resetNoMoreData();
            }
            // While the adapter reports an empty view, refresh and load-more are both turned off,
            // so the user cannot pull to reload the empty list.
            if (orderAdapter.hasEmptyView()) {
                orderRefresh.setEnableRefresh(false);
                orderRefresh.setEnableLoadMore(false);
            } else {
                orderRefresh.setEnableRefresh(true);
                orderRefresh.setEnableLoadMore(true);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onError(String requestCode) {
        // Undoes the increment from onLoadMore so the same page is requested again. If page 3
        // fails, page drops back to 2 and the next load-more asks for 3 again. page is never
        // decremented below 1.
        if (page > 1) {
            page--;
        }
        try {
            orderRefresh.finishLoadMore();
            orderRefresh.finishRefresh();
            TipDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onStatusCode(int status) {
        try {
            orderRefresh.finishLoadMore();
            orderRefresh.finishRefresh();
            TipDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        orderView.setLayoutManager(layoutManager);
        orderRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more runs only when the user pulls at the end of the list, not automatically on
        // scrolling.
        orderRefresh.setEnableAutoLoadMore(false);

        orderAdapter = new MyOrderAdapter();
        orderView.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes orderAdapter.getData(), the full list, not orders, which holds only
                // the last page received.
                ARouter.getInstance().build("/myorder/MyOrderDetailsAty").withString("order_code", orderAdapter.getData().get(position).getOrder_code()).navigation();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with removal in onDestroy; both are guarded by
        // EventBus.getDefault().isRegistered(this).
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and the first page request are created here in onCreate, which runs before
        // the view setup in onActivityCreated.
        presenter = new DriverApiClient(getActivity(), this);
        if (!LoadingChecker.isDestroyed(getActivity())) {
            WaitDialog.show((AppCompatActivity) getActivity(), "加载中...");
        }
        requestOrders("1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void requestOrders(String page_num) {
        // Always asks for ten orders with status "paid", filtered by the current keyword. page_num
        // is the page number as a string.
        presenter.getOrderLists(page_num, "10", keyword, "paid");
    }

    @Subscribe
    public void setOrderPay(OrderPayEvent event) {
        if (event.getResult() == 0) {
            page = 1;
            keyword = event.getOrderCode();
            if (!LoadingChecker.isDestroyed(getActivity())) {
                WaitDialog.show((AppCompatActivity) getActivity(), "加载中...");
            }
            requestOrders("1");
        }
    }
}
