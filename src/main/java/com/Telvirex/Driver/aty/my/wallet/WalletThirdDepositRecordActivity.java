/*
 * Shows the driver's withdrawal records in a list and lets a tapped record's trade number be
 * looked up for its status. initView builds the API client and adapter and sends the first list
 * request. onRefresh and onReload send that same request again. onSuccess routes replies by method
 * name. A trade-status reply shows a dialog whose OK button reloads the list. Any other reply is
 * parsed as the record list and replaces the adapter's data.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.RecordThirdAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonThirdDriverCashList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录
 */

@Route(path = "/deposit/ThirdDepositRecordAty")
public class WalletThirdDepositRecordActivity extends BaseActivity {

    /**
     * Set by WalletThirdDepositRecordActivity_ViewBinding from R.id.recordView and set back to
     * null by its unbind.
     */
    @BindView(R.id.recordView)
    public RecyclerView recordView;
    /**
     * Created in initView; each list reply in onSuccess replaces its whole data set.
     */
    public RecordThirdAdapter recordAdapter;
    @Override
    public int getLayoutId() {
        // This layout must contain R.id.recordView, or the binding's findRequiredViewAsType throws
        // when the screen is bound.
        return R.layout.act_third_wallet_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        titleView.setText("提现记录");
        // helper must exist before the first request here, because onRefresh and onReload reuse
        // it without creating one.
        helper = new DriverApiClient(this, this);
        recordAdapter = new RecordThirdAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recordView.setLayoutManager(linearLayoutManager);
        // The wait dialog stays up until onSuccess calls dismissTipDialog; both of its reply
        // branches make that call.
        showWaitDialog("加载中...", true, this);
        helper.getLacaraRecordList();
        recordView.setAdapter(recordAdapter);
        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                WalletThirdDepositRecordActivity.this.showWaitDialog("加载中...", true, WalletThirdDepositRecordActivity.this);
                // position indexes the adapter's current data, so the trade number sent belongs to
                // the row as it was last shown.
                helper.gettradeInfo(recordAdapter.getData().get(position).getTradeNo()
                );
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reuses the helper created in initView; the reply goes down the list branch of onSuccess.
        helper.getLacaraRecordList();
    }

    @Override
    public void onSuccess(String method, String response) {
        super.onSuccess(method, response);
        // Only replies whose method name contains "getTradeInfoLacara" are trade-status results.
        // Every other method is handled as the record list, including replies to refresh and
        // onReload.
        if (method.contains("getTradeInfoLacara")) {
            dismissTipDialog();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Reads data.data.trade_status; a missing key or non-object level throws
                // JSONException, so no dialog appears.
                String status=jsonObject.getJSONObject("data").getJSONObject("data").getString("trade_status");
                // The status string is shown as received, with no mapping to other text.
                MessageDialog.show(this, "查询结果", status, "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        WalletThirdDepositRecordActivity.this.showWaitDialog("加载中...", true, WalletThirdDepositRecordActivity.this);
                        // Confirming the result shows the wait dialog again and refetches the
                        // list, so the record's new state appears.
                        helper.getLacaraRecordList();
                        return false;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dismissTipDialog();
            // Gson yields null for an empty body, and the early return then leaves the current
            // list untouched.
            JsonThirdDriverCashList result = gson.fromJson(response, JsonThirdDriverCashList.class);
            if (result == null)
                return;
            recordAdapter.setNewData(result.getData());
            if (result.getData().size() > 0) {
                // After a refresh, scrolls back to the first record of the new data.
                recordView.smoothScrollToPosition(recordAdapter.getItemPosition((result.getData().get(0))));//定位
            }
            recordAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
            if (result.getData().size() == 0) {
                // The placeholder is attached only when the reply holds no records.
                recordAdapter.setEmptyView(R.layout.layout_empty);
            }
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // The retry sends the same list request as the first load.
        helper.getLacaraRecordList();
    }
}
