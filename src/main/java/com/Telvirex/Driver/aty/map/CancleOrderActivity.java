/*
 * Screen where the driver picks a reason for cancelling the current order and confirms it.
 * initView builds the API client and the reason list, then requests the reason labels. onSuccess
 * parses a reply that carries those labels and fills the adapter with them. Submit requires a
 * selected row and opens a confirmation dialog with request code 2. When onDialogResult gets that
 * code, it starts a timeout watch and sends a driverCancel message over the socket, carrying the
 * selected label and the order code held in AppState. The screen stays on between onResume and
 * onStop.
 */
package com.Telvirex.Driver.aty.map;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.CancleOrderAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonCancleOrder;
import com.Telvirex.Driver.view.RecycleViewDivider;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.media.ToastManager;

import java.util.List;

/**
 * 取消订单
 */
@Route(path = "/cancle_order/CancleOrderAty")
public class CancleOrderActivity extends BaseActivity {

    @BindView(R.id.cancle_reason_list)
    public RecyclerView reasonList;
    /**
     * Created in initReasonList and read by onSuccess, onViewClicked and onDialogResult. The
     * submit handler treats a selected position of -1 as no selection.
     */
    public CancleOrderAdapter adapter;
    @BindView(R.id.other_reason)
    public EditText otherReason;

    @Override
    public void initView() {
        // helper must exist before initReasonList, which sends the label request through it.
        // onReload reuses the same client.
        helper = new DriverApiClient(this, this);
        titleView.setText("取消订单");
        clearRecyclerFocus(reasonList);
        initReasonList();
    }

    public final void initReasonList() {
        // The wait dialog is shown before the label request goes out.
        showWaitDialog("加载中...", true, this);
        helper.getOrderLabelLists();

        adapter = new CancleOrderAdapter();
        adapter.setRecyclerView(reasonList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        reasonList.setNestedScrollingEnabled(false);
        reasonList.setLayoutManager(manager);
        reasonList.setAdapter(adapter);

        reasonList.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 2,
                ContextCompat.getColor(this, R.color.cancel_reason_divider)));
    }

    @Override
    public void onDialogResult(int msg) {
        super.onDialogResult(msg);
        // 2: request code of the cancel confirmation dialog
        if(msg == 2){
            // The timeout watch starts before the message is sent, and onDestroy stops it.
            startTimeoutWatch(this,"取消订单...");
            // The payload is built by joining strings and has three keys. remarks takes the label
            // of the selected row; that row exists because submit opens the dialog only after a
            // row is chosen.
            SocketClient.getInstance().send("{\"ws_mode\":\"driverCancel\",\"remarks\":\""
                    + adapter.getData().get(adapter.getSelectedPosition()).getLabel() + "\",\"order_code\":\""
                    + AppState.getInstance().orderCode + "\"}");
        }
    }

    @Override
    public void onSuccess(String tag, String data) {
        super.onSuccess(tag, data);
        // The reply is walked through data, then orderCancel, then label. A null at any level, or
        // an empty label list, returns early and leaves the adapter unchanged.
        JsonCancleOrder jsonCancleOrder = gson.fromJson(data, JsonCancleOrder.class);
        JsonCancleOrder.DataBean dataBean = jsonCancleOrder.getData();
        if (dataBean == null) return;
        if(dataBean.getOrderCancel() == null) return;
        List<JsonCancleOrder.DataBean.OrderCancelBean.LabelBean> labelList = dataBean.getOrderCancel().getLabel();
        if (labelList == null || labelList.size() == 0) return;
        adapter.setNewData(labelList);
    }

    @Override
    public void onReload() {
        super.onReload();
        // A reload only sends the label request again. The adapter and list set up by
        // initReasonList are kept.
        helper.getOrderLabelLists();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit: {
                // -1 means no reason is selected. The driver gets a toast and no dialog opens.
                if (adapter.getSelectedPosition() == -1) {
                    ToastUtil.show("请选择消单原因");
                    return;
                }

                // A raw resource is passed to ToastManager before the confirmation dialog is
                // shown.
                ToastManager.getInstance().showToast(R.raw.order_cancel_confirm);
                // The last argument, 2, is the request code that onDialogResult matches.
                showConfirmDialog("是否要取消本次订单，取消订单可能会对您以后接单造成影响",
                        "是", "否", this, 2);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_order;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimeoutWatch();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keep-screen-on flag is added on every resume and cleared in onStop, so it applies
        // only while the screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
