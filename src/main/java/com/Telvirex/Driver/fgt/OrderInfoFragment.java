/*
 * Shows one order's details as a list of label and value rows. newInstance stores the order code
 * in the arguments, onCreate reads it back, and onActivityCreated sends the details request with
 * that code, shows a loading dialog and sets up the RecyclerView. onSuccess parses the response
 * with gson, turns the nested order details into display strings and pairs them by index with
 * detailLabels before handing the rows to the adapter. onError and onStatusCode only dismiss the
 * dialog, so the list stays as it was.
 */
package com.Telvirex.Driver.fgt;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.MyOrderDetailsAdapter;
import com.Telvirex.Driver.base.BaseFragment;
import com.Telvirex.Driver.json.JsonOrderDetails;
import com.Telvirex.Driver.json.JsonOrderInfo;
import com.Telvirex.Driver.view.RecycleViewDivider;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoFragment extends BaseFragment implements HttpListener {

    @BindView(R.id.order_info_recycle)
    public RecyclerView order_info_recycle;

    public String orderCode;
    public DriverApiClient presenter;
    public MyOrderDetailsAdapter adapter;

    /**
     * Row captions in display order. detailValues must have the same length and order, because
     * onSuccess pairs the two arrays by index.
     */
    public String[] detailLabels = new String[]{"订单号", "司机编号", "下单时间", "订单模式", "订单备注", "出发地点", "目的地", "预约时间", "支付方式", "支付通道", "支付时间", "客户姓名", "服务人员姓名", "服务人员电话"};
    /**
     * Null until onSuccess parses a response whose data and order details are both non-null.
     */
    public String[] detailValues;
    public List<JsonOrderDetails> orderDetails;

    /**
     * The code is stored under "order_code", the key onCreate reads. Android keeps the arguments
     * bundle when it re-creates the fragment, so the code is kept too.
     */
    public static OrderInfoFragment newInstance(String order_code) {
        OrderInfoFragment fragment = new OrderInfoFragment();
        Bundle args = new Bundle();
        args.putString("order_code", order_code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_my_order_details2;
    }

    @Override
    public void onSuccess(String requestCode, String result) {
        // Any exception from parsing or from the nested getters, such as a null sub-object, is
        // caught below and printed, and the adapter keeps its previous rows.
        try {
            TipDialog.dismiss();
            JsonOrderInfo json = gson.fromJson(result, JsonOrderInfo.class);
            JsonOrderInfo.DataBean data = json.getData();
            // Returns without updating the list when the response has no data or no order details.
            if (data == null) {
                return;
            }
            JsonOrderInfo.DataBean.OrderDetailsBean orderDetails = data.getOrder_details();
            if (orderDetails == null) {
                return;
            }

            //订单号
            String order_code = orderDetails.order_code;
            //司机编号
            String driverno = orderDetails.getDriver_code();
            //下单时间
            String order_time = orderDetails.getOrder_time().getYmdHis();
            //订单模式
            String order_model = orderDetails.getOrder_mode().getName();
            //出发地址
            String start_address = orderDetails.getStart_name();
            //目的地址
            String end_address = CommonUtil.isEmpty(orderDetails.getEnd_name()) ? "未设置目的地" : orderDetails.getEnd_name();
            //预约时间
            String CallTime = "未设置".equals(orderDetails.getReservation_order().getYmdHis()) ? "实时" : orderDetails.getReservation_order().getYmdHis();
            //支付方式
            String pay_type = orderDetails.getPay_mode().getAlias();
            //支付渠道
            String pay_chanel = orderDetails.getPay_channel().getAlias();
            //支付时间
            String pay_time = orderDetails.getPay_time().getYmdHis();
            //客户姓名
            String clientName = orderDetails.getConsumer_name();
            //客户手机号
            String clientPhone = orderDetails.getConsumer_phone();
            //服务人员姓名
            String driverName = orderDetails.getDriver_real_name();
            //服务人员电话
            String driverPhone = orderDetails.getDriver_phone();

            // An empty remark or destination is replaced with placeholder text, and a reservation
            // time equal to "未设置" (not set) is shown as "实时" (real-time). There are fourteen
            // values, matching the fourteen captions.
            detailValues = new String[]{order_code, driverno, order_time, order_model, CommonUtil.isEmpty(orderDetails.getRemarks()) ? "暂无备注" : orderDetails.getRemarks(), start_address, end_address, CallTime,
                    pay_type, pay_chanel, pay_time, clientName, driverName, driverPhone};

            // A new list is built for each response, so the rows are rebuilt rather than added to.
            this.orderDetails = new ArrayList<>();
            for (int i = 0; i < detailLabels.length; i++) {
                JsonOrderDetails orderDetail = new JsonOrderDetails(detailLabels[i], detailValues[i]);
                this.orderDetails.add(orderDetail);
            }
            adapter.setNewData(this.orderDetails);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(String requestCode) {
        TipDialog.dismiss();
    }

    @Override
    public void onStatusCode(int status) {
        TipDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderCode = getArguments().getString("order_code");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The client reports results back through this fragment's HttpListener methods.
        presenter = new DriverApiClient(getActivity(), this);
        // The cancelable wait dialog appears only when LoadingChecker.isDestroyed reports that the
        // activity is still alive.
        if (!LoadingChecker.isDestroyed(getActivity())) {
            WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(true);
        }
        presenter.getDriverOrderDetails(orderCode, "0", "0", "0");
        adapter = new MyOrderDetailsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        order_info_recycle.setLayoutManager(layoutManager);
        order_info_recycle.setAdapter(adapter);
        // Draws a divider between rows in the OutlineColor resource.
        order_info_recycle.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.OutlineColor)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
