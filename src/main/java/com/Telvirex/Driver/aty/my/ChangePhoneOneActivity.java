/*
 * First step of changing the phone number: shows the old number after "+86 ", sends an SMS code to
 * it once automatically, and on Next validates the typed code. A "sendMsg" reply starts a
 * countdown on the get-code button, and a "validationOldPhone" reply opens
 * "/chang/ChangePhoneTwo". The countdown is cancelled in onDestroy.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;

@Route(path = "/chang/ChangePhoneOne")
public class ChangePhoneOneActivity extends BaseActivity {

    @BindView(R.id.chang_old_phone)
    public TextView changOldPhone;
    @BindView(R.id.v_code)
    public EditText vCode;
    @BindView(R.id.get_code)
    public TextView getCode;
    @BindView(R.id.send_msg)
    public TextView sendMsg;

    public String oldPhone;

    /**
     * Set by whichever of onCreate or onResume sends the automatic code first, so later resumes
     * send none.
     */
    private boolean autoCodeSent;

    @Override
    public void initView() {
        titleView.setText("验证旧手机号");
        helper = new DriverApiClient(this, this);
        // The "phone" extra is the number the profile screen shows. Without it the row shows just
        // the "+86 " prefix.
        oldPhone = getIntent().getStringExtra("phone");
        changOldPhone.setText("+86 " + oldPhone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_changephone_one;
    }


    @Override
    public void onSuccess(String apiName, String result) {
        super.onSuccess(apiName, result);
        if (apiName.contains("validationOldPhone")) {
            ARouter.getInstance().build("/chang/ChangePhoneTwo").navigation();
        } else if (apiName.contains("sendMsg")) {
            ToastUtil.show("发送成功");
            // 60 * 1000L is 60,000 ms; the get-code view gets the countdown and a new background.
            CommonUtil.startCountDown(getCode, 60 * 1000L, 10L, "重新获取");
            getCode.setBackgroundResource(R.drawable.not_shape);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once initView has filled the row, it holds at least the "+86 " prefix, so this check
        // passes whenever initView has run.
        if (!autoCodeSent && !CommonUtil.isEmpty(changOldPhone.getText().toString().trim())) {//旧手机号不为空时自动发送验证码
            autoCodeSent = true;
            helper.sendMsg(oldPhone, "old_phone_driver");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same check as onResume; the flag lets only one automatic code request go out.
        if (!autoCodeSent && !CommonUtil.isEmpty(changOldPhone.getText().toString().trim())) {//旧手机号不为空时自动发送验证码
            autoCodeSent = true;
            helper.sendMsg(oldPhone, "old_phone_driver");
        }
    }

    @OnClick({R.id.get_code, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // Manual requests do not check autoCodeSent and can be repeated.
                helper.sendMsg(oldPhone, "old_phone_driver");
                break;
            case R.id.next:
                // An empty code stops here with a toast, and no request is sent.
                if (CommonUtil.isEmpty(vCode.getText().toString().trim())) {
                    ToastUtil.show("验证码不能为空");
                } else {
                    helper.validationOldPhone(vCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by a "sendMsg" reply when the screen is destroyed.
        CommonUtil.cancelCountDown();
    }
}
