/*
 * Shows the driver's wallet balances and starts the recharge and withdraw flows. Every network
 * reply arrives in onSuccess, which checks the URL against several substrings. A getDriverWallet
 * reply fills the text views. An isopenthirdpay reply chooses between an escrow signing check and
 * the withdrawal centre. A checkSignLacara reply leads to the deposit screen or a signing dialog,
 * and an is_recharge reply opens the recharge screen or a notice. The wallet reloads on resume, on
 * retry and on a "record_success" event; only the withdraw tap sets isOnResume, which makes the
 * next wallet reply carry on into the withdraw flow.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.aty.SignLaKaLaWebViewActivity;
import com.Telvirex.Driver.base.BaseNoNetNoTitleActivity;
import com.Telvirex.Driver.json.JsonWallet;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.screen.StatusBarUtil;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.Telvirex.Driver.R;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包
 */
@Route(path = "/wallet/WalletAty")
public class WalletActivity extends BaseNoNetNoTitleActivity {
    @BindView(R.id.wallet_value)
    public TextView walletValue;//可用余额
    @BindView(R.id.wallet_close_value)
    public TextView walletCloseValue;//封闭余额
    @BindView(R.id.freeze_value)
    public TextView freeze_value;//保证金
    @BindView(R.id.wallet_withdraw_warning)
    public TextView wallet_withdraw_warning;//冻结提示
    @BindView(R.id.insurance_value)
    public TextView insurance_value;
    @BindView(R.id.activity_reward_value)
    public TextView activity_reward_value;//活动有奖
    @BindView(R.id.topRea)
    public RelativeLayout topRea;
    @BindView(R.id.activity_money_tv)
    public TextView activity_money_tv;
    /**
     * Set only by the tap on R.id.wallet_withdraw. It makes the next wallet response open a follow-up screen
     * once. Refreshes from onResume, retry or the event bus just redraw.
     */
    public boolean isOnResume=false;
    /**
     * Read from the intent extra "yellwo" and passed on as "yellow" to both deposit routes.
     */
    public String yellowValue;
    /**
     * Passed on unchanged to both deposit routes as driver_insurance.
     */
    public String driverInsurance;
    /**
     * Holds the most recent wallet payload; it becomes null if the last reply carried no data.
     */
    public JsonWallet.DataBean dataBean;
    @Override
    public int getLayoutId() {
        return R.layout.aty_wallet;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).init();
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Moves topRea down by the status bar height so the header is not drawn under the bar.
        layoutParams.setMargins(0,StatusBarUtil.getStatusBarHeight(this),0,0);
        topRea.setLayoutParams(layoutParams);
        yellowValue=getIntent().getStringExtra("yellwo");
        driverInsurance=getIntent().getStringExtra("driver_insurance");
    }


    @Override
    public void onSuccess(String endWithUrl, String returnJson) {
        super.onSuccess(endWithUrl, returnJson);
        JsonWallet jo;
        // Each URL check below is a separate if, so a URL containing more than one key would run
        // more than one branch.
        if (endWithUrl.contains("getDriverWallet")) {
            jo = gson.fromJson(returnJson, JsonWallet.class);
            dataBean = jo.getData();
            if(dataBean!=null) {
                // The text set here is read back later as walletValue for the deposit and recharge
                // routes.
                walletValue.setText(dataBean.getUnbalanceFrozen());
                walletCloseValue.setText(dataBean.getCashing());
                freeze_value.setText(dataBean.getBalanceFrozen());
                insurance_value.setText(dataBean.getInsurance());
                activity_reward_value.setText(dataBean.getConnect());
                // Only "1" counts as frozen; in that case a pending withdraw opens
                // WalletFreezeActivity with the remarks as its reason.
                if ("1".equals(dataBean.getIsFreeze())){
                    wallet_withdraw_warning.setVisibility(View.VISIBLE);
                    if (isOnResume) {//需要检查是否需要跳转
                        Intent intent1=new Intent(WalletActivity.this,WalletFreezeActivity.class);
                        intent1.putExtra("reason",dataBean.getRemarks());
                        startActivity(intent1);
                        // Cleared after one use, so later refreshes only redraw the screen.
                        isOnResume=false;
                    }
                }else {
                    if (isOnResume) {//需要检查是否需要跳转
                        // When the wallet is not frozen, the pending withdraw goes on to check
                        // escrow status, and that reply is handled below.
                        helper.isopenthirdpay();
                        isOnResume=false;
                    }
                    wallet_withdraw_warning.setVisibility(View.GONE);
                }
            }
        }
        if (endWithUrl.contains("isopenthirdpay")) {//检查是否开通了银行存管
            try {
                // open_third_pay "1" sends withdrawals through the Lakala escrow, whose signing is
                // checked first (the checkSignLacara branch); otherwise the withdrawal centre opens.
                if ("1".equals(new JSONObject(returnJson).getJSONObject("data").getString("open_third_pay")))
                    helper.checkSignLacara();
                else
                    ARouter.getInstance().build("/deposit/WalletDepositCenterAty").withString("walletValue",walletValue.getText().
                            toString().trim()).withString("isThirdOpen","0").withString("yellow",yellowValue)
                            .withString("driver_insurance",driverInsurance).navigation();
            } catch (JSONException e) {
                // A malformed reply is only logged, and no screen is opened.
                e.printStackTrace();
            }
        }
        if (endWithUrl.contains("checkSignLacara")){
            try {
                JSONObject jsonObject =new JSONObject(returnJson);
                JSONObject data = jsonObject.getJSONObject("data");
                // The result code sits two levels down, in data.data.
                JSONObject data1 = data.getJSONObject("data");
                // On "000000" the deposit screen opens with isThirdOpen "1", while the non-escrow
                // path sends "0".
                if ("000000".equals(data1.getString("res_code"))){
                    //签署认证了
                    ARouter.getInstance().build("/deposit/DepositAty")
                            .withString("walletValue",walletValue.getText().toString().trim())
                            .withString("yellow",yellowValue)
                            .withString("driver_insurance",driverInsurance)
                            .withString("isThirdOpen","1")
                            .navigation();
                }else if ("400002".equals(data1.getString("res_code"))){
                    // For "400002" the dialog shows fail_msg, and its button opens the signing web
                    // page whose URL is biz_content.sign_url.
                    MessageDialog.show(WalletActivity.this,"提示",data1.getString("fail_msg"),"去签约")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    try {
                                        // The fast-click guard stops repeated taps from stacking
                                        // several copies of the web view.
                                        if (!CommonUtil.isFastClick()) {
                                            Intent intent = new Intent(WalletActivity.this, SignLaKaLaWebViewActivity.class);
                                            JSONObject data2 = data1.getJSONObject("biz_content");
                                            String url = data2.getString("sign_url");
                                            intent.putExtra("url", url);
                                            startActivity(intent);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    return false;
                                }
                            });
                }else {
                    // Any other code just shows fail_msg with an acknowledge button.
                    MessageDialog.show(WalletActivity.this,"提示",data1.getString("fail_msg"),"确定");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (endWithUrl.contains("is_recharge")){
            try {
                JSONObject jsonObject =new JSONObject(returnJson);
                JSONObject data2 = jsonObject.getJSONObject("data");
                String is_driver_recharge = data2.getString("is_driver_recharge");
                // Only "1" opens the recharge route. Any other value shows a dialog whose
                // R.id.sure_btn view dismisses it.
                if ("1".equals(is_driver_recharge)){
                    // The recharge screen receives the current balance and insurance texts,
                    // trimmed.
                    ARouter.getInstance().build("/recharge/RechargeAty").withString("my_recharge",walletValue.getText().toString().trim())
                            .withString("my_insurance",insurance_value.getText().toString().trim()).navigation();

                }else {
                    CustomDialog.show(this, R.layout.dialog_wallet_unopened, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            v.findViewById(R.id.sure_btn).setOnClickListener(v1 -> dialog.doDismiss());
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry reloads only the wallet and leaves isOnResume unchanged.
        helper.getDriverWallet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // activity is paused.
        registerEventBus(this);
        helper = new DriverApiClient(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wait dialog covers this reload, which runs on every return to the screen.
        showWaitDialog("加载中...",true,this);
        helper.getDriverWallet();
    }

    @OnClick({R.id.back, R.id.wallet_recharge, R.id.wallet_withdraw, R.id.wallet_my_order, R.id.rules_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if(isFastClick()) return;
                finish();
                break;

            case R.id.wallet_recharge://跳转充值中心
                if(isFastClick()) return;
                showWaitDialog("加载中...", true,this);
                // A recharge tap first asks whether recharge is allowed; navigation happens in the
                // is_recharge branch.
                helper.isRechargeSubmit();
                break;
            case R.id.wallet_withdraw://查询钱包后检查冻结状态
                if(isFastClick()) return;
                // Must be set before the request so that its reply continues into the withdraw
                // flow.
                isOnResume=true;
                showWaitDialog("加载中...", true,this);
                helper.getDriverWallet();
                break;
            case R.id.wallet_my_order://跳转账单
                if(isFastClick()) return;
                ARouter.getInstance().build("/bill/billAty").navigation();
                break;
            case R.id.rules_tv:
                if(isFastClick()) return;
                final CustomDialog customDialog = CustomDialog.build(this, R.layout.dialog_wallet_rules, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                    }
                });
                // The rules dialog sizes to its content and uses the default alignment.
                customDialog.setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
                customDialog.setAlign(CustomDialog.ALIGN.DEFAULT);
                customDialog.show();
                break;
        }
    }

    @Subscribe
    public void request(EventMessage msg) {
        // Other event types are ignored. This reload shows no wait dialog and leaves isOnResume
        // unchanged.
        if ("record_success".equals(msg.getType())) {
            helper.getDriverWallet();
        }
    }

    /**
     * Bound to the root view by the generated binding; taps there do nothing.
     */
    @OnClick
    public void onViewClicked() {
    }
}
