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
import com.tellevik.upbc.cashier.b5.j;
import com.tellevik.upbc.cashier.f3.d;
import com.tellevik.upbc.cashier.f5.e;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.tellevik.upbc.cashier.q7.c;
import com.tellevik.upbc.cashier.q7.m;
import com.tellevik.upbc.cashier.loading.LoadingChecker;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OrderNoPayFragment extends BaseFragment implements e, HttpListener {

    @BindView(R.id.orderRefresh)
    public SmartRefreshLayout orderRefresh;
    @BindView(R.id.orderView)
    public RecyclerView orderView;

    public LinearLayoutManager layoutManager;
    public MyOrderAdapter orderAdapter;
    public DriverApiClient presenter;
    /**
     * Page numbers start at 1: b increments before requesting, f resets to 1.
     */
    public int page = 1;
    /**
     * Empty by default. Set only by setOrderPay, and f does not clear it, so later refreshes keep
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
    public void b(@NonNull j refreshLayout) {
        page++;
        requestOrders(String.valueOf(page));
    }

    @Override
    public void f(@NonNull j refreshLayout) {
        page = 1;
        requestOrders("1");
    }

    @Override
    public void onSuccess(String requestCode, String result) {
        try {
            // The same three calls open onSuccess, onError and onStatusCode, so they run whatever
            // the reply.
            orderRefresh.p();
            orderRefresh.u();
            TipDialog.dismiss();
            JsonOrderList json = gson.fromJson(result, JsonOrderList.class);
            if (json == null) {
                return;
            }
            int totalNum = json.getTotal();
            orders = json.getData();
            // Page 1 replaces the list and scrolls to its first item; later pages are appended
            // through g.
            if (page == 1) {
                orderAdapter.setNewData(orders);
                if (orders.size() > 0) {
                    orderView.smoothScrollToPosition(orderAdapter.A(orders.get(0)));
                }
            } else {
                orderAdapter.g(orders);
            }
            orderAdapter.R(BaseQuickAdapter.a.ScaleIn);
            // Tests only this reply's page, so an empty later page also sets the empty layout.
            if (orders.size() == 0) {
                orderAdapter.T(R.layout.empty_layout);
            }
            // Compares the adapter's whole list, not just this page, with the server total. For
            // example, with a total of 25 and pages of 10, the third page brings s() to 25 and
            // takes the t() branch.
            if (totalNum != 0 && orderAdapter.s().size() == totalNum) {
                orderRefresh.t();
            } else {
                orderRefresh.E();
            }
            if (orderAdapter.F()) {
                orderRefresh.d(false);
                orderRefresh.F(false);
            } else {
                orderRefresh.d(true);
                orderRefresh.F(true);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onError(String requestCode) {
        try {
            orderRefresh.p();
            orderRefresh.u();
            TipDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onStatusCode(int status) {
        try {
            orderRefresh.p();
            orderRefresh.u();
            TipDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        orderView.setLayoutManager(layoutManager);
        orderRefresh.J(this);
        orderRefresh.G(false);

        orderAdapter = new MyOrderAdapter();
        orderView.setAdapter(orderAdapter);

        orderAdapter.a0(new d() {
            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes orderAdapter.s(), the full list, not orders, which holds only
                // the last page received.
                ARouter.getInstance().build("/myorder/MyOrderDetailsAty").withString("order_code", orderAdapter.s().get(position).getOrderCode()).navigation();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with removal in onDestroy; both are guarded by
        // c.c().j(this).
        if (!c.c().j(this)) {
            c.c().q(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DriverApiClient(getActivity(), this);
        if (!LoadingChecker.isLoaded(getActivity())) {
            WaitDialog.show((AppCompatActivity) getActivity(), "加载中...");
        }
        // The first page is requested at creation, in pages of 10 with the "paid" filter.
        requestOrders("1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (c.c().j(this)) {
            c.c().s(this);
        }
    }

    public final void requestOrders(String page_num) {
        presenter.getOrderList(page_num, "10", keyword, "paid");
    }

    @m
    public void setOrderPay(OrderPayEvent event) {
        // Only result 0 reloads: page goes back to 1 and the list is filtered by the event's order
        // code.
        if (event.getResult() == 0) {
            page = 1;
            keyword = event.getOrderCode();
            if (!LoadingChecker.isLoaded(getActivity())) {
                WaitDialog.show((AppCompatActivity) getActivity(), "加载中...");
            }
            requestOrders("1");
        }
    }
}
