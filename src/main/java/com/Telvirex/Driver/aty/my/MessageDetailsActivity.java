/*
 * Shows one message or notice as HTML inside an AgentWeb view. initViews reads the intent extras
 * and builds the web view inside url_view. onCreate then either renders the title and content it
 * was given, or, if only a notice code came, shows a wait dialog and requests that notice;
 * onSuccess parses the reply and renders it. Both paths put htmlHead in front of the content
 * before loading it.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Telvirex.Driver.base.BaseWebActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.just.agentweb.AgentWeb;

import org.json.JSONObject;

/**
 * 功能描述：消息中心详情
 */

@Route(path = "/messagedetails/MessageDetailsAty")
public class MessageDetailsActivity extends BaseWebActivity {

    @BindView(com.Telvirex.Driver.R.id.title)
    public TextView title_txt;

    @BindView(com.Telvirex.Driver.R.id.bbb)
    public LinearLayout url_view;

    public String title = null;
    public String content = null;
    public String noticeCode = null;
    public String noticeType;

    /**
     * Put in front of every body: it fixes the viewport to the device width with zoom turned off,
     * and shrinks images to fit that width.
     */
    public String htmlHead = "<head>"
            + "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0,"
            + "user-scalable=no'> " + "<style>" + "img{max-width: 100%; width:auto; height:auto;}"
            + "</style>" + "</head>";

    @Override
    public int getLayoutId() {
        return com.Telvirex.Driver.R.layout.activity_message_details;
    }

    @Override
    public void initViews() {
        helper = new DriverApiClient(this, this);
        noticeType = getIntent().getStringExtra("noticeType");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        noticeCode = getIntent().getStringExtra("notice_code");
        agentWeb = AgentWeb.with(this).setAgentWebParent(url_view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).closeIndicator().createAgentWeb().ready().get();
        agentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The mixed content setting exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            agentWeb.getWebCreator().getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Only "1", which the message list sends, gives the message title; any other value, or
        // none, gives the notice title.
        if ("1".equals(noticeType)) {
            titleView.setText("消息详情");
        } else {
            titleView.setText("公告详情");
        }
    }

    @Override
    public void onSuccess(String url, String resp) {
        super.onSuccess(url, resp);
        try {
            JSONObject jsonObject = new JSONObject(resp);
            // The notice sits under "data", which is read as a string and parsed again; a missing
            // key throws, and the exception is only printed, so the screen stays as it was.
            String data = jsonObject.getString("data");
            jsonObject = new JSONObject(data);
            // These locals hide the fields of the same name, so the fields keep the values from
            // the intent.
            String title = jsonObject.getString("title");
            String content = jsonObject.getString("content");
            title_txt.setText(title);
            if (!CommonUtil.isEmpty(content) && agentWeb != null) {
                //加载一段HTML代码
                agentWeb.getUrlLoader().loadDataWithBaseURL(null, htmlHead + content, "text/html", "UTF-8",null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses title, content and agentWeb as initViews left them; both strings must be non-empty
        // for the request to be skipped.
        if (!CommonUtil.isEmpty(title) && !CommonUtil.isEmpty(content) && agentWeb != null) {
            title_txt.setText(title);
            //加载一段HTML代码
            agentWeb.getUrlLoader().loadDataWithBaseURL(null, htmlHead + content, "text/html", "UTF-8",null);
        } else if (!CommonUtil.isEmpty(noticeCode)) {
            // The dialog covers the fetch; onSuccess renders the reply's title and content when it
            // arrives.
            showWaitDialog("加载中...",true, this);
            helper.getNoticeDetails(noticeCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
