/*
 * Shows the driver's profile page: a header with avatar, name, point balance and signing type,
 * plus wallet, invite and order counts, all filled from server responses. onCreate sends a batch
 * of DriverApiClient requests, and each reply comes back through onSuccess, which picks branches
 * by a substring of the interface name, parses the JSON with gson or org.json and writes into the
 * bound views. Parsed token details and driver points are kept in fields so onResume, the wallet
 * click and the stats dialog can read them. EventBus messages trigger repeat requests, and the
 * click handler opens other screens through ARouter or plain intents.
 */
package com.Telvirex.Driver.aty.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.aty.my.newversion.AllOrderListActivity;
import com.Telvirex.Driver.base.BaseNoNetNoTitleActivity;
import com.Telvirex.Driver.json.JsonAdvertAppoint;
import com.Telvirex.Driver.json.JsonDriverPoints;
import com.Telvirex.Driver.json.JsonInvite;
import com.Telvirex.Driver.json.JsonShowInvite;
import com.Telvirex.Driver.json.JsonTokenDetails;
import com.Telvirex.Driver.json.JsonWallet;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.screen.StatusBarUtil;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/my/MyAty")
public class MyActivity extends BaseNoNetNoTitleActivity {


    @BindView(R.id.my_user_img)
    public ImageView myUserImg;
    @BindView(R.id.driver_type)
    public TextView driver_type;
    @BindView(R.id.my_user_name)
    public TextView myUserName;
    @BindView(R.id.top_rea)
    public RelativeLayout topRea;
    @BindView(R.id.driver_point)
    public TextView driver_point;
    @BindView(R.id.my_invite_number)
    public TextView my_invite_number;
    @BindView(R.id.my_withdraw_deposit)
    public TextView myWithdrawDeposit;
    @BindView(R.id.bonus_aty_deposit)
    public TextView bonus_aty_deposit;
    @BindView(R.id.my_order_number)
    public TextView my_order_number;
    @BindView(R.id.my_star_title)
    public TextView my_star_title;


    /**
     * Holds the "show_dialog" intent extra; only the exact value "showDialog" makes a points
     * response open the stats dialog. Nothing else in this class changes it, so every later points
     * response while the page lives opens the dialog again.
     */
    public String showDialogFlag;

    /**
     * Set by refreshUserInfo from getTokenDetails(); null until that has found data, and it also
     * decides whether showStatsDialog fills its labels.
     */
    public JsonTokenDetails.DataBean tokenDetails;
    /**
     * Last points payload from getDriverPoints, assigned even when null; the wallet click reads it
     * to build its extras.
     */
    public JsonDriverPoints.DataBean driverPoints;
    //活动广告位相关
    public List<JsonAdvertAppoint.DataBean> advertAppoints;
    public CustomDialog customDialog;


    @Override
    public void initViews() {

        ImmersionBar.with(this).init();

        //动态设置顶部边距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topRea.getLayoutParams();
        // Only the top margin is replaced, by the status-bar height. Left, right and bottom keep
        // their layout values.
        params.setMargins(params.leftMargin, StatusBarUtil.getStatusBarHeight(MyActivity.this), params.rightMargin, params.bottomMargin);
        topRea.setLayoutParams(params);
        // Null when the extra is absent, which never equals "showDialog", so no stats dialog is
        // shown then.
        showDialogFlag = getIntent().getStringExtra("show_dialog");
        // helper is only assigned here, while onCreate, loadData and both event handlers call it,
        // so this method must have run before any of them.
        helper = new DriverApiClient(this, this);
        initData();
    }

    public final void initData() {
    }

    /**
     * Redraws avatar, name and point text from getTokenDetails(), and does nothing when that
     * returns null. It runs from onResume and after each token details response.
     */
    public final void refreshUserInfo() {

        tokenDetails = getTokenDetails();
        if (tokenDetails != null) {
            if (tokenDetails.getLogoImg() != null) {
                // Only URLs containing "http" load remotely, so both http and https addresses
                // pass, while a relative path such as "img/a.png" falls back to the default
                // avatar.
                if (tokenDetails.getLogoImg().getUrl().contains("http")) {
                    LoadingChecker.loadCircleImage(this, tokenDetails.getLogoImg().getUrl(), myUserImg);
                } else {
                    LoadingChecker.loadCircleImage(this, R.mipmap.icon_def_user_img, myUserImg);
                }
            } else {
                LoadingChecker.loadCircleImage(this, R.mipmap.icon_def_user_img, myUserImg);
            }
            myUserName.setText(CommonUtil.orEmpty(tokenDetails.getName()));
            // Plain string concatenation, so a monitor point of 80 shows as "80账面分"; the points
            // branch of onSuccess later writes the same format.
            driver_point.setText(tokenDetails.getMonitorPoint() + "账面分");
        }
    }


    /**
     * 显示积分统计弹窗
     */
    public final void showStatsDialog(final String flowersPoint, final String activityPoint,
                                      final String monitorPoint, final String priorityCoupon) {
        (customDialog = CustomDialog.build(this, R.layout.stats_view, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {

                TextView flower_stats_view = v.findViewById(R.id.flower_stats_view);
                TextView real_earn_stats_view = v.findViewById(R.id.real_earn_stats_view);
                TextView monitor_stats_view = v.findViewById(R.id.monitor_stats_view);
                TextView youshuxiu_stats_view = v.findViewById(R.id.youshuxiu_stats_view);
                ImageView closeStatsImg = v.findViewById(R.id.close_stats_img);

                // The labels are filled only once token details exist; before that the layout's
                // own text stays. The numbers shown come from the arguments, not from
                // tokenDetails.
                if (tokenDetails != null) {
                    flower_stats_view.setText("小红花：" + flowersPoint + "个");
                    real_earn_stats_view.setText("活动积分：" + activityPoint + "分");
                    monitor_stats_view.setText("监管分：" + monitorPoint + "分");
                    youshuxiu_stats_view.setText("优享券：" + priorityCoupon + "个");
                }

                closeStatsImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });

            }
        })).setFullScreen(true);
        // The style is set before show() so this display uses it.
        customDialog.setCustomDialogStyleId(R.style.MyDialogMatch);
        customDialog.show();
    }


    @Override
    public void onSuccess(String interFaceName, String response) {
        // The base class handles the response first. Matching below is by substring, so one
        // interface name can run several branches.
        super.onSuccess(interFaceName, response);

        // A return inside any branch ends the whole method, so the branches further down are
        // skipped for that response.
        if (interFaceName.contains("getDriverWallet")) {
            JsonWallet.DataBean dataBean = gson.fromJson(response, JsonWallet.class).getData();
            if (dataBean != null) {
                myWithdrawDeposit.setText(CommonUtil.orEmpty(dataBean.getUnbalanceFrozen()));
                bonus_aty_deposit.setText(CommonUtil.orEmpty(dataBean.getConnect()));
            }
        }

        // Saves the token details text under "TOKEN_DE"; a null data object returns here, skipping
        // everything below.
        if (interFaceName.contains("tokenDetails")) {
            JsonTokenDetails.DataBean tokenDetailsBean = gson.fromJson(response, JsonTokenDetails.class).getData();
            if (tokenDetailsBean == null) {
                return;
            }
            //保存用户信息
            PrefsUtil.putTokenDetail(this, "TOKEN_DE", tokenDetailsBean.toString());
        }

        if (interFaceName.contains("isAttractInvestment")) {
            try {
                JSONObject investmentObject = new JSONObject(response);
                JSONObject dataObject = investmentObject.getJSONObject("data");
                String is_true = dataObject.getString("is_true");
                if ("1".equals(is_true)) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Keeps the advert list; a null or empty list returns early, which also skips every later
        // branch for this response.
        if (interFaceName.contains("getAdvertAppointDetails")) {
            JsonAdvertAppoint advertAppoint = gson.fromJson(response, JsonAdvertAppoint.class);
            advertAppoints = advertAppoint.getData();
            if (advertAppoints == null ||
                    advertAppoints.size() == 0) {
                return;
            }
        }

        if (interFaceName.contains("getDriverPoints")) {
            // If data is null, driverPoints becomes null, so the wallet click falls back to its
            // "0" extras.
            driverPoints = gson.fromJson(response, JsonDriverPoints.class).getData();
            if (driverPoints == null) {
                return;
            }
            // A payload without a signing status returns before anything is saved or shown, though
            // driverPoints still holds it.
            if (driverPoints.getSigningStatus() == null) {
                return;
            }

            //保存优享券和星司机个数
            AppState.getInstance().priorityCoupon = driverPoints.getPriorityCoupon();
            // Both values go into the shared AppState instance, where any code holding it can read
            // them.
            AppState.getInstance().starPoint = driverPoints.getStarPoint();

            my_star_title.setText(CommonUtil.orEmpty(driverPoints.getStarPoint()) + "星司机");
            //账面分
            driver_point.setText(driverPoints.getMonitorPoint() + "账面分");
            //用工形式(0:按天签约,其他:按月签约)
            if ("0".equals(driverPoints.getSigningType())) {
                // Only the exact string "0" gives the by-day label; null or any other value, such
                // as "1", shows the by-month label.
                driver_type.setText("按天签约");
            } else {
                driver_type.setText("按月签约");
            }

            if ("showDialog".equals(showDialogFlag)) {
                //用户界面显示统计数据
                showStatsDialog(driverPoints.getFlowersPoint(), driverPoints.getActivityPoint(),
                        driverPoints.getMonitorPoint(), driverPoints.getPriorityCoupon());
            }

        }

        if (interFaceName.contains("getOrderCountSubmit")) {
            try {
                // For {"data":{"count":5}}, getString("data") returns the object's JSON text,
                // which is parsed again, and getString("count") yields "5". A string-encoded data
                // value parses the same way; a missing key throws JSONException, which is only
                // printed, leaving the old count on screen.
                JSONObject jsonObject = new JSONObject(response);
                String order_data = jsonObject.getString("data");
                JSONObject data = new JSONObject(order_data);
                String order_number = data.getString("count");
                my_order_number.setText(order_number);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Stores the details as above and then calls refreshUserInfo, which redraws the header
        // from getTokenDetails().
        if (interFaceName.contains("tokenDetails")) {
            JsonTokenDetails.DataBean tokenDetailsBean = gson.fromJson(response, JsonTokenDetails.class).getData();
            if (tokenDetailsBean == null) {
                return;
            }

            //保存用户信息
            PrefsUtil.putTokenDetail(this, "TOKEN_DE", tokenDetailsBean.toString());

            refreshUserInfo();
        }


        if (interFaceName.contains("getInviteRewardCount")) {
            // Shows the invite reward count; a null data object ends the method here.
            JsonInvite.DataBean dataBean = gson.fromJson(response, JsonInvite.class).getData();
            if (dataBean == null) {
                return;
            }
            my_invite_number.setText(CommonUtil.orEmpty(dataBean.getNum()));
        }

        if (interFaceName.contains("getInviteOpenStatus")) {
            JsonShowInvite.DataBean dataBean = gson.fromJson(response, JsonShowInvite.class).getData();
            if (dataBean == null) {
                return;
            }
        }


    }

    /**
     * Makes the same helper calls as onCreate except getInviteOpenStatus and getTokenDetails, and
     * shows no wait dialog.
     */
    @Override
    public void loadData() {
        super.loadData();

        //刷新页面数据
        helper.getDriverWallet();
        helper.getAdvertAppointDetails("driver_mine_bottom");
        helper.getOrderCountSubmit();
        helper.getDriverPoints();
        helper.getInviteRewardCount();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregisterEventBus in onDestroy, so both @Subscribe methods receive events
        // for the whole life of the page.
        registerEventBus(this);
        // The wait dialog covers the seven requests below; unlike loadData, this path also asks
        // for invite status and token details.
        showWaitDialog("加载中...", true, this);
        //请求页面数据
        helper.getDriverWallet();
        helper.getInviteOpenStatus();
        helper.getAdvertAppointDetails("driver_mine_bottom");
        helper.getOrderCountSubmit();
        helper.getDriverPoints();
        helper.getInviteRewardCount();
        helper.getTokenDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        // Runs on each return to the page and redraws the header from stored token details without
        // a helper request.
        super.onResume();

        //刷新用户信息
        refreshUserInfo();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.bonus_aty_wallet, R.id.my_user_img, R.id.my_user_name,
            R.id.my_wallet, R.id.my_order_more_rea, R.id.my_active,
            R.id.my_evaluate, R.id.my_gift_rea, R.id.my_event_rea, R.id.my_message_rea,
            R.id.my_back_img, R.id.setting_img, R.id.my_advert_report})
    public void onViewClicked(View view) {
        // Every target except my_active does nothing while isFastClick() returns true.
        switch (view.getId()) {
            case R.id.my_back_img://返回
            {
                if (!isFastClick()) {
                    finish();
                }
                break;
            }
            case R.id.bonus_aty_wallet://活动奖金
            {
                if (!isFastClick()) {
                    startActivity(new Intent(this, ActivityBonusActivity.class));
                }
                break;
            }
            case R.id.my_user_img://用户头像
            case R.id.my_user_name://用户昵称
            {
                if (!isFastClick()) {
                    ARouter.getInstance().build("/changeMy/ChangeMyAty").navigation();
                }
                break;
            }
            case R.id.my_wallet://钱包
            {
                if (!isFastClick()) {
                    // Passes the two points fields only when both are present; before the first
                    // points response, or if either is null, both extras are "0". The key "yellwo"
                    // is used as written, so the wallet screen must read that same spelling.
                    if (driverPoints != null && driverPoints.getDriverInsuranceAlarmYellow() != null && driverPoints.getDriverInsurance() != null) {
                        ARouter.getInstance().build("/wallet/WalletAty")
                                .withString("yellwo", driverPoints.getDriverInsuranceAlarmYellow())
                                .withString("driver_insurance", driverPoints.getDriverInsurance())
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/wallet/WalletAty")
                                .withString("yellwo", "0")
                                .withString("driver_insurance", "0")
                                .navigation();
                    }
                }
                break;
            }
            case R.id.my_order_more_rea://全部订单
            {
                if (!isFastClick()) {
                    startActivity(new Intent(this, AllOrderListActivity.class));
                }
                break;
            }
            case R.id.my_active://活动中心
                ToastUtil.show("当前功能暂未开放");
                break;
            case R.id.my_advert_report:
            {
                if (!isFastClick()) {
                    ARouter.getInstance().build("/adver/AdvertReportAty")
                            .withString("url", "https://h5.driver.example/#/pages/activity/ShareP")
                            .navigation();
                }
                break;
            }
            case R.id.my_evaluate://评价
            {
                if (!isFastClick()) {
                    ARouter.getInstance().build("/evaluate/EvaluateAty").navigation();
                }
                break;
            }
            case R.id.my_gift_rea://排行榜
            {
                if (!isFastClick()) {
                    ARouter.getInstance().build("/order/RankingAty").navigation();
                }
                break;
            }
            case R.id.my_event_rea://订单统计
            {
                if (!isFastClick()) {
                    ARouter.getInstance().build("/order/OrderStatisticsAty").navigation();
                }
                break;
            }
            case R.id.my_message_rea://我的消息
            {
                if (!isFastClick()) {
                    ARouter.getInstance().build("/notice/NoticeAty").navigation();
                }
                break;
            }
            case R.id.setting_img://设置
            {
                if (!isFastClick()) {
                    ARouter.getInstance().build("/setting/SettingAty").navigation();
                }
                break;
            }
        }
    }

    /**
     * 侦听器
     */
    @Subscribe
    public void request(EventMessage event) {
        // Takes the same event type as updataCode, so each event reaches both handlers. Each one
        // compares getType() only against its own keys.
        if ("record_success".equals(event.getType())) {
            //重新刷新数据
            helper.getDriverWallet();
            // Plain @Subscribe uses EventBus's POSTING mode, so these calls run on the posting
            // thread. A points reload may reopen the stats dialog when showDialogFlag is
            // "showDialog".
            helper.getDriverPoints();
            helper.getInviteRewardCount();
        }
        // The token details reply then saves the data and calls refreshUserInfo.
        if ("user_change".equals(event.getType())) {
            //修改用户信息成功,更新用户信息
            helper.getTokenDetails();
        }
    }

    /**
     * 更新用户数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataCode(EventMessage eventMessage) {
        // Runs on the main thread; a new avatar reloads token details the same way a "user_change"
        // event does.
        if ("user_updata_img".equals(eventMessage.getType())) {
            helper.getTokenDetails();
        }
    }

    /**
     * 获取页面持有的用户信息
     */
    public static JsonTokenDetails.DataBean tokenDetailsOf(MyActivity activity) {
        // Returns the field as is, null until refreshUserInfo has found token details.
        return activity.tokenDetails;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my;
    }

}
