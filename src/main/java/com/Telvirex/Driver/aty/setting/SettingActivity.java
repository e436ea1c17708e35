/*
 * Settings screen: three switches save on/off flags in preferences, and a set of entries open
 * other screens by ARouter path or by Intent. initView wires the switches, restores their saved
 * states and shows the app version. It also creates the API helper that the update check and
 * logout both depend on. Requests go out through that helper and come back to onSuccess, which
 * routes them by API name. Logout takes three steps: the click opens a confirm dialog with request
 * code 2, onDialogResult submits the logout, and onSuccess ends the session.
 */
package com.Telvirex.Driver.aty.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.base.BaseApplication;
import com.Telvirex.Driver.json.JsonTokenDetails;
import com.Telvirex.Driver.json.JsonUpdataInfo;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.loc.diagnose.problem.DiagnoseActivity;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.common.HashKeyProvider;
import com.tellevik.upbc.cashier.callback.DialogCallback;
import com.tellevik.upbc.cashier.screen.StatusBarUtil;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.update.LoadingChecker;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.VersionUtil;
import com.suke.widget.SwitchButton;

/**
 * Desc: 设置界面
 */
@Route(path = "/setting/SettingAty")
public class SettingActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener, DialogCallback {

    /**
     * Filled by SettingActivity_ViewBinding during BaseActivity.onCreate, before initView runs,
     * and set back to null by unbind.
     */
    @BindView(R.id.settingVoice)
    public SwitchButton settingVoice;
    @BindView(R.id.settingShake)
    public SwitchButton settingShake;
    @BindView(R.id.setting_check_version)
    public TextView setting_check_version;
    @BindView(R.id.compatibility_shake)
    public SwitchButton compatibility_shake;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        titleView.setText("设置");
        // The update check and the logout submit both use this helper, so those clicks only work
        // once initView has run.
        helper = new DriverApiClient(this, this);
        // Listeners are attached before loadSwitchStates runs, so any callback it triggers only
        // stores back the state it just read.
        settingVoice.setOnCheckedChangeListener(this);
        settingShake.setOnCheckedChangeListener(this);
        compatibility_shake.setOnCheckedChangeListener(this);
        loadSwitchStates();
        // Puts the version name after a fixed prefix, so a version of 1.2.0 is shown as 版本1.2.0.
        setting_check_version.setText("版本"+VersionUtil.getAppVersion(BaseApplication.getInstance().getApplicationContext()));
    }


    /**
     * 三个开关处理事件
     * @param view
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Each switch maps to one preference key. Turning a switch on stores true; turning it off
        // deletes the key instead of storing false.
        switch (view.getId()) {
            case R.id.settingVoice:
                if (isChecked){
                    PrefsUtil.putBoolean(SettingActivity.this,"sp_navigationVoice",true);
                }else {
                    PrefsUtil.remove(SettingActivity.this,"sp_navigationVoice");
                }
                break;

            case R.id.settingShake:
                if (isChecked){
                    PrefsUtil.putBoolean(SettingActivity.this,"sp_vibrator",true);
                }else {
                    PrefsUtil.remove(SettingActivity.this,"sp_vibrator");
                }
                break;
            case R.id.compatibility_shake:
                if (isChecked){
                    PrefsUtil.putBoolean(SettingActivity.this,"sp_compatibility",true);
                }else {
                    PrefsUtil.remove(SettingActivity.this,"sp_compatibility");
                }
                break;


        }
    }

    /**
     * Copies the three stored flags onto the switches, so the screen opens in the state
     * onCheckedChanged last saved.
     */
    public final void loadSwitchStates() {
        boolean shock = PrefsUtil.getBoolean(this, "sp_vibrator");
        if (shock) {
            settingShake.setChecked(true);
        }else {
            settingShake.setChecked(false);
        }
        boolean navigationVoice = PrefsUtil.getBoolean(this, "sp_navigationVoice");
        if (navigationVoice) {
            settingVoice.setChecked(true);
        }else {
            settingVoice.setChecked(false);
        }
        boolean sp_compatibility = PrefsUtil.getBoolean(this, "sp_compatibility");
        if (sp_compatibility){
            compatibility_shake.setChecked(true);
        }else {
            compatibility_shake.setChecked(false);
        }

    }

    @Override
    public void onDialogResult(int requestCode) {
        // Only request code 2 is acted on. That is the code the logout click passes to
        // showConfirmDialog, so a result with any other code is ignored.
        if (requestCode == 2){//确定退出
            showWaitDialog("退出登录中...", false,SettingActivity.this);
            // The server's answer comes back through onSuccess under the name logoutsubmit.
            helper.getLogoutSubmit();
        }
    }

    @Override
    public void onSuccess(String apiName, String data) {
        // The base handling runs first, before any of the branches below.
        super.onSuccess(apiName, data);
        // Names are matched by substring, so one response can enter more than one branch. Logout
        // clears the cached hash key, drops the socket and clears the login info, and finishes every
        // activity before opening the login screen.
        if (apiName.contains("logoutsubmit")){
            HashKeyProvider.getInstance().clear();
            SocketClient.getInstance().disconnect();
            BaseApplication.getInstance().clearLoginInfo();
            AccountUtils.finishAll();
            ARouter.getInstance().build("/login/LoginAty").navigation();
        }
        if (apiName.contains("tokenDetails")){
            JsonTokenDetails bean = gson.fromJson(data, JsonTokenDetails.class);
            JsonTokenDetails.DataBean tokendata = bean.getData();
            // A response with no data block returns at once, so no later branch runs for that
            // response.
            if (tokendata==null)return;
            // Saves the toString() form of the token details under TOKEN_DE, the same name that
            // clearLoginInfo clears at logout.
            PrefsUtil.putTokenDetail(SettingActivity.this,"TOKEN_DE",tokendata.toString());//保存到本地
        }
        if (apiName.contains("getUpdateInfo")) {
            JsonUpdataInfo updataInfo = gson.fromJson(data, JsonUpdataInfo.class);
            JsonUpdataInfo.DataBean updataInfoData = updataInfo.getData();
            if (updataInfoData == null)return;
            String appUrl = updataInfoData.getAppUrl();
            String remarks = updataInfoData.getRemarks();
            // Both version strings must be plain digits once the dots are removed, or parseInt
            // throws. Example: the server sends 121 and the local 1.2.0 becomes 120; 121 > 120, so
            // the dialog opens. If the server sends 120, no dialog opens.
            int appVersion = Integer.parseInt(updataInfoData.getAppVersion());
            int anInt = Integer.parseInt(VersionUtil.getAppVersion(BaseApplication.getInstance().getApplicationContext()).replace(".", ""));
            if (appVersion > anInt) {
                LoadingChecker.showUpdateDialog(appUrl, remarks, true);
            }

        }
    }



    @Override
    public void onReload() {
        // mPresenter is this activity, so a retry from the status view reaches this override,
        // which adds nothing to the empty base method.
        super.onReload();
    }


    //单独对状态栏进行设置
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity.onCreate, so this status bar setup comes after the ImmersionBar
        // settings made there.
        StatusBarUtil.setup(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every entry first calls isFastClick(). When it returns true, the click does nothing.
     */
    @OnClick({R.id.driverOut, R.id.upload, R.id.diagnose, R.id.privacy, R.id.parentOrder, R.id.myBank, R.id.change, R.id.changeMy, R.id.navigationLike, R.id.action, R.id.logout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.driverOut:
                if (isFastClick()){
                    break;
                }
                Intent intent = new Intent(SettingActivity.this, DriverOutActivity.class);
                startActivity(intent);
                break;
            case R.id.upload://信息上传
                if (isFastClick()){
                    break;
                }
                ARouter.getInstance().build("/upload/uploadAty").withInt("with_set", 1).navigation();
                break;
            case R.id.diagnose://诊断
                if (isFastClick()){
                    break;
                }
                Intent intent2 = new Intent(SettingActivity.this, DiagnoseActivity.class);
                startActivity(intent2);
                break;
            case R.id.privacy://隐私政策
                if (isFastClick()){
                    break;
                }
                ARouter.getInstance().build("/share/ShareUrl").withString("title", "隐私政策").withString("url", "https://h5.app.example/#/pages/register/privacy").navigation();
                break;
            case R.id.parentOrder:
                if (isFastClick()){
                    break;
                }
                ARouter.getInstance().build("/parent/ParentOrderAty").navigation();
                break;
            case R.id.myBank://我的银行卡
                if (isFastClick()){
                    break;
                }
                ARouter.getInstance().build("/mybank/MyBankAty").withBoolean("isWalletFlag", false).navigation();
                break;
            case R.id.change:
                if (isFastClick()){
                    break;
                }
                ARouter.getInstance().build("/change/ChangeAty").navigation();
                break;
            case R.id.changeMy://修改个人信息
                if (isFastClick()){
                    break;
                }
                // Starts the screen for a result, so its answer comes back to this activity with
                // request code 105.
                ARouter.getInstance().build("/changeMy/ChangeMyAty").navigation(this,105);
                break;
            case R.id.navigationLike://语音导航偏好
                if (isFastClick()){
                    break;
                }
                ARouter.getInstance().build("/navigationlike/NavigationLikeAty").navigation();
                break;
            case R.id.action://检查更新
                if (isFastClick()){
                    break;
                }
                // The answer is handled in onSuccess under "getUpdateInfo".
                helper.getUpdateInfo();
                break;
            case R.id.logout://退出登录
                if (isFastClick()){
                    break;
                }
                // Request code 2 links the confirm button to onDialogResult. The dialog reports
                // back to this activity through its DialogCallback role.
                showConfirmDialog("确定要退出吗？", "是", "否", this, 2);// 退出登录
                break;
        }

    }


}
