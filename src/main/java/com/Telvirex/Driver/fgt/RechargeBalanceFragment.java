/*
 * Lets a driver top up the account balance through Alipay or WeChat. onCreate registers with
 * EventBus and reads the current balance text; onActivityCreated asks which payment channels are
 * open and wires the preset buttons and the text field to selectedAmount. Tapping imgBack opens a
 * menu built from the aliOpen and weChatOpen flags, which leads to rechargeBalance directly for
 * Alipay, or through isopenthirdpay for WeChat. All replies arrive in onSuccess, which either
 * updates the flags or starts the matching payment SDK through EasyPay. On success a
 * record_success event is posted and the activity is finished.
 */
package com.Telvirex.Driver.fgt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseFragment;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeBalanceFragment extends BaseFragment implements HttpListener {
    @BindView(R.id.my_recharge)
    public TextView myRecharge;
    @BindView(R.id.moneyGroup)
    public RadioGroup moneyGroup;
    @BindView(R.id.oneBtn)
    public RadioButton oneBtn;
    @BindView(R.id.twoBtn)
    public RadioButton twoBtn;
    @BindView(R.id.threeBtn)
    public RadioButton threeBtn;
    @BindView(R.id.my_recharge_edit)
    public EditText my_recharge_edit;
    /**
     * Balance text passed in the "my_recharge" argument and shown in myRecharge.
     */
    public String rechargeAmount;
    public DriverApiClient presenter;
    /**
     * Amount sent with every recharge request. It starts at "100" to match oneBtn's initial
     * highlight and is changed by the preset buttons and by the text field.
     */
    public String selectedAmount = "100";
    /**
     * Filled from the is_weixnpay_alipay reply. Both stay false until that reply arrives, so
     * tapping imgBack before then only shows the no-payment toast.
     */
    public boolean weChatOpen = false, aliOpen = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge_balance;
    }


    @Override
    public void onSuccess(String method, String result) {
        // Replies are told apart by substrings of the request method name. Anything that matches
        // neither of the first two is handled as a rechargeBalance reply.
        if (method.contains("is_weixnpay_alipay")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing key throws and is only logged. A flag assigned before the throw keeps
                // its new value, so aliOpen can change while weChatOpen does not.
                aliOpen = jsonObject.getJSONObject("data").getBoolean("alipay");
                weChatOpen = jsonObject.getJSONObject("data").getBoolean("wexinpay");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (method.contains("isopenthirdpay")) {
            try {
                TipDialog.dismiss();
                JSONObject jsonObject = new JSONObject(result);
                String open_third_pay = jsonObject.getJSONObject("data").getString("open_third_pay");
                // When open_third_pay is "1", the WeChat payment goes through launchMiniProgram
                // with the amount and channel as parameters. Any other value requests a normal
                // WeChat recharge order, whose reply comes back through the last branch.
                if ("1".equals(open_third_pay)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("amount", selectedAmount);
                    params.put("pay_channel", "wexinpay_mode");
                    launchMiniProgram("https://pay.example/mine/rechargeBalance", params);
                } else {
                    if (!LoadingChecker.isDestroyed(getActivity()))
                        WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                    presenter.rechargeBalance(selectedAmount, "wexinpay_mode");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                TipDialog.dismiss();
                String payMode , parameter = null, data;
                JSONObject jsonObject = new JSONObject(result);
                data = jsonObject.getString("data");
                jsonObject = new JSONObject(data);
                // pay_mode selects the SDK. A value other than the two cases does nothing, and the
                // loading dialog has already been dismissed by then.
                payMode = jsonObject.getString("pay_mode");
                String appid = null, package_str = null, sign = null, timestamp = null, noncestr = null, partnerid = null, prepayid = null;
                switch (payMode) {
                    case "alipay_mode":
                        parameter = jsonObject.getString("parameter");
                        // An Alipay parameter that contains both braces is read as a JSON object,
                        // and its appPayRequest goes to payWithAlipay. Otherwise the whole text is
                        // used as the order string.
                        if (parameter.contains("{") && parameter.contains("}")) {
                            jsonObject = new JSONObject(parameter);
                            String appPayRequest = jsonObject.getString("appPayRequest");
                            payWithAlipay(appPayRequest);
                        } else {
                            payByOrderString(parameter);
                        }
                        break;
                    case "wexinpay_mode":
                        // The WeChat parameter must be a JSON object with all seven keys. A
                        // missing key throws JSONException, which is logged, and no payment
                        // starts. The server's paySign key is passed on as sign.
                        jsonObject = jsonObject.getJSONObject("parameter");
                        appid = jsonObject.getString("appid");
                        timestamp = jsonObject.getString("timestamp");
                        noncestr = jsonObject.getString("noncestr");
                        package_str = jsonObject.getString("package");
                        partnerid = jsonObject.getString("partnerid");
                        prepayid = jsonObject.getString("prepayid");
                        sign = jsonObject.getString("paySign");
                        payByWechat(appid, timestamp, noncestr, package_str, partnerid, prepayid, sign);
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands a plain Alipay order string to EasyPay. On success a record_success event is posted
     * and the activity finished; failure and cancel only show a toast.
     */
    public final void payByOrderString(String parameter) {
        AliPay aliPay = new AliPay();
        AlipayInfoImpli params = new AlipayInfoImpli();
        params.setOrderInfo(parameter);
        EasyPay.pay(aliPay, getActivity(), params, new IPayCallback() {
            @Override
            public void success() {
                ToastUtil.show("充值成功");
                EventBus.getDefault().post(new EventMessage("record_success"));
                getActivity().finish();
            }

            @Override
            public void failed(int code, String msg) {
                ToastUtil.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.show("支付取消");
            }
        });
    }

    @Override
    public void onError(String error) {
        // The server's error text is shown to the user unchanged.
        TipDialog.dismiss();
        ToastUtil.show(error);
    }

    @Override
    public void onStatusCode(int statusCode) {
        TipDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before isWeixOrAlipay so that the flags reply comes back to this fragment's
        // onSuccess.
        presenter = new DriverApiClient(getActivity(), this);
        myRecharge.setText(rechargeAmount);
        presenter.isWeixOrAlipay();
        // The highlight uses the selected state, not the RadioGroup's checked state, so
        // clearSelection has to clear it by hand.
        oneBtn.setSelected(true);
        moneyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                // Clearing the text first fires afterTextChanged with empty input, which selects
                // oneBtn and sets "100"; resetButtons and the switch then overwrite that. E.g.
                // picking twoBtn while "50" is typed ends with only twoBtn selected and
                // selectedAmount "200".
                if (!CommonUtil.isEmpty(my_recharge_edit.getText().toString().trim())) my_recharge_edit.setText("");
                resetButtons(RechargeBalanceFragment.this);
                switch (radioId) {
                    case R.id.threeBtn:
                        threeBtn.setSelected(true);
                        setAmount(RechargeBalanceFragment.this, "300");
                        break;
                    case R.id.twoBtn:
                        twoBtn.setSelected(true);
                        setAmount(RechargeBalanceFragment.this, "200");
                        break;
                    case R.id.oneBtn:
                        oneBtn.setSelected(true);
                        setAmount(RechargeBalanceFragment.this, "100");
                        break;
                }
            }
        });
        my_recharge_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed amount overrides any preset and is stored as typed, with no check. On
                // empty input the highlight returns to oneBtn and selectedAmount returns to its
                // "100".
                if (my_recharge_edit.getText().toString().trim().length() > 0) {
                    resetButtons(RechargeBalanceFragment.this);
                    setAmount(RechargeBalanceFragment.this, my_recharge_edit.getText().toString().trim());
                }else {
                    oneBtn.setSelected(true);
                    setAmount(RechargeBalanceFragment.this, "100");
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so request receives record_success events
        // only while the fragment exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            rechargeAmount = getArguments().getString("my_recharge");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // Taps that CommonUtil.isFastClick reports as too quick are ignored.
                if (CommonUtil.isFastClick()) return;
                showPayMethodMenu();
                break;
        }
    }

    @Subscribe
    public void request(EventMessage message) {
        if ("record_success".equals(message.getType())) {
            getActivity().finish();
        }
    }

    /**
     * Clears the highlight of the three preset buttons; the text field is left as it is.
     */
    public final void clearSelection() {
        oneBtn.setSelected(false);
        twoBtn.setSelected(false);
        threeBtn.setSelected(false);
    }

    /**
     * Builds the payment menu from aliOpen and weChatOpen. Alipay calls rechargeBalance with the
     * current amount and alipay_mode. WeChat first calls isopenthirdpay, whose reply decides
     * between the mini program and a normal order. With both flags false, only a toast is shown.
     */
    public final void showPayMethodMenu() {
        if (aliOpen && !weChatOpen) {
            BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"支付宝"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    switch (index) {
                        case 0:
                            if (!LoadingChecker.isDestroyed(getActivity()))
                                WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                            getPresenter(RechargeBalanceFragment.this).rechargeBalance(getAmount(RechargeBalanceFragment.this), "alipay_mode");
                            break;
                    }
                }
            });
        } else if (weChatOpen && !aliOpen) {
            BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    switch (index) {
                        case 0:
                            if (!LoadingChecker.isDestroyed(getActivity())) WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                            getPresenter(RechargeBalanceFragment.this).isopenthirdpay();
                            break;
                    }
                }
            });
        } else if (weChatOpen && aliOpen) {
            // In this two-item menu, index 0 is Alipay and index 1 is WeChat, following the array
            // order.
            BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"支付宝", "微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    switch (index) {
                        case 0: // 当选择支付宝时
                            if (!LoadingChecker.isDestroyed(getActivity())) WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                            getPresenter(RechargeBalanceFragment.this).rechargeBalance(getAmount(RechargeBalanceFragment.this), "alipay_mode");
                            break;
                        case 1: // 当选择微信时
                            if (!LoadingChecker.isDestroyed(getActivity())) WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                            getPresenter(RechargeBalanceFragment.this).isopenthirdpay();
                            break;
                    }
                }
            });
        } else {
            ToastUtil.show("当前城市暂未开通支付宝微信支付");
        }
    }


    /**
     * 微信支付
     */
    public final void payByWechat(String appid, String timestamp, String noncestr, String package_str, String partnerid, String prepayid, String sign) {
        WXPay params = WXPay.getInstance();
        WXPayInfoImpli orderInfo = new WXPayInfoImpli();
        orderInfo.setTimestamp(timestamp);
        orderInfo.setSign(sign);
        orderInfo.setPrepayId(prepayid);
        orderInfo.setPartnerid(partnerid);
        orderInfo.setAppid(appid);
        orderInfo.setNonceStr(noncestr);
        orderInfo.setPackageValue(package_str);
        EasyPay.pay(params, getActivity(), orderInfo, new IPayCallback() {
            @Override
            public void success() {
                ToastUtil.show("充值成功");
                EventBus.getDefault().post(new EventMessage("record_success"));
                getActivity().finish();
            }

            @Override
            public void failed(int code, String msg) {
                ToastUtil.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.show("支付取消");
            }
        });
    }

    /**
     * These static helpers give the anonymous listeners access to the fragment's fields.
     */
    public static void resetButtons(RechargeBalanceFragment rechargeBalanceFragment) {
        rechargeBalanceFragment.clearSelection();
    }

    public static String getAmount(RechargeBalanceFragment rechargeBalanceFragment) {
        return rechargeBalanceFragment.selectedAmount;
    }

    public static String setAmount(RechargeBalanceFragment rechargeBalanceFragment, String selectedAmount) {
        rechargeBalanceFragment.selectedAmount = selectedAmount;
        // Returns the value it was given, not the previous amount.
        return selectedAmount;
    }

    public static DriverApiClient getPresenter(RechargeBalanceFragment rechargeBalanceFragment) {
        return rechargeBalanceFragment.presenter;
    }
}
