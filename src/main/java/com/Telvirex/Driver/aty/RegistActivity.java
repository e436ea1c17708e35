/*
 * Shows the registration web page inside the screen and waits for a registration result posted
 * through EventBus. loadWeb sets up the embedded web view, exposes a JavaScript bridge object, and
 * links page load callbacks to a wait dialog. When a successful registration event arrives with an
 * 11-character phone number, a dialog shows the initial password taken from that number and closes
 * the screen on confirm.
 */
package com.Telvirex.Driver.aty;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.UrlBuilder;
import com.tellevik.upbc.cashier.event.RegisterEvent;
import org.greenrobot.eventbus.Subscribe;
import com.tellevik.upbc.cashier.web.AndroidJsInterface;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/regist/RegistAty")
public class RegistActivity extends BaseNoTitleActivity {

    @BindView(R.id.regist_web)
    public LinearLayout regist_web;

    /**
     * Assigned by loadWeb and set to null in onDestroy; the lifecycle callbacks check for null so
     * they do nothing before loading or after destruction.
     */
    public AgentWeb agentWeb;

    /**
     * The web view settings are changed right after go(url) has started loading.
     */
    public final void loadWeb(LinearLayout linearLayout, String url) {
        agentWeb = AgentWeb.with(this).setAgentWebParent(
                linearLayout, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        agentWeb.getWebCreator()
                .getWebView()
                .getSettings()
                .setCacheMode(WebSettings.LOAD_NO_CACHE);
        agentWeb.getWebCreator()
                .getWebView()
                .getSettings()
                .setAllowFileAccess(false);
        // The bridge is registered under the name "android", which page scripts use to reach
        // AndroidJsInterface.
        agentWeb.getJsInterfaceHolder().addJavaObject(
                "android", new AndroidJsInterface(agentWeb, this));
        agentWeb.getJsAccessEntrace().quickCallJs("callByAndroid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .titleBar(statusBarView)
                .statusBarColor(R.color.routing_preference_text_selector_night)
                .keyboardEnable(true)
                .init();
        //加载注册H5页面
        String url_regist = "https://h5.app.example/#/pages/register/register?";
        loadWeb(regist_web, UrlBuilder.build(url_regist, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so registration events reach only a live
        // screen.
        registerEventBus(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the activity's pause and resume on to the web view so it follows the screen's
        // lifecycle.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        unregisterEventBus(this);
    }

    /**
     * Runs on the main thread so it can show a dialog. Only status "1" with an 11-character phone
     * shows anything: substring(5, 11) takes the last six characters, e.g. "12345678901" gives
     * "678901".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegisterEvent event) {
        if (("1").equals(event.getStatus())) {
            //注册成功
            if (event.getPhone() != null && event.getPhone().length() == 11) {
                MessageDialog
                        .show(this, "注册成功",
                                "您的初始密码为:" + event.getPhone().substring(5, 11), "知道拉")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog dialog, View v) {
                                finish();
                                return false;
                            }
                        }).setCancelable(false);
            }
        }

    }

    /**
     * Initialized when the object is built, so it is already set when initViews calls loadWeb.
     * Each page start shows a cancelable wait dialog, and each page finish dismisses it.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            dismissTipDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showWaitDialog("加载中...", true, RegistActivity.this);
        }
    };
}
