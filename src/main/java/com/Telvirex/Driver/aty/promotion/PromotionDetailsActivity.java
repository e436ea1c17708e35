/*
 * Shows one promotion's details, found by the promote_code extra. initViews sets up the WebView
 * and requests the details. onSuccess fills the title, the count labels and the reward lines,
 * loads the HTML body into the WebView, and stores the start and end stamps. The go_view button
 * relies on those stamps: it opens the promotion only when the current time in seconds lies
 * between them. The pause, resume and destroy callbacks pass through to the WebView. onDestroy
 * releases it and sets the field to null, which is why other uses check it for null.
 */
package com.Telvirex.Driver.aty.promotion;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonPromoteDetails;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;

/**
 * 司机推广详情
 */

@Route(path = "/promotion/PromotionDetailsAty")
public class PromotionDetailsActivity extends BaseNoTitleActivity {

    @BindView(R.id.promotionTitle)
    public TextView promotionTitle;
    @BindView(R.id.num_txt)
    public TextView num_txt;
    @BindView(R.id.awardCount)
    public TextView awardCount;
    @BindView(R.id.promoteCount)
    public TextView promoteCount;
    @BindView(R.id.activityPoint)
    public TextView activityPoint;
    @BindView(R.id.monitor_point)
    public TextView monitor_point;
    @BindView(R.id.priorityPoint)
    public TextView priorityPoint;
    @BindView(R.id.priorityCoupon)
    public TextView priorityCoupon;
    /**
     * Set to null in onDestroy, so later uses check for null first.
     */
    @BindView(R.id.url_view)
    public WebView urlView;


    /**
     * Read from the intent in initViews and passed on again to the next screen by go_view.
     */
    public String promoteCode;
    /**
     * Start and end stamps, in seconds, kept from the details reply. Each stays null until the
     * reply carries it.
     */
    public String startTime;
    public String endTime;

    // viewport header put in front of the html content
    public String htmlHeader = "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0,user-scalable=no'> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // getStringExtra gives null when the caller passed no promote_code.
        promoteCode = getIntent().getStringExtra("promote_code");
        urlView.setLayerType(View.LAYER_TYPE_NONE, null);
        urlView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        urlView.getSettings().setAllowFileAccess(false);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            urlView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        helper = new DriverApiClient(this, this);
        showWaitDialog("加载中...", true, this);
        // The reply arrives in onSuccess.
        helper.getDriverPromoteConfDetails(promoteCode);

    }

    @Override
    public void onSuccess(String method, String response) {
        super.onSuccess(method, response);
        // A reply with no data returns before any view changes.
        JsonPromoteDetails.DataBean data = gson.fromJson(response, JsonPromoteDetails.class).getData();
        if (data == null)
            return;
        JsonPromoteDetails.DataBean.SynchronizationBean synchronization = null;
        JsonPromoteDetails.DataBean.SynchronizationBean.ActivityPointBean activityPointBean = null;
        JsonPromoteDetails.DataBean.SynchronizationBean.MonitorPointBean monitorPointBean = null;
        JsonPromoteDetails.DataBean.SynchronizationBean.PriorityPointBean priorityPointBean = null;
        JsonPromoteDetails.DataBean.SynchronizationBean.PriorityCouponBean priorityCouponBean = null;
        synchronization = data.getSynchronization();
        // Each reward bean is read only when synchronization exists. A missing bean leaves its
        // text view unchanged below.
        if (synchronization != null) {
            activityPointBean = synchronization.getActivityPoint();
            priorityCouponBean = synchronization.getPriorityCoupon();
            priorityPointBean = synchronization.getPriorityPoint();
            monitorPointBean = synchronization.getMonitorPoint();
        }
        JsonPromoteDetails.DataBean.StartTimeBean startTimeBean = data.getStartTime();
        JsonPromoteDetails.DataBean.EndTimeBean endTimeBean = data.getEndTime();
        // Stamps are overwritten only when present, so a missing one keeps go_view inert.
        if (startTimeBean != null) {
            startTime = startTimeBean.getStamp();
        }
        if (endTimeBean != null) {
            endTime = endTimeBean.getStamp();
        }
        String title = data.getTitle();
        String content = data.getContent();
        String num = data.getNum();
        String award_count = data.getAwardCount();
        String promote_count = data.getPromoteCount();

        promotionTitle.setText(title);
        // The body is loaded only when non-empty, with htmlHeader placed in front and no base URL.
        if(CommonUtil.isEmpty(content)==false){
            if(urlView!=null){
                urlView.loadDataWithBaseURL(null, htmlHeader + content, "text/html", "UTF-8", null);
            }
        }
        num_txt.setText("推广周期:" + num);
        awardCount.setText("奖励次数:" + award_count);
        promoteCount.setText("完成次数:" + promote_count);
        if (null != activityPointBean)
            activityPoint.setText(activityPointBean.getName() + ":" + "+" + activityPointBean.getAmount());
        if (null != priorityCouponBean)
            priorityCoupon.setText(priorityCouponBean.getName() + ":" + "+" + priorityCouponBean.getAmount());
        if (null != priorityPointBean)
            priorityPoint.setText(priorityPointBean.getName() + ":" + "+" + priorityPointBean.getAmount());
        if (null != monitorPointBean)
            monitor_point.setText(monitorPointBean.getName() + ":" + "+" + monitorPointBean.getAmount());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache, destroys the view, then sets the field to null, so later callbacks
        // skip it.
        if (urlView != null) {
            urlView.clearCache(true);
            urlView.destroy();
            urlView=null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (urlView != null) {
            // Passes the activity's pause and resume on to the WebView.
            urlView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (urlView != null) {
            urlView.onResume();
        }
    }

    @OnClick({R.id.back_img, R.id.go_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.go_view:
                // Rapid repeat taps are ignored.
                if (isFastClick())
                    return;
                // Without both stamps the tap does nothing, with no message.
                if (CommonUtil.isEmpty(startTime) || CommonUtil.isEmpty(endTime)) {
                    return;
                }
                // Both values must be decimal seconds within int range, or parseInt throws. With
                // now 1000 and start 1200, the not-started toast shows.
                if (Integer.parseInt(CommonUtil.currentTimeSeconds()) < Integer.parseInt(startTime)) {
                    ToastUtil.show("推广时间还没有开始，请耐心等待");
                    return;
                }
                // With now 1300 and end 1250, the expired toast shows; now equal to either bound
                // passes.
                if (Integer.parseInt(CommonUtil.currentTimeSeconds()) > Integer.parseInt(endTime)) {
                    ToastUtil.show("推广时间已经到期，请积极参与其他推广");
                    return;
                }
                // The promote_code extra is passed on to the next screen.
                ARouter.getInstance().build("/promotion/PromotionGoAty").withString("promote_code", promoteCode).navigation();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Must hold every id the binding looks up, including back_img and go_view.
        return R.layout.act_driver_promotion_details;
    }
}
