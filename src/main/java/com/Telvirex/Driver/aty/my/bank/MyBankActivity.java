/*
 * Shows the driver's bank cards. On each resume it shows a wait dialog and asks DriverApiClient
 * for the card list. The reply comes back through onSuccess, which gson-parses it into
 * JsonBankList and either fills BankListAdapter or shows an empty layout. When the screen works as
 * a picker (isWalletFlag), tapping an approved card returns its number and code to the caller and
 * closes the screen.
 */
package com.Telvirex.Driver.aty.my.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.adapter.BankListAdapter;
import com.Telvirex.Driver.base.BaseNoNetNoTitleActivity;
import com.Telvirex.Driver.json.JsonBankList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.Telvirex.Driver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

@Route(path = "/mybank/MyBankAty")
public class MyBankActivity extends BaseNoNetNoTitleActivity {
    @BindView(R.id.bank_view)
    public RecyclerView bankView;
    public BankListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarView(statusBarView)
                .statusBarColor(R.color.ns_radio_group_text_color_selector).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).keyboardEnable(false).init();
        // onResume and onRetry both call helper, so it must be assigned before either of them
        // runs.
        helper = new DriverApiClient(this,this);
        adapter = new BankListAdapter();
        bankView.setAdapter(adapter);
        // Defaults to true, so a caller that passes no extra still gets the card-picking
        // behaviour; only an explicit false leaves the rows inert.
        boolean isWalletFlag=getIntent().getBooleanExtra("isWalletFlag",true);
        initLayoutManager();
        if (isWalletFlag) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Reads the outer field adapter rather than the listener's parameter of the
                    // same name. A card is selectable only when its status alias equals "通过"
                    // exactly.
                    String s= MyBankActivity.this.adapter.getData().get(position).getStatus().getAlias();
                    if("通过".equals(s)){
                        Intent intent=new Intent();
                        intent.putExtra("bankNumber",MyBankActivity.this.adapter.getData().get(position).getBankCardNo());
                        intent.putExtra("driver_bank_card_code",MyBankActivity.this.adapter.getData().get(position).getDriverBankCardCode());
                        // The caller receives result code 104 with the extras bankNumber and
                        // driver_bank_card_code taken from the tapped row.
                        setResult(104,intent);
                        finish();
                    }else{
                        ToastUtil.show("不能选择未通过审核的银行卡");
                    }

                }
            });
        }

    }

    public final void initLayoutManager() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        bankView.setLayoutManager(linearLayoutManager);
    }


    @Override
    public void onSuccess(String endWithUrl, String returnJson) {
        super.onSuccess(endWithUrl, returnJson);
        JsonBankList jo;
        if (endWithUrl.contains("bankCardLists")){//获取银行卡列表
            jo = gson.fromJson(returnJson,JsonBankList.class);
            List<JsonBankList.DataBean> beanList = jo.getData();
            // A reply with no data array leaves the list exactly as it was.
            if(beanList==null){
                return;
            }
            // An empty array shows the empty_bank_list layout in place of rows.
            if (beanList.size() == 0) {
                adapter.setEmptyView(R.layout.empty_bank_list);
            }else{
                adapter.setNewData(beanList);
            }
        }


    }



    @Override
    public void onRetry() {
        super.onRetry();
        helper.getBankCardLists();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also picks up a card added on the bind-bank screen once the
        // user comes back.
        showWaitDialog("加载中...",true,this);
        helper.getBankCardLists();
    }

    @OnClick({R.id.finish, R.id.bank_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                // Clicks do nothing while isFastClick() returns true.
                if(isFastClick()) return;
                finish();
                break;
            case R.id.bank_add:
                if(isFastClick()) return;
                // Opened without expecting a result; a newly bound card appears through the
                // onResume reload.
                ARouter.getInstance().build("/bind_bank/BindBankAty").navigation();
                break;
        }
    }
}
