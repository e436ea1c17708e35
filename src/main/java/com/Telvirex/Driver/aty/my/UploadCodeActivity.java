/*
 * Lets the driver set two payment collection images, one per image view, and shows any already
 * saved. Tapping a view opens a gallery-or-camera menu, and the picked file's compressed path and
 * the view's type are stored on the activity before the file is uploaded. The upload reply's hash
 * is submitted according to that type. A successful submit shows the local file in the view and
 * posts an update event. Back and toolbar navigation either just close the screen or go to the
 * main screen first, depending on an intent extra.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonHashImg;
import com.Telvirex.Driver.json.JsonTokenDetails;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import org.greenrobot.eventbus.EventBus;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.image.ImageEngine;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/upload/uploadAty")
public class UploadCodeActivity extends BaseActivity {
    @BindView(R.id.code_wx)
    ImageView code_wx;
    @BindView(R.id.code_zfb)
    ImageView code_zfb;

    /**
     * Becomes 1 when the screen is opened with extra with_set set to 1. The default 0 makes
     * leaving route to /app/MainAty first.
     */
    private int fromSetup = 0;
    /**
     * Set by the pick listeners: 1 for code_wx, 2 for code_zfb, and -1 before any pick. It is read
     * when the upload and submit replies arrive, so a new pick before they arrive replaces both it
     * and pendingImagePath.
     */
    private int selectedType = -1;
    private String pendingImagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_code;
    }

    @Override
    public void initView() {
        titleView.setText("设置收款码");
        helper = new DriverApiClient(this, this);

        fromSetup = getIntent().getIntExtra("with_set", 0);

        // Any exception while reading saved details or starting a load is caught and dropped. The
        // screen still opens, just without the saved images.
        try {
            JsonTokenDetails.DataBean tokenDetails = getTokenDetails();
            if (tokenDetails != null) {
                // Each image loads only when its entry exists and has a non-empty URL. Otherwise
                // that view keeps its layout default.
                if (tokenDetails.getCollectionImg() != null && !CommonUtil.isEmpty(tokenDetails.getCollectionImg().getUrl())) {
                    LoadingChecker.loadImage(this, tokenDetails.getCollectionImg().getUrl(), code_wx);
                }
                if (tokenDetails.getCollectionImgAl() != null && !CommonUtil.isEmpty(tokenDetails.getCollectionImgAl().getUrl())) {
                    LoadingChecker.loadImage(this, tokenDetails.getCollectionImgAl().getUrl(), code_zfb);
                }
            }
        } catch (Exception e) {

        }

        // Follows the same rule as the back key in onKeyDown, so both ways out behave alike.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == fromSetup) {
                    finish();
                } else {
                    ARouter.getInstance().build("/app/MainAty").navigation();
                    finish();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            if (1 == fromSetup) {
                UploadCodeActivity.this.finish();
            } else {
                ARouter.getInstance().build("/app/MainAty").navigation();
                UploadCodeActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(String msgType, String s) {
        super.onSuccess(msgType, s);
        // Two stages: the upload returns the image hash, then editCollectionImgSubmit (WeChat) or
        // editCollectionAliImgSubmit submits it depending on selectedType. Any value other than 1
        // goes to the Alipay one.
        if (msgType.contains("upload")) {
            // getData() is used without a null check, so the upload reply must carry data with an
            // image hash.
            JsonHashImg jsonHashImg = gson.fromJson(s, JsonHashImg.class);
            String wxUrl = jsonHashImg.getData().getImgHash();
            if (selectedType == 1) {
                //微信
                helper.editCollectionImgSubmit(wxUrl);
            } else {
                helper.editCollectionAliImgSubmit(wxUrl);
                //支付宝
            }
        }
        // The picked image is shown only when the reply code is the string "200" and a path is
        // pending. A missing code key raises JSONException, which is printed and otherwise
        // ignored.
        if (msgType.contains("editCollectionImgSubmit")) {
            //提交成功
            try {
                JSONObject jsonObject = new JSONObject(s);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    if (!CommonUtil.isEmpty(pendingImagePath)) {
                        //展示图片
                        if (selectedType == 1) {
                            LoadingChecker.loadImage(this, new File(this.pendingImagePath), code_wx);
                        } else {
                            LoadingChecker.loadImage(this, new File(this.pendingImagePath), code_zfb);
                        }
                        //触发更新个人信息
                        EventBus.getDefault().post(new EventMessage("user_updata_img"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showPickMenu(int type) {
        // Item order matters: index 0 opens the gallery and index 1 the camera in
        // ImagePickMenuListener.
        String[] items = {"相册", "拍照"};
        BottomMenu.show(this, items, new ImagePickMenuListener(this, type));
    }

    @OnClick({R.id.code_wx, R.id.code_zfb})
    public void onViewClicked(View view) {
        // Maps each view to the type later stored in selectedType: 1 for code_wx, 2 for code_zfb.
        switch (view.getId()) {
            case R.id.code_wx:
                showPickMenu(1);
                break;
            case R.id.code_zfb:
                showPickMenu(2);
                break;
        }
    }

    /**
     * A static nested class that holds the activity explicitly along with the type. Being nested
     * lets it and its result listeners write the activity's private fields.
     */
    private static class ImagePickMenuListener implements OnMenuItemClickListener {
        private final UploadCodeActivity activity;
        private final int type;

        public ImagePickMenuListener(UploadCodeActivity activity, int type) {

            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onClick(String text, int index) {
            switch (index) {
                case 0:
                    // maxSelectNum(1) limits the gallery to one image. compress(true) pairs with
                    // the getCompressPath reads in the result listeners.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(ImageEngine.create())
                            .isAndroidQTransform(true)
                            .compress(true)//是否压缩图片
                            .maxSelectNum(1)//最大可选择图片数量
                            .forResult(new GalleryResultListener(this));
                    break;
                case 1:
                    PictureSelector.create(activity)
                            .openCamera(PictureMimeType.ofImage())
                            .isAndroidQTransform(true)
                            .compress(true)//是否压缩图片
                            .loadImageEngine(ImageEngine.create())
                            .forResult(new CameraResultListener(this));
                    break;
            }
        }

        private static class GalleryResultListener implements OnResultCallbackListener<LocalMedia> {
            private final ImagePickMenuListener menuListener;

            public GalleryResultListener(ImagePickMenuListener menuListener) {

                this.menuListener = menuListener;
            }

            @Override
            public void onResult(List<LocalMedia> result) {
                // Each result sets the pending path and type, shows the wait dialog and starts an
                // upload. With at most one image selectable, this is a single upload.
                for (LocalMedia media : result) {
                    menuListener.activity.pendingImagePath = media.getCompressPath();
                    menuListener.activity.selectedType = menuListener.type;
                    menuListener.activity.showWaitDialog("上传图片...", true, menuListener.activity);
                    menuListener.activity.helper.uploadImage(media.getCompressPath());
                }
            }

            /**
             * Cancelling changes no state and shows no dialog.
             */
            @Override
            public void onCancel() {

            }
        }

        private static class CameraResultListener implements OnResultCallbackListener<LocalMedia> {
            private final ImagePickMenuListener menuListener;

            public CameraResultListener(ImagePickMenuListener menuListener) {

                this.menuListener = menuListener;
            }

            @Override
            public void onResult(List<LocalMedia> result) {
                // Same steps as the gallery listener. Both fields are set before the upload so the
                // replies can read them.
                for (LocalMedia media : result) {
                    menuListener.activity.selectedType = menuListener.type;
                    menuListener.activity.pendingImagePath = media.getCompressPath();
                    menuListener.activity.showWaitDialog("上传图片...", true, menuListener.activity);
                    menuListener.activity.helper.uploadImage(media.getCompressPath());
                }
            }

            @Override
            public void onCancel() {

            }
        }
    }

}
