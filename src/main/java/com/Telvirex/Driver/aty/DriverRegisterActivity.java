/*
 * Runs the first step of driver sign-up: the user enters a phone number, a verification code, a
 * password typed twice and a city, and the screen checks these locally before calling the
 * DriverApiClient helper. The code button sends a message request once checkPhone passes, and a
 * countdown starts on its success. The next button runs checkRegisterInput, shows a wait dialog
 * and requests the registration status; that response opens DriverRegister2Activity with the
 * entered values. onSuccess dispatches on the method name, and onActivityResult fills the city
 * from a returned result. Both validators show at most one error label and hide the other four.
 */
package com.Telvirex.Driver.aty;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.api.DriverApiClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ===============Description===============
 * <p>
 * 注册司机
 */
public class DriverRegisterActivity extends BaseActivity {

    /**
     * DriverRegisterActivity_ViewBinding writes these fields directly, so they cannot be private;
     * they are null until binding and again after its unbind.
     */
    @BindView(R.id.phone_edit)
    public EditText phone_edit;
    @BindView(R.id.get_verification_tv)
    public TextView get_verification_tv;
    @BindView(R.id.phone_error_tv)
    public TextView phone_error_tv;
    @BindView(R.id.verify_code_edit)
    public EditText verify_code_edit;
    @BindView(R.id.verify_error_tv)
    public TextView verify_error_tv;
    @BindView(R.id.password_edit)
    public EditText password_edit;
    @BindView(R.id.eyes)
    public ImageView eyes;
    @BindView(R.id.password_error_tv)
    public TextView password_error_tv;
    @BindView(R.id.confirm_password_edit)
    public EditText confirm_password_edit;
    @BindView(R.id.confirm_eyes)
    public ImageView confirm_eyes;
    @BindView(R.id.confirm_password_error_tv)
    public TextView confirm_password_error_tv;

    @BindView(R.id.select_city_tv)
    public TextView select_city_tv;
    @BindView(R.id.select_city_ll)
    public LinearLayout select_city_ll;
    @BindView(R.id.select_city_error_tv)
    public TextView select_city_error_tv;

    /**
     * These hold the masking state of each password box; both start false, which is the masked
     * state, and each click on the matching eye icon flips the flag along with the icon and the
     * input type.
     */
    public boolean passwordVisible = false;
    public boolean confirmPasswordVisible = false;

    public DriverRegisterActivity() {
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_driver_register;
    }

    /**
     * The city text is prefilled from the value stored under "city_provice" when CommonUtil.isEmpty returns false
     * for it. Otherwise only a prompt is shown and the city text keeps its layout value, which
     * checkRegisterInput tests later.
     */
    @Override
    public void initView() {
        titleView.setText("注册司机");
        // Both requests in onViewClicked go through helper, so it must be set here before any
        // click reaches them; onSuccess branches on names matching those helper calls.
        helper = new DriverApiClient(this, this);
        if (!CommonUtil.isEmpty(PrefsUtil.getString(this, "city_provice"))) {
            select_city_tv.setText(PrefsUtil.getString(this, "city_provice"));
        } else {
            ToastUtil.show("未获取到定位请选择区域");
        }
    }

    /**
     * Checks only the phone, before a code is requested: the trimmed text is checked first for
     * emptiness and then for format. A failure shows phone_error_tv with its message and hides the
     * other four labels, while success hides all five.
     */
    public final boolean checkPhone() {
        if (CommonUtil.isEmpty(phone_edit.getText().toString().trim())) {
            phone_error_tv.setVisibility(View.VISIBLE);
            confirm_password_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.GONE);
            phone_error_tv.setText("手机号不能为空");
            return false;
        }

        if (!CommonUtil.isPhoneNumber(phone_edit.getText().toString().trim())) {
            phone_error_tv.setVisibility(View.VISIBLE);
            confirm_password_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.GONE);
            phone_error_tv.setText("请输入正确的手机号");
            return false;
        }

        phone_error_tv.setVisibility(View.GONE);
        confirm_password_error_tv.setVisibility(View.GONE);
        password_error_tv.setVisibility(View.GONE);
        select_city_error_tv.setVisibility(View.GONE);
        verify_error_tv.setVisibility(View.GONE);
        return true;
    }

    /**
     * The checks run in a fixed order and the first failure wins, showing only that field's label:
     * phone empty, phone format, code empty, code length, password empty, password length,
     * confirmation match, city empty. For example, a valid phone with the code "12345" stops at
     * the code-length check even if the passwords differ.
     */
    public final boolean checkRegisterInput() {

        if (CommonUtil.isEmpty(phone_edit.getText().toString().trim())) {
            phone_error_tv.setVisibility(View.VISIBLE);
            confirm_password_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.GONE);
            phone_error_tv.setText("手机号不能为空");
            return false;
        }

        if (!CommonUtil.isPhoneNumber(phone_edit.getText().toString().trim())) {
            phone_error_tv.setVisibility(View.VISIBLE);
            confirm_password_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.GONE);
            phone_error_tv.setText("请输入正确的手机号");
            return false;
        }

        if (CommonUtil.isEmpty(verify_code_edit.getText().toString().trim())) {
            phone_error_tv.setVisibility(View.GONE);
            confirm_password_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.VISIBLE);
            verify_error_tv.setText("验证码不能为空");
            return false;
        }

        // Only a lower bound applies: a trimmed code of 5 characters fails, and 6 or more passes.
        if (verify_code_edit.getText().toString().trim().length() < 6) {
            phone_error_tv.setVisibility(View.GONE);
            confirm_password_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.VISIBLE);
            verify_error_tv.setText("请输入正确验证码");
            return false;
        }

        if (CommonUtil.isEmpty(password_edit.getText().toString().trim())) {
            phone_error_tv.setVisibility(View.GONE);
            confirm_password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.VISIBLE);
            password_error_tv.setText("密码不能为空");
            return false;
        }

        // Only the minimum of 6 trimmed characters is enforced here, so a password of any greater
        // length passes this step.
        if (password_edit.getText().toString().trim().length() < 6) {
            phone_error_tv.setVisibility(View.GONE);
            confirm_password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.VISIBLE);
            password_error_tv.setText("请设置6~20位密码");
            return false;
        }

        // Both sides are trimmed before comparing, so "abc123" and "abc123 " count as equal.
        // Because the confirmation must equal the password, the earlier password checks cover it
        // too.
        if (!confirm_password_edit.getText().toString().trim().equals(password_edit.getText().toString().trim())) {
            phone_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.GONE);
            confirm_password_error_tv.setVisibility(View.VISIBLE);
            confirm_password_error_tv.setText("两次密码输入不一致,请重新输入");
            return false;
        }

        // The city text is not trimmed here. It may come from saved preferences, from a getCityTag
        // response or from an activity result.
        if (CommonUtil.isEmpty(select_city_tv.getText().toString())) {
            phone_error_tv.setVisibility(View.GONE);
            verify_error_tv.setVisibility(View.GONE);
            password_error_tv.setVisibility(View.GONE);
            confirm_password_error_tv.setVisibility(View.GONE);
            select_city_error_tv.setVisibility(View.VISIBLE);
            select_city_error_tv.setText("未获取到当前城市");
            return false;
        }

        phone_error_tv.setVisibility(View.GONE);
        verify_error_tv.setVisibility(View.GONE);
        password_error_tv.setVisibility(View.GONE);
        confirm_password_error_tv.setVisibility(View.GONE);
        select_city_error_tv.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onSuccess(String methodName, String response) {
        super.onSuccess(methodName, response);
        if (methodName.contains("registSendMsg")) {
            ToastUtil.show("发送成功");
            CommonUtil.startCountDown(get_verification_tv, 60000L, 10L, "重新获取");
        }
        // The extras are read from the input fields when this response arrives, not when the
        // request was sent.
        if (methodName.contains("getRegisterStatus")) {
            dismissTipDialog();
            Intent intent = new Intent(DriverRegisterActivity.this, DriverRegister2Activity.class);
            intent.putExtra("phone", phone_edit.getText().toString().trim());
            intent.putExtra("v_code", verify_code_edit.getText().toString().trim());
            intent.putExtra("pwd", password_edit.getText().toString().trim());
            intent.putExtra("c_pwd", confirm_password_edit.getText().toString().trim());
            startActivity(intent);
        }
        // The response must hold a "data" value that parses as a JSON object with "name" and
        // "city_tag". If any of these is missing, getString throws and the exception is only
        // printed; since name is read first, nothing is then stored or shown.
        if (methodName.contains("getCityTag")) {
            try {
                JSONObject obj = new JSONObject(response);
                String data = obj.getString("data");
                JSONObject data2 = new JSONObject(data);
                String name = data2.getString("name");
                String city_tag = data2.getString("city_tag");

                // city_tag is saved before the name is handled, so it is kept even when the name
                // yields nothing to show.
                if (!CommonUtil.isEmpty(city_tag))
                    PrefsUtil.putString(this, "city_tag", city_tag);

                if (!CommonUtil.isEmpty(name)) {
                    // Only the last "/"-separated part is shown: "A/B/C" shows "C", and a name
                    // without "/" is shown as is. A name of "/" alone splits to an empty array,
                    // which the length check skips.
                    String[] c = name.split("/");
                    if (c.length != 0) {
                        select_city_tv.setText(c[c.length - 1]);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, whatever its codes.
        if (data == null) {
            return;
        }

        // requestCode is not checked, so any result with code 0 and data sets the city text to its
        // "currentCity" extra.
        if (resultCode == 0) {
            // 地址选择结果要展示.
            String currentCity = data.getStringExtra("currentCity");
            select_city_tv.setText(currentCity);
        }
    }

    /**
     * One handler serves four ids, and each action runs only when isFastClick() returns false.
     */
    @OnClick({
            R.id.next_step_tv,
            R.id.get_verification_tv,
            R.id.eyes,
            R.id.confirm_eyes
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verification_tv: //点击获取验证码
                if (!isFastClick()) {
                    if (checkPhone()) {
                        // The countdown on the button is not started here; it starts in onSuccess
                        // when the registSendMsg response comes back.
                        helper.registSendMsg(phone_edit.getText().toString().trim(), "register_phone_driver_new");
                    }
                }
                break;
            case R.id.next_step_tv: //点击下一步
                if (!isFastClick()) {
                    if (checkRegisterInput()) {
                        // This wait dialog is dismissed in the getRegisterStatus branch of
                        // onSuccess.
                        showWaitDialog("加载中", false, this);
                        helper.getRegisterStatus(phone_edit.getText().toString().trim(), verify_code_edit.getText().toString().trim());
                    }
                }
                break;
            case R.id.eyes:
                if (!isFastClick()) {
                    if (passwordVisible) {
                        eyes.setImageResource(R.mipmap.login_eyes_close);
                        password_edit.setInputType(129);//密码不可见
                        passwordVisible = false;
                    } else {
                        password_edit.setInputType(144);//密码可见
                        eyes.setImageResource(R.mipmap.login_eyes_open);
                        passwordVisible = true;
                    }
                    // This runs for both toggle directions and moves the cursor after the last
                    // character of the current text.
                    password_edit.setSelection(password_edit.getText().length());
                }
                break;
            case R.id.confirm_eyes:
                if (!isFastClick()) {
                    if (confirmPasswordVisible) {
                        confirm_eyes.setImageResource(R.mipmap.login_eyes_close);
                        confirm_password_edit.setInputType(129);//密码不可见
                        confirmPasswordVisible = false;
                    } else {
                        confirm_password_edit.setInputType(144);//密码可见
                        confirm_eyes.setImageResource(R.mipmap.login_eyes_open);
                        confirmPasswordVisible = true;
                    }
                    // This does the same for the confirmation box, putting the cursor at the end
                    // after its input type changes.
                    confirm_password_edit.setSelection(confirm_password_edit.getText().length());
                }
                break;
            default:
                break;
        }
    }
}
