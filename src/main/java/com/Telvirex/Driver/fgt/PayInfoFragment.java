/*
 * Shows the fare breakdown of one order as a list of label and value rows. newInstance stores the
 * order code in the arguments, onCreate reads it back, and onActivityCreated opens a loading
 * dialog, asks DriverApiClient for the order details with this fragment as the listener, and
 * attaches an empty MyOrderDetailsAdapter to the RecyclerView. onSuccess parses the JSON reply,
 * formats each field of the order synchronization record and hands the rows to the adapter.
 * onError and onStatusCode only close the dialog.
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
import com.Telvirex.Driver.json.JsonPayInfo;
import com.Telvirex.Driver.view.RecycleViewDivider;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.format.FormatUtil;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class PayInfoFragment extends BaseFragment implements HttpListener {
    @BindView(R.id.pay_info_recycle)
    public RecyclerView pay_info_recycle;
    /**
     * Row labels in display order, 15 of them. Entry i is paired with detailValues[i] in
     * onSuccess, so both arrays must keep the same length and order; reordering one without the
     * other moves every value onto the wrong label.
     */
    public String[] labels = {"附加服务费", "垫付费用", "优惠费用", "总费用", "超远距离附加费用", "起步价", "等待费用", "等待耗时", "额外距离费用", "额外耗时费用", "实际到达地", "实际出发地", "总距离", "总耗时", "本次同步时间"};
    /**
     * Rebuilt on each successful reply; an entry stays null when its field is absent from the
     * JSON.
     */
    public String[] detailValues;
    public List<JsonOrderDetails> details;
    public DriverApiClient presenter;
    public MyOrderDetailsAdapter adapter;
    /**
     * Set in onCreate from the "order_code" argument; it stays null when the fragment was created
     * without arguments.
     */
    public String orderCode;

    /**
     * Use this rather than the constructor, because the order code then lives in the arguments
     * Bundle, which Android restores when it re-creates the fragment.
     */
    public static PayInfoFragment newInstance(String orderCode) {
        PayInfoFragment workbenchFragment = new PayInfoFragment();
        Bundle args = new Bundle();
        args.putString("order_code", orderCode);
        workbenchFragment.setArguments(args);
        return workbenchFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_info;
    }

    @Override
    public void onSuccess(String method, String result) {
        try {
            // The loading dialog is closed before parsing, so it also goes away when the reply has
            // no data or parsing throws.
            TipDialog.dismiss();
            String additionalServiceAmount = null, advancePaymentAmount = null, preferentialAmount = null, amount = null, farAreaAmount = null,
                    startingAmount = null, waitAmount = null, waitDuration = null, distanceAmount = null, durationAmount = null, coordinateEndName = null,
                    coordinateStartName = null, freeAreaDistance = null, freeAreaDuration = null, onWayDistance = null, onWayDuration = null, unFreeAreaDistance = null, synchroTime = null;
            JsonPayInfo payInfo = gson.fromJson(result, JsonPayInfo.class);
            JsonPayInfo.DataBean data = payInfo.getData();
            // A missing data or orderSynchronization object ends the method without touching the
            // adapter, so the list keeps what it showed before, which is empty on the first load.
            if (data == null) {
                return;
            }
            JsonPayInfo.DataBean.OrderSynchronizationBean orderSynchronizationBean = data.getOrderSynchronization();
            if (orderSynchronizationBean == null) {
                return;
            }
            // Each money field is its raw val text with the yuan sign appended, e.g. val "12.50"
            // becomes "12.50元". A field object with a null val gives "null元", and a field whose
            // object is absent stays null.
            if (orderSynchronizationBean.getPreferentialAmount() != null) {
                preferentialAmount = orderSynchronizationBean.getPreferentialAmount().getVal() + "元";
            }
            if (orderSynchronizationBean.getAdditionalServicesAmount() != null) {
                additionalServiceAmount = orderSynchronizationBean.getAdditionalServicesAmount().getVal() + "元";
            }
            if (orderSynchronizationBean.getAdvancePaymentAmount() != null) {
                advancePaymentAmount = orderSynchronizationBean.getAdvancePaymentAmount().getVal() + "元";
            }
            if (orderSynchronizationBean.getAmount() != null) {
                amount = orderSynchronizationBean.getAmount().getVal() + "元";
            }
            if (orderSynchronizationBean.getFarAreaAmount() != null) {
                farAreaAmount = orderSynchronizationBean.getFarAreaAmount().getVal() + "元";
            }

            if (orderSynchronizationBean.getStartingAmount() != null) {
                startingAmount = orderSynchronizationBean.getStartingAmount().getVal() + "元";
            }
            if (orderSynchronizationBean.getWaitAmount() != null) {
                waitAmount = orderSynchronizationBean.getWaitAmount().getVal() + "元";
            }
            if (orderSynchronizationBean.getWaitDuration() != null) {
                // Durations go through Integer.parseInt and distances through Double.parseDouble.
                // A non-numeric val throws, the catch at the end swallows it, and the adapter is
                // not updated at all, not even with the fields parsed so far.
                waitDuration = FormatUtil.formatDuration(Integer.parseInt(orderSynchronizationBean.getWaitDuration().getVal()));
            }
            if (orderSynchronizationBean.getDistanceAmount() != null) {
                distanceAmount = orderSynchronizationBean.getDistanceAmount().getVal() + "元";

            }

            if (orderSynchronizationBean.getDurationAmount() != null) {
                durationAmount = orderSynchronizationBean.getDurationAmount().getVal() + "元";

            }

            // Place names are shown exactly as received, with no unit.
            if (orderSynchronizationBean.getCoordinateEndName() != null) {
                coordinateEndName = orderSynchronizationBean.getCoordinateEndName().getVal();
            }

            if (orderSynchronizationBean.getCoordinateStartName() != null) {
                coordinateStartName = orderSynchronizationBean.getCoordinateStartName().getVal();
            }
            if (orderSynchronizationBean.getFreeAreaDistance() != null) {
                freeAreaDistance = FormatUtil.formatDistance(Double.parseDouble(orderSynchronizationBean.getFreeAreaDistance().getVal()));
            }

            if (orderSynchronizationBean.getFreeAreaDuration() != null) {
                freeAreaDuration = FormatUtil.formatDuration(Integer.parseInt(orderSynchronizationBean.getFreeAreaDuration().getVal()));
            }
            if (orderSynchronizationBean.getOnWayDistance() != null) {
                onWayDistance = FormatUtil.formatDistance(Double.parseDouble(orderSynchronizationBean.getOnWayDistance().getVal()));
            }

            if (orderSynchronizationBean.getOnWayDuration() != null) {
                onWayDuration = FormatUtil.formatDuration(Integer.parseInt(orderSynchronizationBean.getOnWayDuration().getVal()));
            }

            if (orderSynchronizationBean.getUnFreeAreaDistance() != null) {
                unFreeAreaDistance = FormatUtil.formatDistance(Double.parseDouble(orderSynchronizationBean.getUnFreeAreaDistance().getVal()));
            }
            // A null val object here would throw on getYmdHis, which also abandons the whole
            // update.
            if (orderSynchronizationBean.getSynchroTime() != null) {
                // synchroTime's val is a time object rather than text, so its YmdHis form is
                // shown.
                synchroTime = orderSynchronizationBean.getSynchroTime().getVal().getYmdHis();
            }
            // The order must match labels: the five amounts, starting and wait amounts, wait
            // duration, distance and duration fees, end place then start place, total distance and
            // duration, then the sync time.
            detailValues = new String[]{additionalServiceAmount,advancePaymentAmount,preferentialAmount,amount, farAreaAmount,startingAmount,waitAmount, waitDuration, distanceAmount,durationAmount,coordinateEndName,coordinateStartName, onWayDistance, onWayDuration, synchroTime};
            details = new ArrayList<>();
            // The loop bound is labels.length, so detailValues needs at least that many entries,
            // or an ArrayIndexOutOfBoundsException is thrown and caught below.
            for (int i = 0; i < labels.length; i++) {
                JsonOrderDetails orderDetails = new JsonOrderDetails(labels[i], detailValues[i]);
                details.add(orderDetails);
            }
            // Replaces the adapter's rows. adapter is assigned in onActivityCreated only after the
            // request has been sent.
            adapter.setNewData(details);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        TipDialog.dismiss();
    }

    @Override
    public void onStatusCode(int statusCode) {
        TipDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The client reports back to this fragment through the HttpListener callbacks above.
            presenter = new DriverApiClient(getActivity(), this);
            // No dialog is shown once the activity is destroyed. This dialog, unlike the payment
            // dialogs elsewhere, can be cancelled by the user.
            if (!LoadingChecker.isDestroyed(getActivity()))
                WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(true);
            // Uses orderCode from onCreate, which runs before onActivityCreated.
            presenter.getDriverOrderDetails(orderCode, "0", "1", "0");
            // The adapter starts empty and is filled only by onSuccess.
            adapter = new MyOrderDetailsAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            pay_info_recycle.setLayoutManager(manager);
            pay_info_recycle.setAdapter(adapter);
            pay_info_recycle.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.white_f2f2f2)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderCode stays null and is still passed to the request.
        if (getArguments() != null) {
            orderCode = getArguments().getString("order_code");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
