/*
 * Runs the driver login screen and restores any saved phone number and password into the inputs.
 * It keeps the agreement and remember-password checkboxes mirrored in boolean fields. Sign-in runs
 * only after a fixed chain of input checks, and the area label comes either from a location lookup
 * started in onCreate or from a city picker result. Server replies come back through onSuccess,
 * keyed by a function name. A login reply stores the token, saves or clears the credentials, opens
 * the main screen and closes this one. A city reply fills the area label and stores the city tag.
 */
package com.Telvirex.Driver.aty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonLogin;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Other screens reach this screen through the ARouter path below; the driver register route also
 * navigates here.
 */
@Route(path = "/login/LoginAty")
public class LoginActivity extends BaseNoTitleActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * These view fields are assigned by LoginActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.login_phone)
    public EditText loginPhone;
    @BindView(R.id.login_pwd)
    public EditText loginPwd;
    @BindView(R.id.agree_xy)
    public AppCompatCheckBox agreeXy;
    @BindView(R.id.remb_pwd)
    public AppCompatCheckBox rembPwd;
    @BindView(R.id.eyes)
    public ImageView eyes;
    @BindView(R.id.select_city)
    public TextView select_city;


    /**
     * Created in initViews, so it is null before that runs; its replies arrive in onSuccess.
     */
    public DriverApiClient presenter;
    /**
     * Set only from the agree_xy checkbox listener; login is refused while it is false.
     */
    public boolean agreed = false;

    /**
     * Starts true and is then driven by the remb_pwd checkbox; saveLoginInfo reads it after a
     * successful login.
     */
    public boolean rememberPassword = true;

    /**
     * Tracks which state the eye toggle is in, so each tap flips between hidden and shown
     * password.
     */
    public boolean passwordVisible = false;

    public LoginActivity() {
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        presenter = new DriverApiClient(this, this);
        agreeXy.setOnCheckedChangeListener(this);
        rembPwd.setOnCheckedChangeListener(this);
        // With the 11-character cap here and the under-11 check in onViewClicked, a phone number
        // must be exactly 11 characters to pass.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        loginPhone.setFilters(filters);
        // Restores credentials saved by saveLoginInfo; empty values leave the fields as the layout
        // defines them.
        String sp_userPhone = PrefsUtil.getString(this, "sp_userPhone");
        String sp_userPwd = PrefsUtil.getString(this, "sp_userPwd");
        if (!CommonUtil.isEmpty(sp_userPhone)) {
            loginPhone.setText(PrefsUtil.getString(this, "sp_userPhone"));
        }
        if (!CommonUtil.isEmpty(sp_userPwd)) {
            loginPwd.setText(sp_userPwd);
        }

    }

    /**
     * Called only after a successful login, so credentials that failed sign-in are never stored.
     * Values are trimmed the same way as the values sent to userLogin; when remembering is off,
     * both stored keys are removed.
     */
    public final void saveLoginInfo() {
        if (rememberPassword) {
            PrefsUtil.putString(this, "sp_userPhone", loginPhone.getText().toString().trim());
            PrefsUtil.putString(this, "sp_userPwd", loginPwd.getText().toString().trim());
        } else {
            PrefsUtil.remove(this, "sp_userPhone");
            PrefsUtil.remove(this, "sp_userPwd");
        }
    }


    @Override
    public void onSuccess(String function, String result) {
        super.onSuccess(function, result);
        // The match is by substring, not equality, so both branches are tested on every reply.
        if (function.contains("loginSubmit")) {
            // The token is stored before navigation so the main screen can read it, and finish()
            // removes login from the back stack.
            JsonLogin jsonBody = gson.fromJson(result, JsonLogin.class);
            PrefsUtil.putString(this, "token", jsonBody.getData().getAccess_token());
            saveLoginInfo();
            ARouter.getInstance().build("/app/MainAty").navigation();
            finish();
        }
        if (function.contains("getCityTag")) {
            try {
                // The "data" member is read as a string and parsed a second time; a missing key
                // makes getString throw JSONException, which is caught below and leaves the label
                // unchanged.
                JSONObject re = new JSONObject(result);
                String data = re.getString("data");
                JSONObject jsonData = new JSONObject(data);
                String name = jsonData.getString("name");
                String city_tag = jsonData.getString("city_tag");
                if (!CommonUtil.isEmpty(city_tag)) {
                    PrefsUtil.putString(this, "city_tag", city_tag);
                }
                if (!CommonUtil.isEmpty(name)) {
                    // The last path segment is used, e.g. "Prov/City" becomes "City". String.split
                    // drops trailing empty strings, so "/" yields an empty array, which the length
                    // check guards.
                    String[] split = name.split("/");
                    if (split.length != 0) {
                        select_city.setText(split[split.length - 1]);
                        PrefsUtil.putString(this, "city_provice", split[split.length - 1]);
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
        // A null intent, such as when the picker is left without a result, changes nothing.
        if (data == null) {
            return;
        }
        // The label is updated only for result code 0, and the request code is not checked.
        if (resultCode == 0) {
            String currentCity = data.getStringExtra("currentCity");
            select_city.setText(currentCity);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the two checkboxes registered in initViews reach here; any other id is ignored.
        switch (compoundButton.getId()) {
            case R.id.agree_xy:
                if (isChecked) {
                    agreed = true;
                } else {
                    agreed = false;
                }
                break;
            case R.id.remb_pwd:
                if (isChecked) {
                    rememberPassword = true;
                } else {
                    rememberPassword = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses presenter after super.onCreate, so it relies on initViews having already assigned
        // it by then.
        super.onCreate(savedInstanceState);

        // Without a stored location no lookup runs, and the user must pick an area before login
        // can pass.
        if(!CommonUtil.isEmpty(AppState.getInstance().location)){
            showWaitDialog("获取定位中",true,this);
            presenter.getCityTag(AppState.getInstance().location);
        }else{
            ToastUtil.show("未获取到定位请选择区域");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.select_city, R.id.btn_login, R.id.eyes, R.id.agreement, R.id.privacy, R.id.user_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_city:
                if(isFastClick()){
                    return;
                }
                Intent intent = new Intent(this, CityLocationActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_login:
                if (isFastClick()) {
                    return;
                }
                // The checks run in a fixed order and each one returns after its toast, so only
                // the first failure is shown.
                if (!agreed) {
                    ToastUtil.show("请阅读并同意用户协议及隐私政策后登录");
                    return;
                }
                if (loginPhone.getText().toString().trim().length() < 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                // The trimmed password must be 6 to 20 characters; a 5-character or 21-character
                // entry is rejected.
                if (loginPwd.getText().toString().trim().length() < 6 || loginPwd.getText().toString().trim().length() > 20) {
                    ToastUtil.show("请输入正确密码");
                    return;

                }
                // The label still holds the same text as this toast only if neither getCityTag nor
                // the city picker has filled it.
                if ("请选择区域".equals(select_city.getText().toString().trim())) {
                    ToastUtil.show("请选择区域");
                    return;

                }
                // The wait dialog is shown before the request; the successful reply is handled in
                // onSuccess.
                showWaitDialog("登录中", false, this);
                presenter.userLogin(
                        loginPhone.getText().toString().trim(),
                        loginPwd.getText().toString().trim());
                break;
            case R.id.eyes:
                if (isFastClick()) {
                    return;
                }
                if (passwordVisible) {
                    eyes.setImageResource(R.mipmap.login_eyes_close);
                    loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = false;
                } else {
                    loginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    eyes.setImageResource(R.mipmap.login_eyes_open);
                    passwordVisible = true;
                }
                // Places the cursor at the end of the text after the input type change.
                loginPwd.setSelection(loginPwd.getText().length());
                break;
            case R.id.agreement:
                if (isFastClick()) {
                    return;
                }
                // The agreement and privacy links both go to ShareUrlActivity, which reads the
                // "title" and "url" extras.
                String url = "https://h5.app.example/#/pages/register/legal";
                ARouter.getInstance().build("/share/ShareUrl")
                        .withString("title", "用户协议")
                        .withString("url", url)
                        .navigation();
                break;
            case R.id.privacy:
                if (isFastClick()) {
                    return;
                }
                String url_priavcy = "https://h5.app.example/#/pages/register/privacy";
                ARouter.getInstance().build("/share/ShareUrl")
                        .withString("title", "隐私政策")
                        .withString("url", url_priavcy)
                        .navigation();
                break;
            case R.id.user_register:

                // Unlike the other cases, this one opens DriverRegisterActivity without the
                // isFastClick check.
                startActivity(new Intent(this, DriverRegisterActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so this screen stays
        // alive; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
