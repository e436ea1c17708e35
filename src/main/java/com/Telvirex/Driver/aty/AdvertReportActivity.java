/*
 * Hosts an invite page in an AgentWeb view. buildUrl adds city_tag, token and from_ide query
 * parameters to the incoming url, and the activity registers itself as the JavaScript object
 * "android". The page can then call shareFriend, shareFriendCircle or withDrawalToALi, which share
 * an invite link through ShareHelper or open the deposit screen. Lifecycle and key events are
 * passed to AgentWeb, which is nulled on destroy.
 */
package com.Telvirex.Driver.aty;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.base.BaseApplication;
import com.Telvirex.Driver.json.JsRequestBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.util.LogUtil;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.api.UrlBuilder;
import com.tellevik.upbc.cashier.share.ShareHelper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.tools.ToastUtils;

@Route(path = "/adver/AdvertReportAty")
public class AdvertReportActivity extends BaseActivity {

    @BindView(R.id.url_view)
    public LinearLayout urlView;

    public String url;
    public AgentWeb agentWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).init();

        titleView.setText("邀请有礼");
        url = getIntent().getStringExtra("url");

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(urlView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .get();

        // A missing url leaves the web view empty, though the JavaScript bridge is still installed
        // below.
        if (!CommonUtil.isEmpty(url)) {
            agentWeb.getWebCreator().getWebView().loadUrl(buildUrl(url));
            LogUtil.log("mAgentWeb", url);
        }
        agentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // android.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", this);

        // These call page-side functions of the same names, not the Java methods below.
        agentWeb.getJsAccessEntrace().quickCallJs("shareFriendCircle");
        agentWeb.getJsAccessEntrace().quickCallJs("shareFriend");
        agentWeb.getJsAccessEntrace().quickCallJs("withDrawalToALi");

    }



    /**
     * Always appends '?', so baseUrl is expected to carry no query of its own. For example, "base"
     * becomes "base?city_tag=X&token=T&from_ide=android", with X and T taken from preferences as
     * stored.
     */
    public final String buildUrl(String baseUrl) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        String token = PrefsUtil.getString(context, "token");

        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append("?");
        builder.append("city_tag=").append(PrefsUtil.getString(context, "city_tag"));
        builder.append("&token=").append(token);
        builder.append("&from_ide=android");

        return builder.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Every key, not only back, is offered to AgentWeb first; this relies on agentWeb
            // still being set.
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * JavaScript bridge methods run on a WebView background thread rather than the main thread.
     */
    @JavascriptInterface
    public void shareFriend() {

        ShareHelper shareUtil = ShareHelper.getInstance(this);
        if (shareUtil.isSupported()) {
            // Identical to shareFriendCircle except for the final argument, which is 0 here and 1
            // there.
            shareUtil.share(UrlBuilder.build("https://h5.driver.example/#/pages/activity/passeQR?", ""),
                    "邀请新人下单有奖",
                    BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_logo_round),
                    "邀请新人下单每个新人最多奖励邀请者五次，拉新越多奖励越多！",
                    0);
        } else {
            // Devices without share support get a toast instead.
            ToastUtils.s(getApplicationContext(), "不支持分享功能");
        }
    }

    @JavascriptInterface
    public void shareFriendCircle() {

        ShareHelper shareUtil = ShareHelper.getInstance(this);
        if (shareUtil.isSupported()) {
            shareUtil.share(UrlBuilder.build("https://h5.driver.example/#/pages/activity/passeQR?", ""),
                    "邀请新人下单有奖",
                    BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_logo_round),
                    "邀请新人下单每个新人最多奖励邀请者五次，拉新越多奖励越多！",
                    1);
        } else {
            ToastUtils.s(getApplicationContext(), "不支持分享功能");
        }
    }


    /**
     * data is a JSON string parsed into JsRequestBean; its exchange money is passed as
     * walletValue, with mode zfb and isThirdOpen "0". Empty data does nothing.
     */
    @JavascriptInterface
    public void withDrawalToALi(String data) {
        Gson gson = new Gson();
        if (!CommonUtil.isEmpty(data)) {
            JsRequestBean bean = gson.fromJson(data, JsRequestBean.class);
            ARouter.getInstance().build("/deposit/DepositAty")
                    .withString("mode", "zfb")
                    .withString("isThirdOpen", "0")
                    .withString("walletValue", bean.getExchangeMoney())
                    .navigation();
        }
    }


}
