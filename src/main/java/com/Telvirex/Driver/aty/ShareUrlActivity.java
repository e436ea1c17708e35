/*
 * Displays web content given in the intent extras: raw HTML in "content", a page address in "url",
 * and a screen title in "title". Any non-empty "show" extra reveals a share action that opens a
 * bottom dialog. Each share option in that dialog calls shareInvitation with its own index. The
 * HTML path prefixes the content with a viewport and image-width header so pages fit the screen
 * width.
 */
package com.Telvirex.Driver.aty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseWebActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.UrlBuilder;
import com.tellevik.upbc.cashier.share.ShareHelper;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.just.agentweb.AgentWeb;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * title
 * url
 * content
 */
@Route(path = "/share/ShareUrl")
public class ShareUrlActivity extends BaseWebActivity {

    /**
     * Prepended to the "content" extra so images are no wider than the screen and zooming is off.
     */
    public String html = "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0,user-scalable=no'> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";

    /**
     * Parent layout for the web view in both the HTML path and the url path.
     */
    @BindView(R.id.url_base)
    public LinearLayout urlBase;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_url;
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String content = getIntent().getStringExtra("content");
        String isShare = getIntent().getStringExtra("show");
        // Both content and url are checked separately, so an intent carrying both loads into the
        // same container twice.
        if (content != null && !CommonUtil.isEmpty(content)) {
            AgentWeb.with(this)
                    .setAgentWebParent(
                            urlBase, new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .closeIndicator()
                    .createAgentWeb()
                    .ready()
                    .get()
                    .getUrlLoader()
                    .loadDataWithBaseURL(null, html + content, "text/html", "UTF-8", null);
        }
        if (title != null && !CommonUtil.isEmpty(title)) {
            titleView.setText(CommonUtil.format(title));
        }
        // This path uses the base class's initAgentWeb rather than the local builder above.
        if (url != null && !CommonUtil.isEmpty(url)) {
            initAgentWeb(urlBase, url);
        }
        // Any non-empty "show" value shows the action; a missing or empty one hides it.
        if (isShare != null && !CommonUtil.isEmpty(isShare)) {
            //显示分享
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) {
                        return;
                    }
                    // The dialog is attached at the bottom, full width, and its buttons are found
                    // by id in custom_share_layout.
                    CustomDialog.show(ShareUrlActivity.this, R.layout.custom_share_layout, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            View weixin = v.findViewById(R.id.ima_weixin_share);
                            weixin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The view with id ima_weixin_share passes index 0 and
                                    // img_frend_share passes 1; the index goes unchanged to
                                    // ShareHelper.share.
                                    shareInvitation(0);
                                }
                            });
                            View friend = v.findViewById(R.id.img_frend_share);
                            friend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shareInvitation(1);
                                }
                            });
                            View cancel = v.findViewById(R.id.cancel_btn);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.doDismiss();
                                }
                            });
                        }
                    }).setAlign(BaseDialog.ALIGN.BOTTOM)
                            .setCustomLayoutParams(new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                            ));
                }
            });
        } else {
            actionView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a fixed invitation link, title, text and the launcher icon bitmap, then shares them
     * with the given index. When isSupported is false, it only shows a toast.
     */
    public final void shareInvitation(int idx) {
        ShareHelper shareHelper = ShareHelper.getInstance(this);
        if (shareHelper.isSupported()) {
            String shareUrl = UrlBuilder.build("https://h5.app.example/#/pages/driverInvitation/driverInvitation-consumer?", "");
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            String shareTitle = "示例出行";
            String shareText = "邀请新人有礼";
            shareHelper.share(shareUrl, shareTitle, bitmap, shareText, idx);
        } else {
            ToastUtils.s(getApplicationContext(), "不支持分享功能");
        }
    }
}
