/*
 * Lets the driver cancel the current errand order by choosing a reason from a list fetched from
 * the server. initView creates the API client and calls setupReasonList, which shows a wait
 * dialog, requests the label list and attaches an empty adapter. onSuccess later fills that
 * adapter from the reply. The confirm button needs a selected row, plays a sound and opens a
 * confirm dialog tagged 2. When onDialogResult receives that code, it sends the cancel message
 * over the shared socket, keyed by the order code in AppState. A timeout watch is started before
 * that send and stopped in onDestroy.
 */
package com.Telvirex.Driver.aty.run;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.run.CancleRunOrderAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonCancleOrder;
import com.Telvirex.Driver.view.RecycleViewDivider;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.media.ToastManager;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.ToastUtil;

import java.util.List;

public class CancleRunOrderActivity extends BaseActivity {

    @BindView(R.id.reason_list)
    public RecyclerView reasonList;

    /**
     * Holds the reason labels and tracks the selected row. onViewClicked treats a selected
     * position of -1 as no choice.
     */
    public CancleRunOrderAdapter reasonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_run_order;
    }

    @Override
    public void initView() {

        // helper must exist before setupReasonList runs, because that method calls
        // getOrderLabelLists on it. onReload reuses the same instance.
        helper = new DriverApiClient(this, this);
        titleView.setText("取消订单");

        clearRecyclerFocus(reasonList);

        setupReasonList();
    }


    public final void setupReasonList(){
        // The list stays empty until the label reply reaches onSuccess, which calls setNewData on
        // the adapter created below.
        showWaitDialog("加载中...", true, this);
        helper.getOrderLabelLists();
        reasonAdapter = new CancleRunOrderAdapter();
        reasonAdapter.setRecyclerView(reasonList);
        LinearLayoutManager suggestLayoutManager = new LinearLayoutManager(this);
        reasonList.setNestedScrollingEnabled(false);
        reasonList.setLayoutManager(suggestLayoutManager);
        reasonList.setAdapter(reasonAdapter);
        // Adds a vertical divider of size 2 between rows, drawn in the cancel_reason_divider
        // colour.
        reasonList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.cancel_reason_divider)));
    }


    @Override
    public void onDialogResult(int action) {
        super.onDialogResult(action);
        // 2 is the value passed as the last argument of showConfirmDialog in onViewClicked, so
        // only that dialog can start the cancellation.
        if (action == 2){

            startTimeoutWatch(this, "取消订单...");

            // The confirm button opens the dialog only when a row is selected, so the index here
            // is not -1.
            String cancelReason = reasonAdapter.getData().get(reasonAdapter.getSelectedPosition()).getLabel();

            // Builds the socket message as a JSON object by hand with three string fields: ws_mode
            // set to legworkDriverCancel, remarks set to the chosen label, and legwork_order_code
            // from AppState.
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("{")
                        .append("\"ws_mode\"").append(":").append("\"").append("legworkDriverCancel").append("\"").append(",")
                        .append("\"remarks\"").append(":").append("\"").append(cancelReason).append("\"").append(",")
                        .append("\"legwork_order_code\"").append(":").append("\"").append(AppState.getInstance().legworkOrderCode).append("\"")
                        .append("}");

            // No socket reply handler is defined in this class. The timeout watch started above is
            // the only local follow-up, and onDestroy stops it.
            SocketClient.getInstance().send(stringBuffer.toString());
        }
    }



    @Override
    public void onSuccess(String method, String json) {
        JsonCancleOrder.DataBean legworkOrderCancel;
        super.onSuccess(method, json);
        legworkOrderCancel = gson.fromJson(json, JsonCancleOrder.class).getData();

        // Each missing level (data, legworkOrderCancel or the label list), and an empty list,
        // returns early and leaves the adapter's current rows in place.
        if (legworkOrderCancel == null){
            return;
        }
        if (legworkOrderCancel.getLegworkOrderCancel() == null){
            return;
        }


        List<JsonCancleOrder.DataBean.LegworkOrderCancelBean.LabelBeanX> label = legworkOrderCancel.getLegworkOrderCancel().getLabel();

        if (label == null || label.size() == 0){
            return;
        }

        // Replaces all rows with the server labels; any previous selection index refers to the new
        // list.
        reasonAdapter.setNewData(label);

    }




    @Override
    public void onReload() {
        super.onReload();
        // Repeats only the label request; the reply refills the existing adapter through
        // onSuccess.
        helper.getOrderLabelLists();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    // Keep the screen on while this page is in the foreground
    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the keep-screen-on flag added in onResume once the page is no longer visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @OnClick({R.id.back_button, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.confirm:
                // With no reason chosen, a toast asks the driver to pick one and no dialog opens.
                if (reasonAdapter.getSelectedPosition() == -1){
                    ToastUtil.show("请选择消单原因");
                    return;
                }
                // Plays the order_cancel_confirm raw sound before the dialog appears.
                ToastManager.getInstance().show(R.raw.order_cancel_confirm);
                // The trailing 2 comes back as the action in onDialogResult, which then sends the
                // cancel message.
                showConfirmDialog("是否要取消本次订单，取消订单可能会对您以后接单造成影响","是", "否", this, 2);
                break;
        }
    }
}
