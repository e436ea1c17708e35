/*
 * Lets a driver top up an insurance balance by choosing an amount and paying with Alipay or WeChat
 * Pay. The amount comes from three preset radio buttons (100, 200, 300) or a custom entry, and on
 * submit a bottom dialog offers whichever channels the server reported as enabled. Requests go
 * through a DriverApiClient that holds this fragment as its HttpListener, and replies are handled
 * in onSuccess, which branches on substrings of the tag. The fields amount, payChannel, aliEnabled
 * and wechatEnabled carry state between the UI listeners and those replies. A finished payment
 * posts a record_success event and closes the host activity.
 */
package com.Telvirex.Driver.fgt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseFragment;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.http.HttpListener;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;
import com.xgr.wechatpay.wxpay.WXPay;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/***********************************************
 * <p>
 * 说明:默认充值金额或自定义充值金额：如果不为空，与默认充值金额的选中状态互斥
 * ************************************************/

public class RechargeInsuranceFragment extends BaseFragment implements HttpListener {
    @BindView(R.id.my_insurance)
    public TextView myInsurance;
    @BindView(R.id.money_group)
    public RadioGroup moneyGroup;
    @BindView(R.id.one_btn)
    public RadioButton oneBtn;
    @BindView(R.id.two_btn)
    public RadioButton twoBtn;
    @BindView(R.id.three_btn)
    public RadioButton threeBtn;
    @BindView(R.id.my_recharge_edit)
    public EditText my_recharge_edit;
    @BindView(R.id.balance_pay)
    public TextView balance_pay;
    public String insuranceText;
    /**
     * Amount sent with the recharge request, kept as text. It starts at 100 to match oneBtn being
     * marked selected in onActivityCreated, and the radio-group and text listeners rewrite it.
     */
    public String amount = "100";

    /**
     * Created in onActivityCreated with this fragment passed as its HttpListener, so it cannot be
     * used before that callback.
     */
    public DriverApiClient presenter;

    /**
     * 重置所有 RadioButton 的状态
     */
    public final void resetSelection() {
        oneBtn.setSelected(false);
        twoBtn.setSelected(false);
        threeBtn.setSelected(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge_insurance;
    }


    /**
     * Set by the channel radio group inside the pay dialog and read only in that dialog's "all"
     * case. The confirm handler resets it to empty.
     */
    public String payChannel = "";

    /**
     * The balance text is stored under "my_insurance". onCreate reads it into insuranceText, and
     * onActivityCreated displays it, which relies on onCreate running first.
     */
    public static RechargeInsuranceFragment newInstance(String myInsurance) {
        RechargeInsuranceFragment f = new RechargeInsuranceFragment();
        Bundle b = new Bundle();
        b.putString("my_insurance", myInsurance);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-cancelable wait dialog is shown only while the activity is alive. The two requests
        // below are then started, and their replies are parsed in onSuccess.
        presenter = new DriverApiClient(getActivity(), this);
        if (!LoadingChecker.isDestroyed(getActivity())) {
            WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
        }

        // aliEnabled and wechatEnabled stay false until this reply is parsed, so tapping submit
        // before then shows the not-enabled toast.
        presenter.isWeixOrAlipay();
        presenter.getEditBalanceInsuranceSubmit();
        myInsurance.setText(insuranceText);
        oneBtn.setSelected(true);
        moneyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 检查自定义金额
                if (!CommonUtil.isEmpty(my_recharge_edit.getText().toString().trim())) {
                    my_recharge_edit.setText("");
                }

                // 重置所有按钮状态
                resetSelection();

                // 设置当前选中的按钮状态
                switch (checkedId) {
                    case R.id.one_btn:
                        oneBtn.setSelected(true);
                        amount = "100";
                        break;
                    case R.id.two_btn:
                        twoBtn.setSelected(true);
                        amount = "200";
                        break;
                    case R.id.three_btn:
                        threeBtn.setSelected(true);
                        amount = "300";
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
                // Non-blank text overrides the presets: typing " 250 " sets amount to "250". Blank
                // text falls back to the first preset and an amount of 100.
                if (my_recharge_edit.getText().toString().trim().length() > 0) {
                    // 重置 RadioButton 的状态
                    resetSelection();
                    amount = my_recharge_edit.getText().toString().trim();
                } else {
                    // 选中默认的 RadioButton
                    oneBtn.setSelected(true);
                    amount = "100";
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so record_success events reach the
        // fragment for its whole lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            insuranceText = getArguments().getString("my_insurance");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.balance_pay, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_pay:
                break;
            case R.id.submit:
                // The payment dialog opens only when CommonUtil.isFastClick returns false, so
                // rapid repeated taps do not stack dialogs.
                if (!CommonUtil.isFastClick()) {
                    choosePayMethod();
                }
                break;
        }
    }

    @Subscribe
    public void request(EventMessage message) {
        // Any record_success event finishes the host activity, including the one this fragment
        // posts itself after a successful payment.
        if ("record_success".equals(message.getType())) {
            getActivity().finish();
        }
    }

    @Override
    public void onSuccess(String tag, String t) {
        TipDialog.dismiss();
        // Tags are tested with contains, in this order, and the first match wins. A reply whose
        // tag matches none of them is treated as a recharge order in the final branch.
        if (tag.contains("is_weixnpay_alipay")) {
            try {
                JSONObject jsonObject = new JSONObject(t);
                // The flags are read one after another. If "wexinpay" is missing, aliEnabled has
                // already been updated while wechatEnabled keeps its earlier value, because the
                // exception is only printed.
                aliEnabled = jsonObject.getJSONObject("data").getBoolean("alipay");
                wechatEnabled = jsonObject.getJSONObject("data").getBoolean("wexinpay");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.contains("editBalanceInsuranceSubmit")) {
            try {
                JSONObject jsonObject = new JSONObject(t);
                String data = jsonObject.getString("data");
                JSONObject dataObject = new JSONObject(data);
                dataObject.getString("is_true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.contains("isopenthirdpay")) {
            try {
                TipDialog.dismiss();
                JSONObject jsonObject = new JSONObject(t);
                JSONObject isThirdPay = jsonObject.getJSONObject("data");
                String isthird = isThirdPay.getString("open_third_pay");
                // An open_third_pay value of "1" sends the WeChat payment through
                // launchMiniProgram with amount and pay_channel. Any other value requests a
                // wexinpay_mode order directly, and that reply comes back through the final
                // branch.
                if ("1".equals(isthird)) {// 1开启
                    Map<String, String> params = new HashMap<>();
                    params.put("amount", amount);
                    params.put("pay_channel", "wexinpay_mode");
                    launchMiniProgram("https://driver.example/mine/rechargeInsurance", params);
                } else {
                    if (!LoadingChecker.isDestroyed(getActivity())) {
                        WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                    }
                    presenter.rechargeInsurance(amount, "wexinpay_mode");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The pay_mode field decides how the payment completes. wallet_mode is already paid,
            // so the code only confirms and closes. wexinpay_mode passes seven parameter fields to
            // payWithWeChat. An unrecognised mode does nothing. Only JSONException is caught here.
            try {
                JSONObject jsonObject = new JSONObject(t);
                String data = jsonObject.getString("data");
                JSONObject dataObject = new JSONObject(data);
                String pay_mode = dataObject.getString("pay_mode");
                switch (pay_mode) {
                    case "wallet_mode":
                        ToastUtil.show("充值成功");
                        EventBus.getDefault().post(new EventMessage("record_success"));
                        getActivity().finish();

                        break;
                    case "wexinpay_mode":
                        JSONObject parameter = dataObject.getJSONObject("parameter");
                        payWithWeChat(
                                parameter.getString("appid"),
                                parameter.getString("timestamp"),
                                parameter.getString("noncestr"),
                                parameter.getString("package"),
                                parameter.getString("partnerid"),
                                parameter.getString("prepayid"),
                                parameter.getString("paySign")
                        );

                        break;
                    case "alipay_mode":

                        // 判断字符串能否被解析成JSON
                        String str = dataObject.getString("parameter");
                        // A parameter containing both braces is parsed as JSON, and its
                        // appPayRequest is paid through payWithAlipay. Otherwise the whole string
                        // is treated as an order string.
                        if (str.contains("{") && str.contains("}")) {
                            JSONObject jsonObject1 = new JSONObject(str);
                            String appPayRequest = jsonObject1.getString("appPayRequest");
                            payWithAlipay(appPayRequest);
                        } else {
                            String order_string = dataObject.getString("parameter");
                            payWithOrderString(order_string);

                        }

                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Copies the server-supplied fields into a WXPayInfoImpli and starts the payment through
     * EasyPay using the WXPay singleton. On success it posts record_success and finishes the
     * activity. Failure and cancel only show a toast, so the driver stays on this screen and can
     * submit again.
     */
    public final void payWithWeChat(String appId, String timeStamp, String nonceStr, String mPackage, String partnerId, String prepayId, String sign) {
        WXPay payParams = WXPay.getInstance();
        WXPayInfoImpli orderInfo = new WXPayInfoImpli();
        orderInfo.setTimestamp(timeStamp);
        orderInfo.setSign(sign);
        orderInfo.setPrepayId(prepayId);
        orderInfo.setPartnerid(partnerId);
        orderInfo.setAppid(appId);
        orderInfo.setNonceStr(nonceStr);
        orderInfo.setPackageValue(mPackage);

        EasyPay.pay(payParams, getActivity(), orderInfo, new IPayCallback() {

            @Override
            public void success() {
                ToastUtil.show("充值成功");
                EventBus.getDefault().post(new EventMessage("record_success"));
                getActivity().finish();
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                ToastUtil.show("支付失败");

            }

            @Override
            public void cancel() {
                ToastUtil.show("支付取消");

            }
        });
    }

    /**
     * Passes the order string to an AliPay instance unchanged and handles success, failure and
     * cancel the same way payWithWeChat does.
     */
    public final void payWithOrderString(String order_string) {
        AliPay webPay = new AliPay();
        AlipayInfoImpli webPayParams = new AlipayInfoImpli();
        webPayParams.setOrderInfo(order_string);

        EasyPay.pay(webPay, getActivity(), webPayParams, new IPayCallback() {
            @Override
            public void success() {
                ToastUtil.show("充值成功");
                EventBus.getDefault().post(new EventMessage("record_success"));
                getActivity().finish();
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                ToastUtil.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.show("支付取消");

            }
        });
    }

    @Override
    public void onError(String s) {
        TipDialog.dismiss();
        ToastUtil.show(s);
    }

    @Override
    public void onStatusCode(int i) {
        TipDialog.dismiss();
    }

    /**
     * Set only when the reply tagged is_weixnpay_alipay is parsed, and read by choosePayMethod.
     */
    public boolean wechatEnabled = false;
    public boolean aliEnabled = false;

    /**
     * 选择支付方式
     */
    public final void choosePayMethod() {
        // Both channels enabled gives "all", exactly one gives that channel's code ("ali" or
        // "wx"), and neither shows a toast without opening a dialog.
        if (aliEnabled && !wechatEnabled) {
            showPayDialog("ali");
        } else if (wechatEnabled && !aliEnabled) {
            showPayDialog("wx");
        } else if (wechatEnabled && aliEnabled) {
            showPayDialog("all");
        } else {
            ToastUtil.show("当前城市暂未开通支付宝微信支付");
        }
    }

    /**
     * Builds a non-cancelable dialog aligned to the bottom of the screen. The type hides the radio
     * button of any channel not offered, and the confirm button checks that an offered channel was
     * chosen before starting a request.
     */
    public final void showPayDialog(String type) {
        CustomDialog.build((AppCompatActivity) getActivity(), R.layout.mbf_layout_pay_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                TextView closeBtn = rootView.findViewById(R.id.close_btn);
                RadioGroup mbf_method_rg = rootView.findViewById(R.id.mbf_method_rg);
                RadioButton mbf_wechat_rb = rootView.findViewById(R.id.mbf_wechat_rb);
                RadioButton mbf_ali_rb = rootView.findViewById(R.id.mbf_ali_rb);
                TextView payTv = rootView.findViewById(R.id.mbf_confirm_tv);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                // In the single-channel cases the confirm handler checks the radio button
                // directly, so payChannel matters only when both channels are shown.
                mbf_method_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.mbf_ali_rb://支付宝支付
                                payChannel = "ali";
                                break;
                            case R.id.mbf_wechat_rb://微信支付
                                payChannel = "wx";
                                break;
                        }
                    }
                });
                switch (type) {
                    case "wx":
                        mbf_wechat_rb.setVisibility(View.VISIBLE);
                        mbf_ali_rb.setVisibility(View.GONE);
                        break;
                    case "ali":
                        mbf_wechat_rb.setVisibility(View.GONE);
                        mbf_ali_rb.setVisibility(View.VISIBLE);
                        break;
                    case "all":
                        mbf_wechat_rb.setVisibility(View.VISIBLE);
                        mbf_ali_rb.setVisibility(View.VISIBLE);
                        break;

                }
                // Choosing WeChat first asks the server (isopenthirdpay) which route to use, while
                // Alipay requests an alipay_mode order straight away. Each request is preceded by
                // the wait dialog.
                payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isFastClick()) {
                            switch (type) {
                                case "wx":
                                    if (!mbf_wechat_rb.isChecked()) {
                                        ToastUtil.show("请选择微信支付");
                                    } else {
                                        if (!LoadingChecker.isDestroyed(getActivity())) {
                                            WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                                        }
                                        presenter.isopenthirdpay();
                                    }
                                    break;
                                case "ali":
                                    if (!mbf_ali_rb.isChecked()) {
                                        ToastUtil.show("请选择支付宝支付");
                                    } else {
                                        if (!LoadingChecker.isDestroyed(getActivity())) {
                                            WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                                        }
                                        presenter.rechargeInsurance(amount, "alipay_mode");
                                    }
                                    break;
                                case "all":
                                    if (!mbf_wechat_rb.isChecked() && !mbf_ali_rb.isChecked()) {
                                        ToastUtil.show("请选择一种支付方式");
                                    } else {
                                        if (payChannel.equals("wx")) {
                                            if (!LoadingChecker.isDestroyed(getActivity())) {
                                                WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                                            }
                                            presenter.isopenthirdpay();
                                        } else if (payChannel.equals("ali")) {
                                            if (!LoadingChecker.isDestroyed(getActivity())) {
                                                WaitDialog.show((AppCompatActivity) getActivity(), "加载中...").setCancelable(false);
                                            }
                                            presenter.rechargeInsurance(amount, "alipay_mode");
                                        }
                                    }
                                    break;
                            }
                            // Whenever the fast-click check passes, payChannel is cleared and the
                            // dialog closed, even after a "please choose" toast. Each new dialog
                            // therefore starts with no channel selected.
                            payChannel = "";
                            dialog.doDismiss();
                        }
                    }
                });
            }
        }).setCancelable(false).setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)).setAlign(BaseDialog.ALIGN.BOTTOM).show();
    }
}
