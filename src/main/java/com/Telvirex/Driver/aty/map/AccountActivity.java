/*
 * Shows the fare breakdown of a finished trip and lets the driver add an extra payment and a
 * discount before choosing how the passenger pays. The fare parts and the base total come in as
 * intent string extras; each edit to the two amount fields re-parses both into the shared amount
 * fields and redraws the displayed total. The checkout button either opens the payment-mode dialog
 * directly or first asks for a verification code, which is checked through the API client, with
 * the reply arriving in onSuccess. The chosen mode and amounts go out as an orderChoosePay socket
 * message, and onSocketMessage reacts to its success by clearing the current order and routing to
 * the next screen. A banner ad is created and loaded in onCreate and torn down in onDestroy.
 */
package com.Telvirex.Driver.aty.map;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.R2;
import com.Telvirex.Driver.adapter.AccountAdapter;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonTokenDetails;
import com.Telvirex.Driver.view.SplitEditText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.bean.AccountItem;
import com.tellevik.upbc.cashier.format.FormatUtil;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.media.ToastManager;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route so other screens can open it through ARouter; it also implements
 * TextWatcher so that both amount fields share one set of text callbacks.
 */
@Route(path = "/account/AccountAty")
public class AccountActivity extends BaseNoTitleActivity implements UnifiedBannerADListener, TextWatcher {

    /**
     * The banner view is cached together with the position id it was built for, so
     * ensureBannerView can tell whether the cached view still matches.
     */
    public UnifiedBannerView bannerView;
    public String bannerPosId;

    @BindView(R2.id.close)
    public TextView close;
    @BindView(R2.id.open)
    public TextView open;
    @BindView(R2.id.distance_amount_value)
    public TextView distanceAmountValue;
    @BindView(R2.id.time_amount_value)
    public TextView timeAmountValue;
    @BindView(R2.id.start_amount_value)
    public TextView startAmountValue;
    @BindView(R2.id.wait_amount_value)
    public TextView waitAmountValue;
    @BindView(R2.id.payment_edit)
    public EditText paymentEdit;
    @BindView(R2.id.preferential_amount_edit)
    public EditText preferential_amount_edit;
    @BindView(R2.id.all_account)
    public TextView allAccount;
    @BindView(R2.id.center_layout)
    public ConstraintLayout center_layout;
    @BindView(R2.id.addition_layout)
    public ConstraintLayout addition_layout;
    @BindView(R2.id.account_btn)
    public Button account_btn;
    @BindView(R2.id.account_view)
    public RecyclerView accountView;
    //金额明细文字描述
    public String[] labels = {"超远距离附加费用", "平台补助乘客金额", "行程全部距离", "行程全部耗时"};
    //金额描述
    public String[] amounts;
    //适配器
    public AccountAdapter accountAdapter;
    /**
     * 订单费用
     */
    public String totalAmount;

    /**
     * 额外费用
     */
    public double extraAmount;
    /**
     * 优惠费用
     */
    public double preferentialAmount;

    /**
     * Extra amount the driver types into paymentEdit; it is re-parsed from that field before every
     * total calculation and added to the base fare.
     */
    public double paymentAmount;
    /**
     * 支付方式：online、offline、wallet、group、coin
     */
    public String payMode;

    /**
     * Remark text taken from the intent extras.
     */
    public String remarksExtra;
    /**
     * Order source from the intent; showVerifyDialog is used instead of showPayDialog only when
     * this equals "aodizz".
     */
    public String orderSource;
    /**
     * Filled by the code input listener in showVerifyDialog; as a field it keeps the last typed
     * code across dialog openings until new input replaces it.
     */
    public String verifyCode;

    @BindView(R2.id.remarks)
    public EditText remarks;


    @BindView(R2.id.bannerContainer)
    public FrameLayout bannerContainer;

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen, which holds all the views bound above.
        return R.layout.aty_account;
    }



    /**
     * Reads the fare parts from the intent and fills the summary views and the detail list. All
     * extras arrive as strings; the distance and duration extras go through Double.parseDouble and
     * Integer.parseInt, so a missing or non-numeric extra throws here.
     */
    @Override
    public void initViews() {
        //界面传递过来的参数
        String starting_amount = getIntent().getStringExtra("starting_amount");
        String duration_amount = getIntent().getStringExtra("duration_amount");
        String order_equity = getIntent().getStringExtra("order_equity");
        String distance_amount = getIntent().getStringExtra("distance_amount");
        String wait_amount = getIntent().getStringExtra("wait_amount");
        String far_area_amount = getIntent().getStringExtra("far_area_amount");
        //行程距离
        String distance = FormatUtil.formatDistance(Double.parseDouble(getIntent().getStringExtra("on_way_distance")));
        //基础距内距离
        FormatUtil.formatDistance(Double.parseDouble(getIntent().getStringExtra("free_area_distance")));
        //基础距外距离
        FormatUtil.formatDistance(Double.parseDouble(getIntent().getStringExtra("un_free_area_distance")));
        //超时距内距离
        FormatUtil.formatDistance(Double.parseDouble(getIntent().getStringExtra("out_time_free_area_distance")));
        //订单耗时
        String duration = FormatUtil.formatDuration(Integer.parseInt(getIntent().getStringExtra("on_way_duration")));
        //基础耗时
        FormatUtil.formatDuration(Integer.parseInt(getIntent().getStringExtra("free_area_duration")));
        //等待耗时
        FormatUtil.formatDuration(Integer.parseInt(getIntent().getStringExtra("wait_duration")));

        // Kept as a string and parsed again in every total calculation, so it must hold a plain
        // number such as "30.00".
        totalAmount = getIntent().getStringExtra("amount");
        remarksExtra = getIntent().getStringExtra("remarks");
        orderSource = getIntent().getStringExtra("order_source");
        // Registering this activity on both fields makes every edit of either one end in
        // afterTextChanged and thus refreshTotalAmount.
        preferential_amount_edit.addTextChangedListener(this);
        paymentEdit.addTextChangedListener(this);
        // The first total shown is the base fare as received; it changes only after one of the two
        // amount fields is edited.
        allAccount.setText("¥ " + totalAmount);
        startAmountValue.setText("¥ " + starting_amount);
        timeAmountValue.setText("¥ " + duration_amount);
        distanceAmountValue.setText("¥ " + distance_amount);
        waitAmountValue.setText("¥ " + wait_amount);
        // The order must match labels, since the loop below pairs them by index: the two money
        // values get the currency prefix, while distance and duration are already formatted text.
        amounts = new String[]{"¥ " + far_area_amount, "¥ " + order_equity, distance, duration};

        List<AccountItem> data = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            AccountItem accountBean = new AccountItem(labels[i], amounts[i]);
            data.add(accountBean);
        }
        // The adapter receives the four label and value pairs and the vertical list shows them as
        // the expandable fare detail.
        accountAdapter = new AccountAdapter();
        LinearLayoutManager linearLayoutMgr = new LinearLayoutManager(this);
        accountAdapter.setList(data);
        accountView.setLayoutManager(linearLayoutMgr);
        accountView.setAdapter(accountAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The four lookups below use the current order code from AppState; each reply comes back
        // to onSuccess, which picks the branch by the method name.
        super.onCreate(savedInstanceState);
        helper = new DriverApiClient(this, this);
        showWaitDialog("获取支付方式...", true, this);
        helper.checkCompanySubmit(AppState.getInstance().orderCode);
        helper.checkCoinSubmit(AppState.getInstance().orderCode);
        helper.checkThirdPay(AppState.getInstance().orderCode);
        helper.isSurcharget();
        // Subscribing to the event bus here is undone in onDestroy.
        registerEventBus(this);
        // Ad loading sits in its own try block, so an exception from the banner is printed and the
        // rest of creation is unaffected.
        try {
            ensureBannerView().loadAD();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Stops the timeout watch, then unsubscribes, then releases the banner, so no pending
        // timeout or event reaches a closing screen.
        super.onDestroy();
        stopTimeoutWatch();
        unregisterEventBus(this);
        destroyBanner();
    }

    /**
     * 获取广告实例，广告位变化时重新创建
     */
    public final UnifiedBannerView ensureBannerView() {
        // On the first call bannerView is null, so the short-circuit skips bannerPosId, which is
        // still null. After that, the cached view is returned for as long as the id is unchanged.
        String posId = getBannerPosId();
        if (bannerView != null && bannerPosId.equals(posId)) {
            return bannerView;
        }
        // When the id has changed, the old view is detached and destroyed before a new one
        // replaces it; this happens only while the container exists.
        if (bannerView != null) {
            if (bannerContainer != null) {
                bannerContainer.removeView(bannerView);
                bannerView.destroy();
            }
        }
        bannerPosId = posId;
        bannerView = new UnifiedBannerView(this, bannerPosId, this);
        // The new view fills the container with the size from createBannerLayoutParams.
        bannerContainer.addView(bannerView, createBannerLayoutParams());
        return bannerView;
    }

    public final String getBannerPosId() {
        return "YOUR_BANNER_POS_ID";
    }

    /**
     * Sizes the banner to the full screen width with a 6.4:1 aspect ratio; a 1080 px wide display
     * gives 1080 / 6.4 = 168.75, rounded to a height of 169 px.
     */
    public final FrameLayout.LayoutParams createBannerLayoutParams() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    /**
     * Empties the container first, then destroys and clears the view, so a later ensureBannerView
     * call builds a fresh banner instead of reusing a destroyed one.
     */
    public final void destroyBanner() {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * The ad listener callbacks below are empty, so the screen reacts to no ad event, including a
     * failed load.
     */
    @Override
    public void onADClicked() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onNoAD(AdError error) {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: it marks the order page as left, opens the main screen and finishes
        // this one; returning true stops the default back handling. Other keys go to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                AppState.getInstance().leftOrderPage = true;
                ARouter.getInstance().build("/app/MainAty").navigation();
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.account_btn, R.id.close, R.id.open, R.id.to_main_btn})
    public void onViewClicked(View view) {
        // close and open toggle the fare detail list and swap which of the two toggles is visible;
        // to_main_btn leaves the same way as the back key.
        switch (view.getId()) {
           case R.id.close:
                close.setVisibility(View.GONE);
                accountView.setVisibility(View.GONE);
                open.setVisibility(View.VISIBLE);
                break;

            case R.id.account_btn:

                // Returns early when isFastClick reports true, so a repeated tap does not open a
                // second dialog.
                if (isFastClick())
                    return;

                //订单来源为 aodizz 时，支付之前需要校验验证码，只有正确才可以进行支付
                if (!CommonUtil.isEmpty(orderSource)) {
                    if (orderSource.equals("aodizz")) {
                        //显示验证码输入框
                        showVerifyDialog();
                    } else {
                        showPayDialog();
                    }
                } else {
                    showPayDialog();
                }
                break;

            case R.id.open:
                open.setVisibility(View.GONE);
                accountView.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
                break;

            case R.id.to_main_btn:
                AppState.getInstance().leftOrderPage = true;
                ARouter.getInstance().build("/app/MainAty").navigation();
                finish();
                break;
        }
    }

    /**
     * 显示验证码动态输入框
     */
    public final void showVerifyDialog() {
        CustomDialog dialog = CustomDialog.build(this, R.layout.layout_verify_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                SplitEditText mSplitEt = rootView.findViewById(R.id.split_et);
                mSplitEt.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
                    @Override
                    public void onTextInput(String text) {
                        verifyCode = text;
                    }
                });
                TextView submit = rootView.findViewById(R.id.verify_submit);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFastClick())
                            return;
                        if (!CommonUtil.isEmpty(verifyCode)) {
                            showWaitDialog("正在提交...", true, AccountActivity.this);
                            helper.checkSendCode(verifyCode, AppState.getInstance().orderCode);
                            dialog.doDismiss();
                        } else {
                            ToastUtil.showError("请输入验证码");
                        }
                    }
                });
            }
        });
        dialog.setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        dialog.setAlign(BaseDialog.ALIGN.DEFAULT);
        dialog.show();
    }

    /**
     * 显示支付选择框
     */
    public final void showPayDialog() {
        // Stops before building the dialog when the discount exceeds the total;
        // checkPreferentialOverflow shows its own error message in that case.
        if (checkPreferentialOverflow())
            return;
        CustomDialog dialog = CustomDialog.build(this, R.layout.layout_amount_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                TextView payBtn = rootView.findViewById(R.id.pay_tv);
                ImageView close = rootView.findViewById(R.id.amount_close);
                RadioGroup radioGroup = rootView.findViewById(R.id.rg_zf);
                RadioButton payForWallet = rootView.findViewById(R.id.payForWallet);
                RadioButton payForOnline = rootView.findViewById(R.id.payForOnline);
                RadioButton payForOffline = rootView.findViewById(R.id.payForOffline);
                RadioButton payForTransfer = rootView.findViewById(R.id.payForTransfer);
                RadioButton payForCoin = rootView.findViewById(R.id.payForCoin);
                rootView.findViewById(R.id.payForOnline_img);
                rootView.findViewById(R.id.payForOffline_img);
                rootView.findViewById(R.id.payForTransfer_img);
                rootView.findViewById(R.id.payForTransfer_img2);
                // The extra amount is reset to zero each time the dialog opens, so it adds nothing
                // to the total shown below.
                extraAmount = 0.00;

                // Both fields are parsed the same way: an empty field counts as 0, and a leading
                // dot gets a 0 in front, so ".5" is parsed from "0.5" as 0.5.
                if (!CommonUtil.isEmpty(paymentEdit.getText().toString().trim())) {
                    if (!".".equals(paymentEdit.getText().toString().trim().substring(0, 1)))
                        paymentAmount = Double.parseDouble(paymentEdit.getText().toString().trim());
                    else
                        paymentAmount = Double.parseDouble("0" + paymentEdit.getText().toString().trim());
                } else {
                    paymentAmount = 0.00;
                }

                if (!CommonUtil.isEmpty(preferential_amount_edit.getText().toString().trim())) {
                    if (!".".equals(preferential_amount_edit.getText().toString().trim().substring(0, 1)))
                        preferentialAmount = Double.parseDouble(preferential_amount_edit.getText().toString().trim());
                    else
                        preferentialAmount=Double.parseDouble("0" + preferential_amount_edit.getText().toString().trim());
                } else {
                    preferentialAmount = 0.00;
                }

                // Example: base "30.00", payment "5" and discount "2.5" give 30 + 0 + 5 − 2.5 =
                // 32.5, shown as "32.50" because the pattern always keeps two decimals.
                DecimalFormat df = new DecimalFormat("0.00");
                //支付金额
                double totalAmountValue = Double.parseDouble(totalAmount) + extraAmount + paymentAmount
                        - preferentialAmount;
                String amount = df.format(totalAmountValue);
                payBtn.setText("支付" + amount + "元");


                // Paying requires one mode to be checked and a second confirmation. The socket
                // message then carries payMode as set by the radio listener, the current amount
                // fields, the remarks escaped by JSONObject.quote and the current coordinates.
                payBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFastClick())
                            return;
                        if (payForOnline.isChecked() || payForOffline.isChecked() || payForWallet.isChecked()
                                || payForTransfer.isChecked() || payForCoin.isChecked()) {
                            MessageDialog.
                                    show(AccountActivity.this, "提示", "是否选择此方式支付", "确定", "取消").
                                    setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            SocketClient.getInstance().send("{\"ws_mode\":\"orderChoosePay\",\"order_code\":\"" + AppState.getInstance().orderCode + "\",\"pay_mode\":\"" + payMode + "\",\"extra_amount\":" + extraAmount + ",\"payment_amount\":" + paymentAmount
                                                    + ",\"preferential_amount\":" + preferentialAmount + ",\"remarks\":" + JSONObject.quote(remarks.getText().toString().trim()) + ",\"lat\":" + AppState.getInstance().latitude + ",\"lng\":" + AppState.getInstance().longitude + "}");
                                            // The wait dialog opened here stays until
                                            // onSocketMessage reports an error or a successful
                                            // orderChoosePay.
                                            showWaitDialog("正在支付...", true, AccountActivity.this);
                                            dialog.doDismiss();
                                            return false;
                                        }
                                    });
                        } else {
                            ToastUtil.showError("请选择一种支付方式");
                        }
                    }
                });


                // Maps each radio button to the mode string sent to the server; the transfer
                // button sends "group".
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.payForOffline:
                            payMode = "offline";
                            break;
                        case R.id.payForOnline:
                            payMode = "online";
                            break;
                        case R.id.payForWallet:
                            payMode = "wallet";
                            break;
                        case R.id.payForCoin:
                            payMode = "coin";
                            break;
                        case R.id.payForTransfer:
                            payMode = "group";
                            break;
                        default:
                            break;
                    }
                });

                close.setOnClickListener(v -> dialog.doDismiss());
            }
        });
        dialog.setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Unlike the verification dialog, which uses the default alignment, this payment sheet is
        // pinned to the bottom of the screen.
        dialog.setAlign(BaseDialog.ALIGN.BOTTOM);
        dialog.show();
    }

    @Override
    public void onSocketMessage(String method, String status, String message, String data) {
        super.onSocketMessage(method, status, message, data);
        // Errors are shown only while this screen is on top. errorShown keeps a second error
        // dialog from stacking on an open one and is reset when the driver taps OK.
        if (AccountUtils.isTopActivity("aty.map.AccountActivity")) {
            if ("error".equals(status)) {
                stopTimeoutWatch();
                dismissTipDialog();
                if (!errorShown) {
                    MessageDialog.show(this, "提示", message, "知道了")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    errorShown = false;
                                    return false;
                                }
                            }).setCancelable(false);
                    errorShown = true;
                }
            }
        }
        // The success branch is not limited to the top-activity check. It clears the saved ride
        // data and the current order state and plays the success sound before choosing where to go
        // next.
        if ("orderChoosePay".equals(method) && "success".equals(status)) {
            stopTimeoutWatch();
            PrefsUtil.remove(this, "ride_change_name");
            PrefsUtil.remove(this, "ride_lat");
            PrefsUtil.remove(this, "ride_lng");
            AppState.getInstance().orderStatus = 0;
            AppState.getInstance().orderCode = "";
            ToastManager.getInstance().show(R.raw.pay_success);
            try {
                JSONObject jsonObject = new JSONObject(data);
                String payMode = jsonObject.getString("pay_mode");
                // Only offline payment can lead to the upload screen, and only when at least one
                // collection image has a non-empty URL. When both images are missing or have empty
                // URLs, or any lookup throws, the driver goes to the main screen.
                if ("offline".equals(payMode)) {
                    try {
                        JsonTokenDetails.DataBean tokenDetails = getTokenDetails();
                        if (tokenDetails != null && (tokenDetails.getCollectionImgAl() != null || tokenDetails.getCollectionImg() != null)) {
                            if ((tokenDetails.getCollectionImg() == null || CommonUtil.isEmpty(tokenDetails.getCollectionImg().getUrl())) && (tokenDetails.getCollectionImgAl() == null || CommonUtil.isEmpty(tokenDetails.getCollectionImgAl().getUrl()))) {
                                ARouter.getInstance().build("/app/MainAty").navigation();
                            } else {
                                ARouter.getInstance().build("/upload/uploadAty").navigation();
                            }
                        } else {
                            ARouter.getInstance().build("/app/MainAty").navigation();
                        }
                    } catch (Exception e) {
                        ARouter.getInstance().build("/app/MainAty").navigation();
                    }
                }else {
                    ARouter.getInstance().build("/app/MainAty").navigation();
                }

            } catch (JSONException e){
                ARouter.getInstance().build("/app/MainAty").navigation();
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void onSuccess(String method, String data) {
        super.onSuccess(method, data);
        // Branches are picked with contains, so a method name that includes more than one key
        // would run more than one branch. A reply missing an expected key throws JSONException,
        // which is only printed.
        if (method.contains("checkCompanySubmit")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String retObj = jsonObject.getString("data");
                JSONObject retJson = new JSONObject(retObj);
                //结果暂未使用
                retJson.getString("is_true_company");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (method.contains("checkSendCode")) {
            try {
                // The wait dialog from showVerifyDialog is closed before parsing, so it goes away
                // even when parsing fails.
                dismissTipDialog();
                JSONObject jsonObject = new JSONObject(data);
                String retObj = jsonObject.getString("data");
                JSONObject retJson = new JSONObject(retObj);
                String checkResult = retJson.getString("check_result");
                if (!CommonUtil.isEmpty(checkResult)) {
                    // "1" means the code was accepted and the payment dialog opens; any other
                    // non-empty result counts as a wrong code, and an empty result as a failed
                    // check.
                    if ("1".equals(checkResult)) {
                        ToastUtil.showSuccess("验证成功");
                        showPayDialog();
                    } else {
                        ToastUtil.showError("验证码输入有误");
                    }
                } else {
                    ToastUtil.showError("验证失败");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (method.contains("checkCoinSubmit")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String retObj = jsonObject.getString("data");
                JSONObject retJson = new JSONObject(retObj);
                //结果暂未使用
                retJson.getString("is_true_company");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (method.contains("checkThirdPay")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String retObj = jsonObject.getString("data");
                JSONObject retJson = new JSONObject(retObj);
                String isThirdPay = retJson.getString("is_third_pay");
                // The middle layout is shown only when is_third_pay is exactly "0"; every other
                // value hides it.
                if ("0".equals(isThirdPay)) {
                    center_layout.setVisibility(View.VISIBLE);
                } else {
                    center_layout.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Here data is read as a nested object rather than a string. The surcharge section is
        // visible only when is_true is "1".
        if (method.contains("isSurcharget")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject retObj = jsonObject.getJSONObject("data");
                String retObj2 = retObj.getString("is_true");
                if ("1".equals(retObj2)){
                    addition_layout.setVisibility(View.VISIBLE);
                }else addition_layout.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while the activity is in the foreground; onStop clears the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Set while an error dialog from onSocketMessage is open and cleared by that dialog's OK
     * button.
     */
    public boolean errorShown = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit of either amount field, since both register this activity as their
     * watcher.
     */
    @Override
    public void afterTextChanged(Editable s) {
        refreshTotalAmount();
    }

    /**
     * 校验优惠费用不能超出总费用
     */
    public final boolean checkPreferentialOverflow() {
        if (!CommonUtil.isEmpty(preferential_amount_edit.getText().toString().trim())) {
            if (!".".equals(preferential_amount_edit.getText().toString().trim().substring(0, 1)))
                preferentialAmount = Double.parseDouble(preferential_amount_edit.getText().toString().trim());
            else
                preferentialAmount = Double.parseDouble("0" + preferential_amount_edit.getText().toString().trim());
        } else {
            preferentialAmount = 0.00;
        }

        if ((preferentialAmount > 0)) {
            extraAmount = 0.00;
            if (!CommonUtil.isEmpty(paymentEdit.getText().toString().trim())) {
                if (!".".equals(paymentEdit.getText().toString().trim().substring(0, 1)))
                    paymentAmount = Double.parseDouble(paymentEdit.getText().toString().trim());
                else
                    paymentAmount = Double.parseDouble("0" + paymentEdit.getText().toString().trim());
            } else {
                paymentAmount = 0.00;
            }
            if (preferentialAmount > (extraAmount + paymentAmount + Double.parseDouble(totalAmount))) {
                ToastUtil.showError("优惠费用超出总费用!");
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新总费用
     */
    public final void refreshTotalAmount() {
        if (!CommonUtil.isEmpty(preferential_amount_edit.getText().toString().trim())) {
            if (!".".equals(preferential_amount_edit.getText().toString().trim().substring(0, 1)))
                preferentialAmount = Double.parseDouble(preferential_amount_edit.getText().toString().trim());
            else
                preferentialAmount = Double.parseDouble("0" + preferential_amount_edit.getText().toString().trim());
        } else {
            preferentialAmount = 0.00;
        }
        if (!CommonUtil.isEmpty(paymentEdit.getText().toString().trim())) {
            if (!".".equals(paymentEdit.getText().toString().trim().substring(0, 1)))
                paymentAmount = Double.parseDouble(paymentEdit.getText().toString().trim());
            else
                paymentAmount = Double.parseDouble("0" + paymentEdit.getText().toString().trim());
        } else {
            paymentAmount = 0.00;
        }
        // extraAmount adds whatever the last dialog or overflow check set it to, which is 0 after
        // either has run.
        double finalTotalAmount = Double.parseDouble(totalAmount) + paymentAmount + extraAmount - preferentialAmount;
        allAccount.setText("¥ " + finalTotalAmount);
    }
}
