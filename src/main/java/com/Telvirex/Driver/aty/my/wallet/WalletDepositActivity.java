/*
 * Runs the withdrawal screen: initViews reads the amount and mode from the intent, titles the page
 * for WeChat ("wx") or Alipay, shows the Alipay bind state from prefs and asks the server whether
 * to show the Alipay account row. Clicks send requests through helper, and each reply comes back
 * to onSuccess, which picks a branch by checking which endpoint name the where string contains.
 * Binding runs startAlipayAuth, then userIdByAli, then stores ali_user_id. Picking a card runs the
 * bankCardLists reply, then the card list for result 104, then onActivityResult. Submitting ends
 * in a "record_success" event and finish().
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonBankList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.OpenAuthTask;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :提现
 */
@Route(path = "/deposit/DepositAty")
public class WalletDepositActivity extends BaseNoTitleActivity {
    @BindView(R.id.my_deposit)
    public TextView myDeposit;
    @BindView(R.id.my_deposit_edit)
    public EditText myDepositEdit;
    @BindView(R.id.ali_pay_number_rea)
    public RelativeLayout ali_pay_number_rea;
    @BindView(R.id.aty_title)
    public TextView aty_title;
    @BindView(R.id.ali_pay_number)
    public TextView ali_pay_number;
    /**
     * initViews overwrites these with intent extras, which are null when the extra is absent. A
     * thirdOpen of "1" selects the third-party record screen; any other value, null included,
     * selects the plain one.
     */
    public String driverBankCardCode, thirdOpen = "0", walletValue, yellowValue, driverInsurance;
    /**
     * "wx" selects the WeChat paths and any other non-empty value the Alipay paths; an empty or
     * null mode makes the bind and submit clicks return early.
     */
    public String mode = "";
    @BindView(R.id.ali_pay_number_txt)
    public TextView ali_pay_number_txt;
    @BindView(R.id.deposit_alipay)
    public Button deposit_alipay;

    @Override
    public void initViews() {
        helper = new DriverApiClient(this, this);
        // Reads only prefs, so it does not depend on the extras read below.
        refreshBindStatus();
        try {
            thirdOpen = getIntent().getStringExtra("isThirdOpen");
            walletValue = getIntent().getStringExtra("walletValue");
            yellowValue = getIntent().getStringExtra("yellow");
            driverInsurance = getIntent().getStringExtra("driver_insurance");
            mode = getIntent().getStringExtra("mode");
            myDeposit.setText(walletValue);
            // Title and bind label change only for a non-empty mode; otherwise the layout's own
            // text stays.
            if (!CommonUtil.isEmpty(mode)) {
                if (mode.equals("wx")) {
                    aty_title.setText("提现到微信");
                    ali_pay_number_txt.setText("绑定微信");
                } else {
                    aty_title.setText("提现到支付宝");
                    ali_pay_number_txt.setText("绑定支付宝");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply reaches the getConfAliFundPay branch of onSuccess, which decides whether
        // ali_pay_number_rea is visible.
        helper.getConfAliFundPay();
    }

    /**
     * Shows bound or unbound from the ali_user_id read from the prefs; onSuccess sets the same label
     * after storing a new id.
     */
    public final void refreshBindStatus() {
        String userId = PrefsUtil.getString(this, "ali_user_id");
        if (CommonUtil.isEmpty(userId)) {
            ali_pay_number.setText("去绑定");
        } else {
            ali_pay_number.setText("已绑定");
        }
    }

    /**
     * Starts the Alipay account-auth flow through OpenAuthTask; the auth code it returns is sent
     * to the server by userIdByAli, whose reply onSuccess stores in prefs.
     */
    public void startAlipayAuth() {
        Map<String, String> map = new HashMap<>();
        // The state value comes from the current time in whole seconds, e.g. 1234567890 ms gives
        // "1234567", before it is Base64-encoded.
        String authInfo = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=" + Base64.encodeToString(String.valueOf(System.currentTimeMillis() / 1000).getBytes(), Base64.NO_WRAP);
        map.put("url", authInfo);

        WeakReference<Context> weakActivity = new WeakReference<Context>(this);
        OpenAuthTask aliPayUtil = new OpenAuthTask(this);
        aliPayUtil.execute("__examplescheme__", OpenAuthTask.BizType.AccountAuth, map, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultStatus, String fail, Bundle bundle) {
                Context currentActivity = weakActivity.get();
                // The callback does nothing once the weakly held activity is no longer reachable.
                if (currentActivity == null) {
                    return;
                }
                // The auth_code from the result bundle goes to userIdByAli; the reply is handled
                // in the userIdByAli branch of onSuccess.
                String authCode = bundle.getString("auth_code");
                helper.userIdByAli(authCode);
            }
        }, true);
    }


    @Override
    public void onSuccess(String where, String result) {
        super.onSuccess(where, result);
        if (where.contains("bankCardLists")) {//绑定的银行卡列表
            JsonBankList bankList = gson.fromJson(result, JsonBankList.class);
            List<JsonBankList.DataBean> data = bankList.getData();
            // A null or empty card list opens the bind-card screen; otherwise the card list opens
            // with request code 104, and its result is read in onActivityResult.
            if (data == null || data.size() == 0) {//当前无银行卡
                ARouter.getInstance().build("/bind_bank/BindBankAty").navigation();
            } else {
                ARouter.getInstance().build("/mybank/MyBankAty").navigation(this, 104);
            }
        }
        if (where.contains("agentPaymentLacara")) {//提现成功
            ToastUtil.show("提现成功");
            EventBus.getDefault().post(new EventMessage("record_success"));
            finish();
        }
        // Both submit endpoints finish the screen after posting "record_success" on the event bus.
        if (where.contains("driverCash2AliSubmit") || where.contains("driverCashSubmit")) {
            ToastUtil.show("提现成功,请等待审核");
            EventBus.getDefault().post(new EventMessage("record_success"));
            finish();
        }
        if (where.contains("getConfAliFundPay")) {//查询是否展示支付宝账号
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                // Only a data value of exactly "1" shows the row; a missing data key throws
                // JSONException, which is caught, so the visibility is left as it was.
                if ("1".equals(jsonObject.getString("data"))) {
                    ali_pay_number_rea.setVisibility(View.VISIBLE);
                } else {
                    ali_pay_number_rea.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (where.contains("userIdByAli")) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                // A reply without a data object or without an ali_user_id key throws
                // JSONException, so nothing is stored and the label keeps its old text.
                String user_id = jsonObject.getJSONObject("data").getString("ali_user_id");
                PrefsUtil.putString(this, "ali_user_id", user_id);
                ali_pay_number.setText("已绑定");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_wallet_deposit;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, for example after leaving the card list with back, leaves
        // driverBankCardCode unchanged.
        if (data == null) return;
        if (requestCode == 104) {
            String bankNumber = data.getStringExtra("bankNumber");
            // Only request code 104, the card list opened from the bankCardLists reply, sets the
            // card code.
            driverBankCardCode = data.getStringExtra("driver_bank_card_code");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @OnClick({R.id.back, R.id.rule, R.id.record, R.id.ok_deposit, R.id.deposit_alipay, R.id.ali_pay_number_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ali_pay_number_txt:
                // Every branch except back and rule first returns when isFastClick() is true.
                if (isFastClick()) return;
                if (CommonUtil.isEmpty(mode)) return;
                if (mode.equals("wx")) {
                    ToastUtil.show("暂未开通此功能");
                } else {
                    startAlipayAuth();
                }
                break;
            case R.id.record:
                if (isFastClick()) return;
                // isThirdOpen "1" opens the third-party record list; any other value, null
                // included, opens DepositRecordAty.
                if ("1".equals(thirdOpen)) {
                    ARouter.getInstance().build("/deposit/ThirdDepositRecordAty").navigation();
                } else {
                    ARouter.getInstance().build("/deposit/DepositRecordAty").navigation();
                }
                break;
            case R.id.rule:
                ToastUtil.show("当前功能暂未开放");
                break;
            case R.id.deposit_alipay:
                // Picks the bank card: the bankCardLists reply opens the card list for result 104,
                // or the bind screen when no card is bound.
                if (isFastClick()) return;
                helper.getBankCardLists();
                break;
            case R.id.ok_deposit:
                if (isFastClick()) return;
                if(CommonUtil.isEmpty(mode))return;
                // The trimmed amount text must be non-empty; in Alipay mode that same trimmed text
                // is passed to getDriverCash2AliSubmit.
                if (CommonUtil.isEmpty(myDepositEdit.getText().toString().trim())) {
                    ToastUtil.show("提现金额不能为空");
                    return;
                }
                if (mode.equals("wx")) {
                    ToastUtil.show("暂未开通此功能");
                } else {
                    helper.getDriverCash2AliSubmit(myDepositEdit.getText().toString().trim(), "0");//申请提现
                }
                break;

            default:
                break;
        }
    }
}
