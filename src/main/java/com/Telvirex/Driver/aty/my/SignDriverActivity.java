/*
 * Runs the screen where a driver signs up for a paid signing period and pays for it, either by a
 * day count (picked from a list or typed in) or by month. initView builds the API client and sends
 * the first requests. Each reply comes back through onSuccess, which fills the views and sets the
 * fields that later steps read: dayNum, isTrue and the two pay-channel flags. The confirm button
 * opens a bottom menu built from those fields. A menu choice submits the signing, and the pay_mode
 * in the submit reply decides whether to finish at once or start Alipay or WeChat payment through
 * EasyPay. A successful payment posts record_success, updates AppState and closes the page.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.SignAdapter;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonDriverPoints;
import com.Telvirex.Driver.json.JsonSignList;
import com.Telvirex.Driver.json.JsonWallet;
import com.Telvirex.Driver.view.MyLinearLayoutManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.InputDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机直接签约
 */
@Route(path = "/upgrade/UpgradeAty")
public class SignDriverActivity extends BaseActivity {

    /**
     * ButterKnife binding fields for the views of the screen layout; initView, onSuccess and the
     * menu handlers read them or switch their visibility.
     */
    @BindView(R.id.sign_view)
    public RecyclerView signView;
    /**
     * Whether day_charge is checked is the one switch that later steps read to choose a day
     * submission with dayNum or a month submission with type "1".
     */
    @BindView(R.id.day_charge)
    public RadioButton day_charge;
    @BindView(R.id.month_charge)
    public RadioButton month_charge;
    @BindView(R.id.day_view)
    public View day_view;
    @BindView(R.id.sign_day_view)
    public View sign_day_view;
    @BindView(R.id.sign_expire_money_view)
    public View sign_expire_money_view;
    @BindView(R.id.month_view)
    public View month_view;
    @BindView(R.id.sign_day_ll)
    public LinearLayout sign_day_ll;
    /**
     * Shows the chosen day count with a 天 suffix. It is also the tap target for the day input
     * dialog, and its text is part of the check that a day count was chosen.
     */
    @BindView(R.id.sign_day)
    public TextView sign_day;
    /**
     * Day price label. sign_expire_money_month below holds the month price, and the mode handlers
     * keep only one of the two visible.
     */
    @BindView(R.id.sign_expire_money)
    public TextView sign_expire_money;
    @BindView(R.id.sign_expire_money_month)
    public TextView sign_expire_money_month;
    @BindView(R.id.sign_estimate_insurance_money)
    public TextView sign_estimate_insurance_money;
    @BindView(R.id.sign_money)
    public TextView signMoney;
    /**
     * Bottom area that the month reply hides and the day click shows again.
     */
    @BindView(R.id.bottom_con)
    public ConstraintLayout bottom_con;
    @BindView(R.id.sign_expire_time)
    public TextView signExpireTime;
    @BindView(R.id.insurance_ll)
    public LinearLayout insurance_ll;

    /**
     * Holds the preferential list. A selected position of -1 means no list item is chosen.
     */
    public SignAdapter adapter;
    /**
     * signDays is set only from the input dialog and feeds the day label after the price reply.
     * dayNum is the value actually sent as the day count, set by the dialog or by a list click,
     * and stays null until one of them runs.
     */
    public String signDays, dayNum;

    /**
     * Both channel flags come from the is_weixnpay_alipay reply and are false until it arrives.
     */
    public boolean supportsWeChat = false;
    public boolean supportsAlipay = false;
    /**
     * Set from is_true in the blanceSigningSub reply. It starts at 1, so the balance option is
     * offered until a reply says otherwise, and any other value removes that option from the menu.
     */
    public int isTrue = 1;
    /**
     * Position of the last clicked list item.
     */
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.aty_driver_sign;
    }

    @Override
    public void initView() {
        titleView.setText("签约司机");
        // The client is built here, before the first request, and every later request in this
        // class goes through it.
        helper = new DriverApiClient(this, this);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        signView.setLayoutManager(linearLayoutManager);
        adapter = new SignAdapter(this);
        signView.setAdapter(adapter);

        // One wait dialog covers the three data loads below.
        showWaitDialog("加载中...", true, this);
        helper.getSigningPreferentialLists();
        helper.getDriverWallet();
        helper.getDriverPoints();

        // Day mode is the default, so a submission made without touching the radio buttons sends
        // dayNum.
        day_charge.setChecked(true);
        // These two replies set isTrue and the channel flags that showPayMenu reads. Pressing
        // confirm before they arrive uses the default values.
        helper.blanceSigningSubmit();
        helper.isWeixOrAlipay();


        // Month mode switches its views only after the month price reply. Here day_charge is
        // checked again, and the reply branch in onSuccess later checks month_charge, unchecks
        // day_charge and hides the day-only views.
        month_charge.setOnClickListener((view) -> {
            day_charge.setChecked(true);
            showWaitDialog("加载中...", false, this);
            helper.getSigningDriverMonthMoney();
        });

        // Restores each view that the month reply hid or swapped, setting the opposite visibility
        // for each one.
        day_charge.setOnClickListener((view) -> {
            day_charge.setChecked(true);
            month_view.setVisibility(View.INVISIBLE);
            day_view.setVisibility(View.VISIBLE);
            sign_day.setVisibility(View.VISIBLE);
            sign_day_ll.setVisibility(View.VISIBLE);
            insurance_ll.setVisibility(View.VISIBLE);
            sign_expire_money.setVisibility(View.VISIBLE);
            sign_expire_money_month.setVisibility(View.GONE);
            sign_estimate_insurance_money.setVisibility(View.VISIBLE);
            bottom_con.setVisibility(View.VISIBLE);
            sign_day_view.setVisibility(View.VISIBLE);
            sign_expire_money_view.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Passes the order string from the submit reply to the Alipay SDK through EasyPay. Only
     * success() ends the signing; failure and cancel show a toast and leave the page open so
     * another choice can be made.
     */
    public final void startAliPay(String signString) {
        AliPay pay = new AliPay();
        AlipayInfoImpli params = new AlipayInfoImpli();
        params.setOrderInfo(signString);

        EasyPay.pay(pay, this, params, new IPayCallback() {
            @Override
            public void success() {
                onSignSuccess();

            }

            @Override
            public void failed(int i, String s) {

                ToastUtil.show("支付失败");
            }

            @Override
            public void cancel() {

                ToastUtil.show("支付取消");
            }
        });

    }

    /**
     * The record_success event reaches every subscriber, including request in this class, which
     * also calls finish on it.
     */
    public final void onSignSuccess() {
        EventBus.getDefault().post(new EventMessage("record_success"));
        ToastUtil.show("签约成功");
        // This sets AppState.driverSigning to "1" before the page closes.
        AppState.getInstance().driverSigning = "1";
        finish();
    }

    /**
     * Every API reply lands here. Branches match apiName with contains and most are separate ifs,
     * so a name matching more than one substring runs each matching block in order. In the try
     * blocks a JSON error is printed and the rest of that block is skipped.
     */
    @Override
    public void onSuccess(String apiName, String result) {
        super.onSuccess(apiName, result);
        // Month price reply: only now does the screen switch to month mode. The data string is
        // shown as it is with a 元 suffix, so data "300" shows as 300元.
        if (apiName.contains("getsigningDriverMonthMoney")) {
            try {
                month_charge.setChecked(true);
                day_charge.setChecked(false);
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                sign_expire_money_month.setVisibility(View.VISIBLE);
                sign_expire_money.setVisibility(View.GONE);
                sign_expire_money_month.setText(data + "元");
                day_view.setVisibility(View.INVISIBLE);
                month_view.setVisibility(View.VISIBLE);
                insurance_ll.setVisibility(View.GONE);
                sign_day_ll.setVisibility(View.GONE);
                sign_day.setVisibility(View.GONE);
                sign_estimate_insurance_money.setVisibility(View.GONE);
                bottom_con.setVisibility(View.GONE);
                sign_day_view.setVisibility(View.GONE);
                sign_expire_money_view.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // is_true here decides whether the balance option appears in showPayMenu.
        if (apiName.contains("blanceSigningSub")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject data = jsonObject.getJSONObject("data");
                isTrue = data.getInt("is_true");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // These flags choose which menu variant showPayMenu shows. A missing key makes getBoolean
        // throw and leaves the earlier values in place.
        if (apiName.contains("is_weixnpay_alipay")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject data = jsonObject.getJSONObject("data");
                supportsAlipay = data.getBoolean("alipay");
                supportsWeChat = data.getBoolean("wexinpay");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reply to the check made when WeChat is chosen. dismissTipDialog clears the loading
        // dialog the menu opened. When open_third_pay is "1", the signing starts through
        // launchThirdPay; otherwise the normal submit is sent with the WeChat channel, and its
        // reply reaches the submit branch below.
        if (apiName.contains("isopenthirdpay")) {
            try {
                dismissTipDialog();
                JSONObject jsonObject = new JSONObject(result);
                JSONObject data = jsonObject.getJSONObject("data");
                if ("1".equals(data.getString("open_third_pay"))) {
                    // Day mode sends day_num from dayNum and month mode sends type "1". Both use
                    // the WeChat channel, since only the WeChat menu entry leads here.
                    if (day_charge.isChecked()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("day_num", dayNum);
                        map.put("pay_channel", "wexinpay_mode");
                        launchThirdPay("https://api.example/signing/driverSigningSubmit", map);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "1");
                        map.put("pay_channel", "wexinpay_mode");
                        launchThirdPay("https://api.example/signing/driverSigningMonthSubmit", map);
                    }
                } else {
                    // A new wait dialog is opened for the submit because the check's dialog was
                    // dismissed above.
                    showWaitDialog("加载中...", true, this);
                    if (day_charge.isChecked()) {
                        helper.driverSigningSubmit(dayNum, "wexinpay_mode");
                    } else {
                        helper.driverSigningMonthSubmit("1", "wexinpay_mode");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both submit endpoints share this handler. The names are checked separately because
        // driverSigningMonthSubmit does not contain driverSigningSubmit. data is read as a string
        // and parsed again, and its pay_mode picks how payment goes on; an unmatched pay_mode does
        // nothing.
        if (apiName.contains("driverSigningSubmit") || apiName.contains("driverSigningMonthSubmit")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                JSONObject jsonObject1 = new JSONObject(data);
                String payMode = jsonObject1.getString("pay_mode");
                switch (payMode) {
                    case "alipay_mode": {
                        String parameter = jsonObject1.getString("parameter");
                        // A parameter holding braces is read as a JSON object, and its
                        // appPayRequest string goes to payWithAlipay. Any other parameter is used
                        // directly as the order string for startAliPay.
                        if (parameter.contains("{") && parameter.contains("}")) {
                            JSONObject jsonObject3 = new JSONObject(parameter);
                            String signStr = jsonObject3.getString("appPayRequest");
                            payWithAlipay(signStr);
                        } else
                            startAliPay(parameter);
                    }
                    break;
                    // wallet_mode needs no payment SDK step; the reply alone counts as success.
                    case "wallet_mode": {
                        onSignSuccess();
                    }
                    break;
                    case "wexinpay_mode": {
                        // parameter must be an object holding all seven keys read below. A missing
                        // key throws JSONException, which is printed, and no WeChat payment
                        // starts.
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("parameter");

                        String appid = jsonObject2.getString("appid");
                        String timestamp = jsonObject2.getString("timestamp");
                        String noncestr = jsonObject2.getString("noncestr");
                        String packagestring = jsonObject2.getString("package");
                        String partnerid = jsonObject2.getString("partnerid");
                        String prepayid = jsonObject2.getString("prepayid");
                        String paySign = jsonObject2.getString("paySign");
                        startWeChatPay(appid, timestamp, noncestr, packagestring, partnerid, prepayid, paySign);
                    }
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (apiName.contains("driverSigningPrice")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                JSONObject jsonObject2 = new JSONObject(data);
                String final_preferential_price = jsonObject2.getString("final_preferential_price");
                if (jsonObject2.has("insurance_money")) {
                    String insurance_money = jsonObject2.getString("insurance_money");
                    sign_estimate_insurance_money.setText(insurance_money + "元");
                }
                // An empty signDays leaves the day label as it was while the price label still
                // updates.
                if (!CommonUtil.isEmpty(signDays))
                    sign_day.setText(signDays + "天");

                sign_expire_money.setText(final_preferential_price + "元");

                adapter.setSelectedPosition(-1);
                adapter.notifyDataSetChanged();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (apiName.contains("signingPreferentialLists")) {
            // Preferential list reply. A null data or result returns from onSuccess without
            // touching the adapter.
            JsonSignList jsonSignList = gson.fromJson(result, JsonSignList.class);
            JsonSignList.DataBean signListData = jsonSignList.getData();
            if (signListData == null)
                return;

            List<JsonSignList.DataBean.ResultBean> list = signListData.getResult();

            if (list == null)
                return;

            adapter.setNewData(list);

            // The click listener is set again on every list reply. A click copies the item's day
            // count, price and insurance into the labels and sets dayNum to the item's day count,
            // replacing any typed count; signDays keeps its old value.
            adapter.setItemClickListener(new SignAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selectedIndex = position;
                    adapter.setSelectedPosition(position);
                    dayNum = adapter.getData().get(position).getFullDay();
                    sign_day.setText(adapter.getData().get(position).getFullDay() + "天");
                    sign_expire_money.setText(adapter.getData().get(position).getFinalPreferentialPrice() + "元");
                    sign_estimate_insurance_money.setText(adapter.getData().get(position).getInsuranceMoney() + "元");
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Wallet reply: a reply without data returns early; otherwise the balance is shown with a
        // 元 suffix.
        if (apiName.contains("getDriverWallet")) {
            JsonWallet wallet = gson.fromJson(result, JsonWallet.class);
            JsonWallet.DataBean walletData = wallet.getData();
            if (walletData == null)
                return;
            signMoney.setText(CommonUtil.orEmpty(walletData.getBalance()) + "元");
        } else if (apiName.contains("getDriverPoints")) {
            JsonDriverPoints jsonDriverPoints = gson.fromJson(result, JsonDriverPoints.class);
            JsonDriverPoints.DataBean signExpiredData = jsonDriverPoints.getData();
            if (signExpiredData == null)
                return;
            JsonDriverPoints.DataBean.SigningEndTimeBean signingEndTime = signExpiredData.getSigningEndTime();
            if (signingEndTime == null)
                return;
            signExpireTime.setText(signingEndTime.getYmd());

            sign_estimate_insurance_money.setHint("签约后存入司机余额，每单扣除" + signExpiredData.getDriverInsurance() + "元");
            // The star point from the points reply is stored in AppState for use
            // outside this page.
            AppState.getInstance().starPoint = signExpiredData.getStarPoint();
        }
    }

    //按可用的支付方式弹出支付菜单
    public final void showPayMenu() {
        // Seven branches cover each mix of the two channel flags and isTrue except both flags
        // false with isTrue not 1, where no menu is shown. The menu index means a different
        // channel per branch: with both channels and isTrue 1, index 0 is balance, 1 Alipay and 2
        // WeChat; with both channels and isTrue not 1, index 0 is Alipay and 1 WeChat.
        if (supportsAlipay && !supportsWeChat && 1 == isTrue) {
            BottomMenu.show((AppCompatActivity) this, new String[]{"余额支付", "支付宝"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()) {
                        // Day mode stops here with a prompt when the shown day text is empty
                        // and no list item is selected. Month mode has no such check
                        // because it always submits type "1".
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim()) && adapter.getSelectedPosition() == -1) {
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0: {
                                // Each direct submit opens a wait dialog first. The reply's
                                // pay_mode in onSuccess then drives the payment.
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningSubmit(dayNum, "wallet_mode");
                            }
                            break;
                            case 1: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningSubmit(dayNum, "alipay_mode");
                            }
                            break;
                        }
                    } else {
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningMonthSubmit("1", "wallet_mode");
                            }
                            break;
                            case 1: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningMonthSubmit("1", "alipay_mode");
                            }
                            break;
                        }
                    }
                }
            });
        } else if (supportsWeChat && !supportsAlipay && 1 == isTrue) {
            // Balance and WeChat only. Index 1 here leads to the WeChat path.
            BottomMenu.show((AppCompatActivity) this, new String[]{"余额支付", "微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()) {
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim()) && adapter.getSelectedPosition() == -1) {
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningSubmit(dayNum, "wallet_mode");
                            }
                            break;
                            case 1: {
                                // The WeChat entry does not submit with a pay channel here. It
                                // shows the loading dialog and calls helper.isopenthirdpay instead. The
                                // wexinpay_mode submission is made from the isopenthirdpay reply
                                // handler.
                                showLoadingDialog(true, SignDriverActivity.this);
                                helper.isopenthirdpay();
                            }
                            break;
                        }
                    } else {
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningMonthSubmit("1", "wallet_mode");
                            }
                            break;
                            case 1: {
                                showLoadingDialog(true, SignDriverActivity.this);
                                helper.isopenthirdpay();
                            }
                            break;
                        }
                    }
                }
            });
        } else if (supportsWeChat && supportsAlipay && 1 == isTrue) {
            BottomMenu.show((AppCompatActivity) this, new String[]{"余额支付", "支付宝", "微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()) {
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim()) && adapter.getSelectedPosition() == -1) {
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningSubmit(dayNum, "wallet_mode");
                            }
                            break;
                            case 1: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningSubmit(dayNum, "alipay_mode");
                            }
                            break;
                            case 2: {
                                showLoadingDialog(true, SignDriverActivity.this);
                                helper.isopenthirdpay();
                            }
                            break;
                        }
                    } else {
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningMonthSubmit("1", "wallet_mode");
                            }
                            break;
                            case 1: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningMonthSubmit("1", "alipay_mode");
                            }
                            break;
                            case 2: {
                                showLoadingDialog(true, SignDriverActivity.this);
                                helper.isopenthirdpay();
                            }
                            break;
                        }
                    }
                }
            });
        } else if (supportsWeChat && supportsAlipay && 1 != isTrue) {
            // No balance option here, so index 0 is Alipay.
            BottomMenu.show((AppCompatActivity) this, new String[]{"支付宝", "微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()) {
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim()) && adapter.getSelectedPosition() == -1) {
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningSubmit(dayNum, "alipay_mode");
                            }
                            break;
                            case 1: {
                                showLoadingDialog(true, SignDriverActivity.this);
                                helper.isopenthirdpay();
                            }
                            break;
                        }
                    } else {
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningMonthSubmit("1", "alipay_mode");
                            }
                            break;
                            case 1: {
                                showLoadingDialog(true, SignDriverActivity.this);
                                helper.isopenthirdpay();
                            }
                            break;
                        }
                    }
                }
            });
        } else if (supportsAlipay && !supportsWeChat && 1 != isTrue) {
            // A single Alipay entry, so the index is always 0.
            BottomMenu.show((AppCompatActivity) this, new String[]{"支付宝"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()) {
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim()) && adapter.getSelectedPosition() == -1) {
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningSubmit(dayNum, "alipay_mode");
                            }
                            break;
                        }
                    } else {
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningMonthSubmit("1", "alipay_mode");
                            }
                            break;
                        }
                    }
                }
            });
        } else if (supportsWeChat && !supportsAlipay && 1 != isTrue) {
            // A single WeChat entry. Both modes call isopenthirdpay, and its reply chooses day or
            // month from day_charge.
            BottomMenu.show((AppCompatActivity) this, new String[]{"微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()) {
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim()) && adapter.getSelectedPosition() == -1) {
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0: {
                                showLoadingDialog(true, SignDriverActivity.this);
                                helper.isopenthirdpay();
                            }
                            break;
                        }
                    } else {
                        switch (index) {
                            case 0: {
                                showLoadingDialog(true, SignDriverActivity.this);
                                helper.isopenthirdpay();
                            }
                            break;
                        }
                    }
                }
            });
        } else if (!supportsWeChat && !supportsAlipay && 1 == isTrue) {
            // Balance only, the menu shown before the channel reply arrives while isTrue still
            // holds its default 1.
            BottomMenu.show((AppCompatActivity) this, new String[]{"余额支付"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()) {
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim()) && adapter.getSelectedPosition() == -1) {
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningSubmit(dayNum, "wallet_mode");
                            }
                            break;
                        }
                    } else {
                        switch (index) {
                            case 0: {
                                showWaitDialog("加载中...", true, SignDriverActivity.this);
                                helper.driverSigningMonthSubmit("1", "wallet_mode");
                            }
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks for a day count and requests its price. The hint shows the current day text, or a
     * zero-day hint when none is shown.
     */
    public final void showSignDaysDialog() {
        InputDialog dialog = InputDialog.build((AppCompatActivity) this);
        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())) {
            dialog.setHintText("续约天数：0天");
        } else {
            dialog.setHintText(sign_day.getText().toString());
        }
        dialog.setInputInfo(new InputInfo()
                .setInputType(2))
        ;
        dialog.setTitle("提示").setMessage("请输入签约天数")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        // Any input, including an empty string, is stored in both fields before
                        // the price request, so dayNum holds the typed value even if the price
                        // reply never arrives.
                        signDays = inputStr;
                        dayNum = inputStr;
                        showWaitDialog("加载中...", true, SignDriverActivity.this);
                        helper.driverSigningPrice(inputStr);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Copies the seven fields from the submit reply onto the WeChat order info and pays through
     * EasyPay with the shared WXPay instance. Values pass through unchanged; for example, the
     * package value goes to setPackageValue.
     */
    public final void startWeChatPay(String appid, String timestamp, String noncestr, String packagestring, String partnerid, String prepayid, String paySign) {
        WXPay params = WXPay.getInstance();
        WXPayInfoImpli orderInfo = new WXPayInfoImpli();
        orderInfo.setTimestamp(timestamp);
        orderInfo.setSign(paySign);
        orderInfo.setPrepayId(prepayid);
        orderInfo.setPartnerid(partnerid);
        orderInfo.setAppid(appid);
        orderInfo.setNonceStr(noncestr);
        orderInfo.setPackageValue(packagestring);

        // This uses the same callback contract as the Alipay flow. Only success() reaches
        // onSignSuccess.
        EasyPay.pay(params, this, orderInfo, new IPayCallback() {
            @Override
            public void success() {
                onSignSuccess();
            }

            @Override
            public void failed(int i, String s) {
                ToastUtil.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.show("支付取消");
            }
        });

    }


    /**
     * Reloads the list, balance and points, but not isTrue or the channel flags, which keep their
     * earlier values.
     */
    @Override
    public void onReload() {
        super.onReload();

        helper.getSigningPreferentialLists();
        helper.getDriverWallet();
        helper.getDriverPoints();
    }

    /**
     * Registering here pairs with unregistering in onDestroy, so request receives record_success
     * only while the activity exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * Closes this screen when record_success arrives from any poster, including onSignSuccess in
     * this class.
     */
    @Subscribe
    public void request(EventMessage eventMessage) {
        if ("record_success".equals(eventMessage.getType())) {
            finish();
        }
    }

    /**
     * Taps that isFastClick reports as too quick are dropped, so one burst of taps cannot open two
     * menus or two dialogs.
     */
    @OnClick({R.id.sign_day, R.id.sign_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_ok:
                if (isFastClick())
                    return;
                showPayMenu();
                break;
            case R.id.sign_day:
                if (isFastClick())
                    return;
                showSignDaysDialog();
                break;
        }
    }
}
