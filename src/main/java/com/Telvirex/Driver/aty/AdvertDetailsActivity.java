/*
 * Shows advert details in an AgentWeb view placed inside urlView. initViews reads the advert
 * extras. When adver_val is "0" it asks DriverApiClient for the details by code, and onSuccess
 * loads the returned HTML content; any other non-empty value loads banner_url or the link URL
 * directly. Web lifecycle calls are forwarded from onPause, onResume and onDestroy. Leaving
 * through back or page_back goes through goBackToEntry, which reopens login or the main screen
 * unless a banner URL was passed.
 */
package com.Telvirex.Driver.aty;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonAdverDetails;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.just.agentweb.AgentWeb;

@Route(path = "/adver/AdvertDetailsAty")
public class AdvertDetailsActivity extends BaseNoTitleActivity {
    @BindView(R.id.url_view)
    public LinearLayout urlView;

    public String adverVal;
    public String adverCode;
    public String bannerUrl;
    public String adverLinkUrl;
    public AgentWeb agentWeb;

    /**
     * Prefixed to server content so pages fit the device width without zoom and images never
     * exceed the view width.
     */
    public String headHtml = "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0,user-scalable=no'> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advert_details;
    }


    @Override
    public void initViews() {
        adverVal = getIntent().getStringExtra("adver_val");
        adverCode = getIntent().getStringExtra("adver_code");
        adverLinkUrl = getIntent().getStringExtra("adver_link_url");
        bannerUrl = getIntent().getStringExtra("banner_url");
        // helper is inherited; it must exist before getAdvertDetails is called below.
        helper = new DriverApiClient(this, this);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(urlView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .get();

        // Pages are always fetched fresh, and the web view may not read local files.
        agentWeb.getWebCreator().getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(false);


        // "0" means the content is fetched by code; otherwise a URL is shown
        if (!CommonUtil.isEmpty(adverVal)) {
            if ("0".equals(adverVal)) {
                showWaitDialog("加载中...", true, this);
                helper.getAdvertDetails(adverCode);
            } else {
                // banner_url takes precedence over the link URL when both are present.
                if (!CommonUtil.isEmpty(bannerUrl)) {
                    agentWeb.getWebCreator().getWebView().loadUrl(bannerUrl);
                } else {
                    agentWeb.getWebCreator().getWebView().loadUrl(adverLinkUrl);
                }

            }
        }
    }

    public final void goBackToEntry() {
        // With a banner URL the screen just finishes back to its caller. Otherwise the next screen
        // is opened explicitly, since AdvertActivity finishes itself when it opens this one; the
        // choice depends on whether a token is stored.
        if (!CommonUtil.isEmpty(bannerUrl)) {
            return;
        } else {
            String token = PrefsUtil.getString(this, "token");
            if (CommonUtil.isEmpty(token)) {
                ARouter.getInstance().build("/login/LoginAty").navigation();
            } else {
                ARouter.getInstance().build("/app/MainAty").navigation();
            }
        }
    }

    @Override
    public void onSuccess(String hint, String result) {
        super.onSuccess(hint, result);

        JsonAdverDetails bean = gson.fromJson(result, JsonAdverDetails.class);
        JsonAdverDetails.DataBean dataBean = bean.getData();
        // A reply without data leaves the page blank.
        if (dataBean == null) {
            return;
        }
        String contentStr = dataBean.getContent();
        if (!CommonUtil.isEmpty(contentStr)) {
            // agentWeb is null after onDestroy, so a reply that arrives late is ignored.
            if (agentWeb != null) {
                // With a null base URL, relative links in the content have no base to resolve
                // against; headHtml is prepended for sizing.
                agentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, headHtml + contentStr
                        , "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            // Cleared so later key events and lifecycle calls skip the web view.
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (agentWeb != null) {
                // handleKeyEvent returns true when the web view went back in its own history; the
                // screen is left only when it cannot.
                if (agentWeb.handleKeyEvent(keyCode, event)) {
                    return true;
                } else {
                    goBackToEntry();
                    finish();
                }
            }
        }

        return super.onKeyDown(keyCode, event);

    }

    @OnClick({R.id.page_back})
    public void onViewClicked() {
        goBackToEntry();
        finish();
    }
}
