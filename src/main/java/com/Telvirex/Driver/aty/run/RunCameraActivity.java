/*
 * Lets the driver photograph up to three goods images for an errand order and then send a
 * legworkReceive message. Tapping a slot opens the camera with that slot's number. Each compressed
 * photo is uploaded, and the returned image hash is submitted with editProductImgSubmit in the
 * position matching the slot. Only after that submit succeeds is the local file shown and its path
 * kept. uploadIndex and currentImagePath carry the slot and file between these asynchronous steps,
 * so they describe only the latest upload. A successful legworkReceive reply sets the order state
 * and returns the three paths to the caller with result code 10097.
 */
package com.Telvirex.Driver.aty.run;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoNetNoTitleActivity;
import com.Telvirex.Driver.json.JsonHashImg;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.image.ImageEngine;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RunCameraActivity extends BaseNoNetNoTitleActivity {


    @BindView(R.id.top_title_layout)
    public RelativeLayout topTitleLayout;
    @BindView(R.id.run_camera_back)
    public ImageView runCameraBack;
    @BindView(R.id.run_camera_title)
    public TextView runCameraTitle;
    @BindView(R.id.upload_image_one)
    public ImageView uploadImageOne;
    @BindView(R.id.upload_image_two)
    public ImageView uploadImageTwo;
    @BindView(R.id.upload_image_three)
    public ImageView uploadImageThree;

    /**
     * Paths of photos whose submit succeeded. imageOnePath must be set before legworkReceive is
     * sent. All three are returned in the result intent, and a slot never filled stays null.
     */
    public String imageOnePath = null;
    public String imageTwoPath = null;
    public String imageThreePath = null;
    /**
     * Path of the photo in the latest upload. The submit handler reads it to show the image in the
     * slot named by uploadIndex.
     */
    public String currentImagePath;

    /**
     * Slot 1, 2 or 3 of the latest camera result, or -1 before any photo. onSuccess treats any
     * value other than 1 or 2 as slot 3.
     */
    public int uploadIndex = -1;


    @Override
    public int getLayoutId() {
        return R.layout.aty_run_camera;
    }

    @Override
    public void initViews() {
        // Colours the status bar view, uses dark status and navigation icons, and turns keyboard
        // adjustment off.
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .statusBarColor(R.color.ns_radio_group_text_color_selector)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
        // This one client carries both the image upload and the later editProductImgSubmit call.
        helper = new DriverApiClient(this, this);
    }

    public final void openCameraForImage(int index){
        // Compression is on, so getCompressPath gives the file that is uploaded and later
        // displayed.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isAndroidQTransform(true)
                .compress(true)
                .loadImageEngine(ImageEngine.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each returned item overwrites uploadIndex and currentImagePath before
                        // its upload starts, so the fields hold the last item when replies arrive.
                        for (LocalMedia media : result) {
                            uploadIndex = index;
                            currentImagePath = media.getCompressPath();
                            showWaitDialog("上传图片...", true, RunCameraActivity.this);
                            helper.uploadImage(media.getCompressPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }



    @Override
    public void onSuccess(String method, String json) {
        super.onSuccess(method, json);
        // After the upload, attach the returned image to the slot that was tapped
        if (method.contains("upload")){
            JsonHashImg jsonHashImg = gson.fromJson(json, JsonHashImg.class);
            // For example, after tapping slot 2, uploadIndex is 2, so the hash is passed as the
            // second image argument and the other two are empty strings.
            String dataBean = jsonHashImg.getData().getImgHash();
            if (uploadIndex == 1){
                helper.editProductImgSubmit(AppState.getInstance().legworkOrderCode, dataBean,"","");
            } else if (uploadIndex == 2){
                helper.editProductImgSubmit(AppState.getInstance().legworkOrderCode, "",dataBean,"");
            } else {
                helper.editProductImgSubmit(AppState.getInstance().legworkOrderCode, "","",dataBean);
            }
        }
        // Only a code of 200 updates a slot. Any other code or a parse failure leaves that slot's
        // previous image and path in place.
        if (method.contains("editProductImgSubmit")){
            try {
                JSONObject jsonObject = new JSONObject(json);
                String code = jsonObject.getString("code");
                if ("200".equals(code)){
                    // An empty path skips the update even when the submit succeeded.
                    if (!CommonUtil.isEmpty(currentImagePath)){
                        if (uploadIndex == 1){
                            imageOnePath = currentImagePath;
                            // Shows the local compressed file in the tapped slot.
                            LoadingChecker.loadImage(this, new File(currentImagePath), uploadImageOne);
                        } else if (uploadIndex == 2){
                            imageTwoPath = currentImagePath;
                            LoadingChecker.loadImage(this, new File(currentImagePath), uploadImageTwo);
                        } else {
                            imageThreePath = currentImagePath;
                            LoadingChecker.loadImage(this, new File(currentImagePath), uploadImageThree);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Paired with unregisterEventBus in onDestroy.
        registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @OnClick({R.id.run_camera_back, R.id.confirm_button, R.id.upload_image_one, R.id.upload_image_two, R.id.upload_image_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.run_camera_back:
                finish();
                break;
            case R.id.upload_image_one:
                openCameraForImage(1);
                break;
            case R.id.upload_image_two:
                openCameraForImage(2);
                break;
            case R.id.upload_image_three:
                openCameraForImage(3);
                break;
            case R.id.driver_goods:

                // isFastClick stops quick repeated taps from sending the socket message twice.
                if (isFastClick()){
                    return;
                }

                // Only the first slot is required; slots two and three may stay empty.
                if (CommonUtil.isEmpty(imageOnePath)){
                    ToastUtil.show("第一张图片为必传项");
                    return;
                }

                // Started before sending; onSocketMessage stops it when legworkReceive succeeds.
                startTimeoutWatch(this, "上传中...");

                Map<String, Object> params = new HashMap<>();
                params.put("ws_mode", "legworkReceive");
                params.put("legwork_order_code", AppState.getInstance().legworkOrderCode);
                // The current latitude, longitude, accuracy and location type name from AppState
                // are sent along with the order code.
                params.put("lat", AppState.getInstance().latitude);
                params.put("lng", AppState.getInstance().longitude);
                params.put("accuracy", AppState.getInstance().accuracy);
                params.put("location_type", CommonUtil.getLocationTypeName(AppState.getInstance().locationType));
                SocketClient.getInstance().send(gson.toJson(params));

                break;
        }
    }


    @Override
    public void onSocketMessage(String method, String status, String resultMsg, String exMsg) {
        super.onSocketMessage(method, status, resultMsg, exMsg);
        // Any other method or status leaves the page open and the timeout watch running.
        if ("legworkReceive".equals(method) && "success".equals(status)){
            // Sets the shared order state to pt_on_way_order before returning to the caller.
            AppState.getInstance().orderState = "pt_on_way_order";
            stopTimeoutWatch();
            Intent intent = new Intent();
            intent.putExtra("img_one", imageOnePath);
            intent.putExtra("img_two", imageTwoPath);
            intent.putExtra("img_three", imageThreePath);
            // The caller receives the img_one, img_two and img_three extras under result code
            // 10097; slots that were never filled are null.
            setResult(10097, intent);
            finish();
        }
    }
}
