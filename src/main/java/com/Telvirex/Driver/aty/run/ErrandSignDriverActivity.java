/*
 * Runs a signing screen where a driver buys a signed period, either by a typed number of days or
 * by the month, and pays by wallet balance or one of two third-party channels. initView fires
 * requests through helper, and their replies all return to onSuccess. onSuccess dispatches on a
 * substring of the request URL and stores the channel flags, the balance flag and the priced day
 * count that showPaymentMenu later reads. A menu choice sends a submit request whose reply names a
 * pay_mode: the wallet completes at once, the others hand parameters to a payment SDK call whose
 * success path ends in onSignSuccess. onSignSuccess posts "record_success" on EventBus, so the
 * screen registers in onCreate and unregisters in onDestroy.
 */
package com.Telvirex.Driver.aty.run;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonDriverPoints;
import com.Telvirex.Driver.json.JsonWallet;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签约骑手
 */
@Route(path = "/upgrade/ErrandSignAty")
public class ErrandSignDriverActivity extends BaseActivity {

    @BindView(R.id.sign_expire_money)
    public TextView sign_expire_money;
    @BindView(R.id.sign_expire_money_month)
    public TextView sign_expire_money_month;
    /**
     * sign_day is both the days label and a click target; showPaymentMenu treats an empty trimmed
     * text here as no days chosen, and the legworkSigningPrice reply is what fills it.
     */
    @BindView(R.id.sign_day)
    public TextView sign_day;
    /**
     * Whether day_charge is checked selects the day path in every menu handler and in the
     * isopenthirdpay reply; any other state is handled as the month path.
     */
    @BindView(R.id.day_charge)
    public RadioButton day_charge;
    @BindView(R.id.day_view)
    public View day_view;
    @BindView(R.id.month_charge)
    public RadioButton month_charge;
    @BindView(R.id.month_view)
    public View month_view;
    @BindView(R.id.sign_money)
    public TextView signMoney;
    @BindView(R.id.sign_expire_time)
    public TextView signExpireTime;
    @BindView(R.id.sign_day_view)
    public View sign_day_view;

    /**
     * Channel flags stay false until the is_weixnpay_alipay reply sets them from data.alipay and
     * data.wexinpay; together with is_true they pick which of the seven menu variants
     * showPaymentMenu shows.
     */
    public boolean wexinpay = false, alipay = false;
    /**
     * Set from data.is_true in the blanceSigningSub reply; only the value 1 adds the balance
     * entry. It starts at 1, so a tap before any reply, with both channel flags still false, shows
     * the balance option alone.
     */
    public int  is_true=1;
    /**
     * days and day_num get the same input string in showSignDaysInput; days only feeds the label
     * after the price reply, while day_num is what the day-mode submits and the direct third-party
     * parameters send.
     */
    public String days;
    public String day_num;





    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_errand;
    }

    @Override
    public void initView() {
        titleView.setText("签约骑手");
        // helper must exist before the requests below and before any menu handler runs, since they
        // all call through it.
        helper = new DriverApiClient(this, this);
        // One wait dialog covers the four startup requests; each reply is handled by its own URL
        // branch in onSuccess and sets separate fields, so the order in which they return does not
        // matter to this class.
        showWaitDialog("加载中...", true, this);
        helper.getDriverWallet();
        helper.getDriverPoints();
        // Day mode is the default, so the menu's day path and its days-label check apply until a
        // month fee reply switches it.
        day_charge.setChecked(true);
        // blanceSigningSubmit and isWeixOrAlipay fill is_true and the two channel flags;
        // showPaymentMenu depends on these replies and falls back to the field defaults before
        // they arrive.
        helper.blanceSigningSubmit();
        helper.isWeixOrAlipay();

        // Tapping month only requests the monthly fee and leaves day checked here; the switch to
        // month state (radio checks, fee label, hidden days row) happens in the
        // getSigningLegworkMonthMoney branch of onSuccess, so without that reply the screen stays
        // in day mode.
        month_charge.setOnClickListener(v -> {
            day_charge.setChecked(true);
            showWaitDialog("加载中...", false, this);
            helper.getSigningLegworkMonthMoney();
        });
        // Restores the day layout locally without a request. sign_day keeps its last text, so a
        // day count priced earlier still passes the menu's empty check.
        day_charge.setOnClickListener(v -> {
            day_charge.setChecked(true);
            month_view.setVisibility(View.INVISIBLE);
            day_view.setVisibility(View.VISIBLE);
            sign_day.setVisibility(View.VISIBLE);
            sign_expire_money.setVisibility(View.VISIBLE);
            sign_expire_money_month.setVisibility(View.GONE);
            sign_day_view.setVisibility(View.VISIBLE);
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets request(EventMessage) receive record_success; paired with unregisterEventBus in
        // onDestroy.
        registerEventBus(this);
    }

    /**
     * Both actions are dropped when isFastClick() returns true, so neither the payment menu nor
     * the days dialog opens in that state.
     */
    @OnClick({R.id.sign_day,R.id.sign_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_now:
                if (isFastClick()){return;}
                showPaymentMenu();
                break;
            case R.id.sign_day:
                if (isFastClick()){return;}
                showSignDaysInput();
                break;
        }
    }



    /**
     * 发起三方支付
     *
     * @param infoStr 订单串
     */
    public final void payWithOrderInfo(String infoStr) {
        // The order string from the submit reply goes in unchanged as the order info.
        AliPay webPay = new AliPay();
        AlipayInfoImpli params = new AlipayInfoImpli();
        params.setOrderInfo(infoStr);
        // Only success() completes signing; failed and cancel just toast and leave the screen
        // open, so the driver can pick again from the menu.
        EasyPay.pay(webPay, this, params, new IPayCallback() {
            @Override
            public void success() {
                onSignSuccess();
            }
            @Override
            public void failed(int resultCode, String message) {
                ToastUtil.show("支付失败");
            }
            @Override
            public void cancel() {
                ToastUtil.show("支付取消");
            }
        });
    }


    public final void onSignSuccess(){
        // Posted before finish; request() in this class subscribes to record_success as well, so
        // any registered instance of this screen also finishes on it.
        EventBus.getDefault().post(new EventMessage("record_success"));
        ToastUtil.show("签约成功");
        // Records the signed state in the AppState instance as the string "1".
        AppState.getInstance().legworkSigning = "1";
        finish();
    }

    public final void showPaymentMenu(){
        // The seven branches cover the combinations of the two channel flags with is_true equal or
        // not equal to 1. Menu indexes shift with each list, so one index means different channels
        // in different branches. Example: alipay true, wexinpay false and is_true 1 give the list
        // balance, alipay, and index 1 submits alipay_mode. When both flags are false and is_true
        // is not 1, no branch matches and no menu appears.
        if (alipay&&!wexinpay&&1==is_true) {//支付宝和余额支付
            BottomMenu.show(this, new String[]{"余额支付", "支付宝"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    // Day path requires a non-empty days label before submitting day_num; month
                    // path submits a fixed "1" with no such check.
                    if (day_charge.isChecked()){
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())){
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningSubmit(day_num,"wallet_mode"); //发起支付
                                break;
                            case 1:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningSubmit(day_num,"alipay_mode");
                                break;
                        }
                    }else {
                        switch (index){
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningMonthSubmit("1","wallet_mode");
                                break;
                            case 1:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningMonthSubmit("1","alipay_mode");
                                break;
                        }
                    }
                }
            });
        }else if (wexinpay&&!alipay&&1==is_true) {//微信和余额支付
            BottomMenu.show(this, new String[]{"余额支付", "微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()){
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())){
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningSubmit(day_num,"wallet_mode"); //发起支付
                                break;
                            case 1:
                                // The wexinpay entry does not submit directly. It first asks
                                // isopenthirdpay, and that reply in onSuccess chooses between
                                // launchThirdPay and a helper submit with wexinpay_mode.
                                showLoadingDialog(true, ErrandSignDriverActivity.this);
                                helper.isopenthirdpay();
                                break;
                        }
                    }else {
                        switch (index){
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningMonthSubmit("1","wallet_mode");
                                break;
                            case 1:
                                showLoadingDialog(true, ErrandSignDriverActivity.this);
                                helper.isopenthirdpay();
                                break;
                        }
                    }
                }
            });
        }else if (wexinpay&&alipay&&1==is_true) {//全开
            // With every option offered, index 0 is wallet_mode, 1 is alipay_mode and 2 is the
            // isopenthirdpay route, on both the day and month paths.
            BottomMenu.show(this, new String[]{"余额支付","支付宝", "微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()){
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())){
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningSubmit(day_num,"wallet_mode"); //发起支付
                                break;
                            case 1:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningSubmit(day_num,"alipay_mode");
                                break;
                            case 2:
                                showLoadingDialog(true, ErrandSignDriverActivity.this);
                                helper.isopenthirdpay();
                                break;
                        }
                    }else {
                        switch (index) {
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningMonthSubmit("1","wallet_mode"); //发起支付
                                break;
                            case 1:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningMonthSubmit("1","alipay_mode");
                                break;
                            case 2:
                                showLoadingDialog(true, ErrandSignDriverActivity.this);
                                helper.isopenthirdpay();
                                break;
                        }
                    }

                }
            });
        }else if (wexinpay&&alipay&&1!=is_true) {//全开不余额
            // Without the balance entry, index 0 becomes alipay_mode and index 1 the
            // isopenthirdpay route.
            BottomMenu.show(this, new String[]{"支付宝","微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()){
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())){
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningSubmit(day_num,"alipay_mode");
                                break;
                            case 1:
                                showLoadingDialog(true, ErrandSignDriverActivity.this);
                                helper.isopenthirdpay();
                                break;
                        }
                    }else {
                        switch (index) {
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningMonthSubmit("1","alipay_mode");
                                break;
                            case 1:
                                showLoadingDialog(true, ErrandSignDriverActivity.this);
                                helper.isopenthirdpay();
                                break;
                        }
                    }

                }
            });
        }else if (alipay&&!wexinpay&&1!=is_true) {//支付宝
            // Single-entry menus only ever report index 0, so each switch has one case.
            BottomMenu.show(this, new String[]{"支付宝"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()){
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())){
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningSubmit(day_num,"alipay_mode");
                                break;
                        }
                    }else {
                        switch (index){
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningMonthSubmit("1","alipay_mode");
                                break;
                        }
                    }

                }
            });
        }else  if (wexinpay&&!alipay&&1!=is_true){//微信
            // With only wexinpay on, both paths go to isopenthirdpay; the day path still checks
            // the days label first.
            BottomMenu.show(this, new String[]{ "微信"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()){
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())){
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0:
                                showLoadingDialog(true, ErrandSignDriverActivity.this);
                                helper.isopenthirdpay();
                                break;
                        }
                    }else {
                        switch (index){
                            case 0:
                                showLoadingDialog(true, ErrandSignDriverActivity.this);
                                helper.isopenthirdpay();
                                break;
                        }
                    }
                }
            });
        }else if (!wexinpay&&!alipay&&1==is_true){//余额
            // Balance-only menu: both paths submit wallet_mode, whose reply completes signing
            // without any SDK call.
            BottomMenu.show(this, new String[]{"余额支付"}, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    if (day_charge.isChecked()){
                        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())){
                            ToastUtil.show("请选择签约天数或输入签约天数");
                            return;
                        }
                        switch (index) {
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningSubmit(day_num,"wallet_mode"); //发起支付
                                break;
                        }
                    }else {
                        switch (index){
                            case 0:
                                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                                helper.legworkSigningMonthSubmit("1","wallet_mode");
                                break;
                        }
                    }
                }
            });
        }
    }



    @Override
    public void onSuccess(String url, String result) {
        // The base handler runs first. Each if block below is tested in turn rather than as
        // else-if, so a URL containing more than one of the substrings would run every matching
        // block.
        super.onSuccess(url, result);
        // Month mode is entered only here, on a reply. data is read as a string and shown as the
        // monthly fee, the days row is hidden, and both radios are set explicitly because the
        // click listener left day checked.
        if (url.contains("getSigningLegworkMonthMoney")){
            try {

                month_charge.setChecked(true);
                day_charge.setChecked(false);
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                sign_expire_money_month.setVisibility(View.VISIBLE);
                sign_expire_money.setVisibility(View.GONE);
                sign_expire_money_month.setText("平台服务管理费：" + data + "元");
                day_view.setVisibility(View.INVISIBLE);
                month_view.setVisibility(View.VISIBLE);
                sign_day.setVisibility(View.GONE);
                sign_day_view.setVisibility(View.GONE);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Reply to the wexinpay route. When data.open_third_pay is "1", a parameter map goes to
        // launchThirdPay: type "0" plus day_num in day mode, type "1" without days in month mode.
        // Any other value submits through helper with wexinpay_mode, and that reply returns
        // through the submit branch below.
        if (url.contains("isopenthirdpay")){//是否允许开三方支付
            try {
                JSONObject jsonObject = new JSONObject(result);
                if ("1".equals(jsonObject.getJSONObject("data").getString("open_third_pay"))){
                    if (day_charge.isChecked()){
                        Map<String,String>params = new HashMap<>();
                        params.put("type","0");
                        params.put("day_num",day_num);
                        params.put("pay_channel","wexinpay_mode");
                        launchThirdPay("https://api.example/signing/legworkSigningSubmit", params);
                    }else {
                        Map<String,String>params = new HashMap<>();
                        params.put("type","1");
                        params.put("pay_channel","wexinpay_mode");
                        launchThirdPay("https://api.example/signing/legworkSigningMonthSubmit", params);
                    }
                }else {
                    showWaitDialog("加载中...", true, this);
                    if (day_charge.isChecked()){
                        helper.legworkSigningSubmit(day_num,"wexinpay_mode");
                    }else {
                        helper.legworkSigningMonthSubmit("1","wexinpay_mode");
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // getInt reads data.is_true; a missing object or key throws JSONException, which is
        // caught, so the previous value (initially 1) stays.
        if (url.contains("blanceSigningSub")){//是否用余额签约骑手
            try {
                JSONObject jsonObject = new JSONObject(result);
                is_true = jsonObject.getJSONObject("data").getInt("is_true");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // alipay is assigned before wexinpay is read, so a reply whose wexinpay is missing or not
        // a boolean updates alipay alone.
        if (url.contains("is_weixnpay_alipay")){//判断对应支付渠道是否开启接口
            try {
                JSONObject jsonObject = new JSONObject(result);
                alipay = jsonObject.getJSONObject("data").getBoolean("alipay");
                wexinpay = jsonObject.getJSONObject("data").getBoolean("wexinpay");


            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Handles both day and month submit replies. data is a JSON string that is parsed a second
        // time, and pay_mode chooses the flow. For alipay_mode, a parameter holding both braces is
        // parsed as JSON and its appPayRequest goes to payWithAlipay; otherwise the whole string
        // is an order string for payWithOrderInfo. A pay_mode matching none of the three cases
        // does nothing.
        if (url.contains("legworkSigningSubmit")||url.contains("legworkSigningMonthSubmit")){//签约骑手
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                JSONObject dataJson = new JSONObject(data);
                String pay_mode = dataJson.getString("pay_mode");
                switch (pay_mode) {
                    case "alipay_mode":
                        String parameter = dataJson.getString("parameter");
                        if (parameter.contains("{")&&parameter.contains("}")){
                            JSONObject jsonObject1 = new JSONObject(parameter);
                            String appPayRequest = jsonObject1.getString("appPayRequest");
                            payWithAlipay(appPayRequest);
                        } else {
                            payWithOrderInfo(parameter);
                        }
                        break;

                    case "wexinpay_mode":
                        // wexinpay_mode expects parameter as an object. Keys are read as written,
                        // all lower case except paySign, and package is passed on as the ext
                        // argument.
                        JSONObject json = dataJson.getJSONObject("parameter");
                        String appId = json.getString("appid");
                        String timeStamp = json.getString("timestamp");
                        String nonceStr = json.getString("noncestr");
                        String packageStr = json.getString("package");
                        String partnerId = json.getString("partnerid");
                        String prepayId = json.getString("prepayid");
                        String paySign = json.getString("paySign");
                        //微信支付，拿到返回的参数调试支付
                        payWithWechatParams(appId, timeStamp, nonceStr, packageStr, partnerId, prepayId, paySign);
                        break;
                    case "wallet_mode":
                        //余额支付后，需要调用onSignSuccess()方法
                        onSignSuccess();
                        break;
                }
            }catch (JSONException e){
                e.printStackTrace();

            }
        }

        // Price reply for a typed day count. total_price fills the daily fee label, and when days
        // is non-empty sign_day becomes the days text that the menu's empty check reads. Example:
        // input 30 with total_price 90 shows 30 days and a fee of 90. With empty days the label
        // keeps its previous text.
        if (url.contains("legworkSigningPrice")){//签约骑手
            try {
                JSONObject jsonObject = new JSONObject(result);
                String data = jsonObject.getString("data");
                JSONObject jsonObject1 = new JSONObject(data);
                String total_price = jsonObject1.getString("total_price");
                if (!CommonUtil.isEmpty(days)){
                    sign_day.setText("签约天数："+days+"天");
                }
                sign_expire_money.setText("平台服务管理费："+total_price+"元");
            }catch (JSONException e){
                e.printStackTrace();

            }
        }
        // The wallet reply is parsed with gson into JsonWallet. A null data object leaves the
        // balance label untouched; otherwise the balance passes through CommonUtil.orEmpty before
        // display.
        if (url.contains("getDriverWallet")) {
            JsonWallet.DataBean walletInfo = gson.fromJson(result, JsonWallet.class).getData();
            if (walletInfo != null) {
                signMoney.setText("账户余额："+CommonUtil.orEmpty(walletInfo.getBalance()) + "元");
            }
        }
        if (url.contains("getDriverPoints")) {
            JsonDriverPoints.DataBean pointsData = gson.fromJson(result, JsonDriverPoints.class).getData();
            // This is the last branch, so these early returns only skip the expiry label; a
            // missing data object or end time leaves it as it was.
            if (pointsData == null) {
                return;
            }
            JsonDriverPoints.DataBean.LegworkSigningEndTimeBean endTime = pointsData.getLegworkSigningEndTime();
            if (endTime == null) {
                return;
            }
            signExpireTime.setText("签约到期时间："+endTime.getYmd());
        }
    }
    /**
     * Repeats only the wallet and points calls from initView. The pay-option calls are not run again.
     */
    @Override
    public void onReload() {
        super.onReload();
        helper.getDriverWallet();
        helper.getDriverPoints();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches registerEventBus in onCreate, so the destroyed screen stops receiving
        // EventMessage posts.
        unregisterEventBus(this);
    }

    /**
     * Finishes on record_success, including the one this screen posts in onSignSuccess; other
     * message types are ignored.
     */
    @Subscribe
    public void request(EventMessage message) {
        if ("record_success".equals(message.getType())) {
            finish();
        }
    }

    /**
     * 输入签约天数
     */
    public final void showSignDaysInput(){
        // The hint shows the current days label, or a zero-days hint when it is empty, and the
        // input type is limited to the number class.
        InputDialog inputDialog = InputDialog.build(this);
        if (CommonUtil.isEmpty(sign_day.getText().toString().trim())){
            inputDialog.setHintText("续约天数：0天");
        }else {
            inputDialog.setHintText(sign_day.getText().toString());
        }
        inputDialog.setInputInfo(new InputInfo().setInputType(InputType.TYPE_CLASS_NUMBER));
        inputDialog.setTitle("提示");
        inputDialog.setMessage("请输入签约天数");
        inputDialog.setOkButton("确定");
        inputDialog.setCancelButton("取消");
        inputDialog.setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                // Both fields take the raw string, even an empty one; the price request turns it
                // into the label and fee. Until that reply arrives, day_num already holds the new
                // value while the label still shows the old one.
                days = inputStr;
                day_num = inputStr;
                showWaitDialog("加载中...", true, ErrandSignDriverActivity.this);
                helper.legworkSigningPrice(inputStr);
                return false;//false关闭对话框，true不关闭
            }
        });
        inputDialog.show();
    }

    /**
     * 发起微信支付
     *
     * @param appId     应用标识
     * @param timeStamp 时间戳
     * @param nonceStr  随机串
     * @param ext       扩展字段
     * @param partnerId 合作商id
     * @param prepayId  预支付id
     * @param sign      签名
     */
    public final void payWithWechatParams(String appId, String timeStamp, String nonceStr, String ext,
                                     String partnerId, String prepayId, String sign) {
        // WXPay is obtained through getInstance, unlike AliPay, which payWithOrderInfo constructs
        // for each payment.
        WXPay payParams = WXPay.getInstance();

        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setTimestamp(timeStamp);
        info.setSign(sign);
        info.setPrepayId(prepayId);
        info.setPartnerid(partnerId);
        info.setAppid(appId);
        info.setNonceStr(nonceStr);
        // ext carries the package value read from the submit reply's parameter object.
        info.setPackageValue(ext);

        // As in the order-string flow, only success() reaches onSignSuccess and closes the screen;
        // failed and cancel just toast.
        EasyPay.pay(payParams, this, info, new IPayCallback() {
            @Override
            public void success() {
                //微信支付成功后，需要调用onSignSuccess()方法
                onSignSuccess();
            }
            @Override
            public void failed(int resultCode, String message) {
                ToastUtil.show("支付失败");
            }
            @Override
            public void cancel() {
                ToastUtil.show("支付取消");
            }
        });
    }
}
