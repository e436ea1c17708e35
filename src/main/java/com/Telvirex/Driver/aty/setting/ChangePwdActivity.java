/*
 * Lets a driver change the login password in two steps. A confirm tap first trims both fields. It
 * then rejects an empty old password, an empty new one, or a new one outside 6 to 20 characters,
 * and only then opens a confirm dialog tagged 1. When that dialog answers with 1, onDialogResult
 * reads the fields again, shows a wait dialog and sends both values through the client built in
 * initViews; onSuccess then shows a toast and closes the screen. Each eye icon switches its own
 * field between masked and plain text, and a flag tracks each field's state.
 */
package com.Telvirex.Driver.aty.setting;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;

@Route(path = "/change/ChangeAty")
public class ChangePwdActivity extends BaseNoTitleActivity {

    @BindView(R.id.old_pwd)
    public EditText oldPwd;
    @BindView(R.id.new_pwd)
    public EditText newPwd;
    @BindView(R.id.eyes)
    public ImageView eyes;
    @BindView(R.id.old_eyes)
    public ImageView old_eyes;

    /**
     * Each flag mirrors the masking of one field; both start false, so the first tap on an eye
     * shows that field in plain text.
     */
    public boolean newPwdVisible = false;
    public boolean oldPwdVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initViews() {
        // onDialogResult sends through the inherited helper, so it has to be assigned before the
        // confirm dialog can come back with type 1.
        helper = new DriverApiClient(this, this);
    }

    @Override
    public void onDialogResult(int type) {
        if (type == 1) {
            // Both fields are read again when the dialog answers instead of being carried over
            // from the click, and they are not validated a second time.
            String old = oldPwd.getText().toString().trim();
            String newpwd = newPwd.getText().toString().trim();
            showWaitDialog("密码修改中...", true, this);
            helper.editPasswordSubmit(old, newpwd);
        }
    }

    @Override
    public void onSuccess(String url, String s) {
        // The url is not checked, so any success that reaches this screen is taken as the password
        // change and closes the screen.
        super.onSuccess(url, s);
        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.bt_confirm, R.id.eyes, R.id.old_eyes, R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                // This view closes the screen only when isFastClick() returns false; otherwise
                // the click does nothing.
                if (!isFastClick()){
                    finish();
                }
                break;
            case R.id.eyes:
                //点击密码后面的眼睛,切换是否显示密码
                if (newPwdVisible) {
                    eyes.setImageResource(R.mipmap.login_eyes_close);
                    newPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//输入类型为文本密码型(密文)
                    newPwdVisible = false;
                } else {
                    eyes.setImageResource(R.mipmap.login_eyes_open);
                    newPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//输入类型为可见密码型(明文)
                    newPwdVisible = true;
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                newPwd.setSelection(newPwd.getText().length());
                break;
            case R.id.old_eyes:
                if (oldPwdVisible) {
                    old_eyes.setImageResource(R.mipmap.login_eyes_close);
                    oldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//输入类型为文本密码型(密文)
                    oldPwdVisible = false;
                } else {
                    old_eyes.setImageResource(R.mipmap.login_eyes_open);
                    oldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//输入类型为可见密码型(明文)
                    oldPwdVisible = true;
                }
                oldPwd.setSelection(oldPwd.getText().length());
                break;
            case R.id.bt_confirm:
                String old = oldPwd.getText().toString().trim();
                String newpwd = newPwd.getText().toString().trim();
                // Trimming comes first, so spaces at the ends are neither sent nor counted: "
                // abc12  " becomes 5 characters and fails the length test; only the new password's
                // length is checked.
                if (CommonUtil.isEmpty(old)) {
                    ToastUtil.show("旧密码不能为空");
                } else if (CommonUtil.isEmpty(newpwd)) {
                    ToastUtil.show("新密码不能为空");
                } else if (newpwd.length() < 6 || newpwd.length() > 20) {
                    // The login screen takes 6 to 20 characters only, so a new password outside
                    // that range would lock the driver out.
                    ToastUtil.show("请设置6~20位密码");
                } else {
                    // The last argument, 1, is the type that onDialogResult checks before sending
                    // the change.
                    showConfirmDialog("确定修改密码?", "确定", "我在想想", this, 1);
                }
                break;
        }
    }
}
