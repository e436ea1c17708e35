/*
 * Shows the driver's verification status. On creation and on reload it requests the verification
 * details through DriverApiClient, and onSuccess turns the reply into a status image, an optional
 * remark and the visibility of a button. The reply is also saved to preferences, and its status
 * value is copied into AppState. The button appears only for statuses other than "0" and "1", and
 * it opens the edit screen for the verification data and closes this one.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonDriverVerifyDetails;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.state.AppState;

/**
 * Registered with ARouter under this path, so other screens can open it by that string.
 */
@Route(path = "/audit/auditSchedule")
public class AuditScheduleActivity extends BaseActivity {
    @BindView(R.id.verify_img)
    public ImageView verifyImg;
    @BindView(R.id.remark)
    public TextView remarkTv;
    @BindView(R.id.fail_btn)
    public Button fail_btn;
    // status images, indexed by the numeric verify status
    public int verifyStateIcons[] = {
            R.mipmap.verify_state_review,
            R.mipmap.verify_state_passed,
            R.mipmap.verify_state_rejected
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit_sche;
    }

    @Override
    public void initView() {
        titleView.setText("审核进度");
        // The client is kept in helper, which onCreate and onReload use to send the details
        // request; this activity is passed as both arguments.
        helper = new DriverApiClient(this, this);
    }

    @Override
    public void onSuccess(String url, String result) {
        super.onSuccess(url, result);
        // Responses are told apart by their URL, and only the verify-details call is handled here.
        if (url.contains("getDriverVerifyDetails")) {
            JsonDriverVerifyDetails details = gson.fromJson(result, JsonDriverVerifyDetails.class);
            JsonDriverVerifyDetails.DataBean data = details.getData();
            // Returns before saving anything when the reply has no data.
            if (data == null) return;
            PrefsUtil.putDriverDetail(this, "VERIFY_DE",data.toString());
            AppState.getInstance().verifyStatus = data.getVerifyStatus().getVal();
            // The status string is parsed to index verifyStateIcons. For example, "2" selects the
            // rejected image and also takes the else branch below, which shows the button and the
            // remark.
            int status = Integer.parseInt(data.getVerifyStatus().getVal());
            String remarkStr = data.getVerifyRemarks();
            if ("1".equals(data.getVerifyStatus().getVal()) || "0".equals(data.getVerifyStatus().getVal())) {
                fail_btn.setVisibility(View.GONE);
            } else {
                fail_btn.setVisibility(View.VISIBLE);
                // An empty remark leaves the view's current text in place.
                if(!CommonUtil.isEmpty(remarkStr)){
                    remarkTv.setText(remarkStr);
                }
            }
            verifyImg.setImageResource(verifyStateIcons[status]);
        }

    }

    @Override
    public void onReload() {
        super.onReload();
        helper.getDriverVerifyDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // helper must be set by the time super.onCreate returns, because the first request is sent
        // right after it.
        helper.getDriverVerifyDetails();
    }

    @OnClick(R.id.fail_btn)
    public void onViewClicked() {
        // Opens the edit screen and closes this one only when isFastClick() returns false.
        if (!isFastClick()) {
            ARouter.getInstance().build("/data/editDriverVerifyDataAty").navigation();
            // finish removes this screen from the back stack, so leaving the edit screen doesn't
            // return here with an outdated status.
            finish();
        }
    }
}
