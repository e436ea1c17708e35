/*
 * Shows the driver's profile and lets the driver fill in fields that are still empty, send a new
 * avatar, or pick a sex while the sex row reads "未知". getData fills the rows from the token
 * details, and row clicks go to onViewClicked, which opens a text dialog, a bottom menu or a
 * read-only notice. Each choice sets one pending value and calls submitInfo, which sends all six
 * pending values through helper. An avatar first goes through uploadImage, and onSuccess submits
 * the hash that comes back. After every reply onSuccess clears the pending values and writes the
 * edited value back to its row; the screen listens on the event bus from onCreate to onDestroy.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.Telvirex.Driver.json.JsonChangeMyInfo;
import com.Telvirex.Driver.json.JsonHashImg;
import com.Telvirex.Driver.json.JsonTokenDetails;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.util.CommonUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.tellevik.upbc.cashier.image.ImageEngine;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/changeMy/ChangeMyAty")
public class ChangeMyActivity extends BaseNoTitleActivity {


    /**
     * Value rows: getData fills them, and onSuccess or setPhone updates them. In onViewClicked,
     * whether a row is empty decides if it can be edited.
     */
    @BindView(R.id.user_phone_number)
    public TextView userPhoneNumber;
    @BindView(R.id.user_name_number)
    public TextView userNameNumber;
    @BindView(R.id.user_sex_number)
    public TextView userSexNumber;
    @BindView(R.id.user_img_value)
    public ImageView user_img_value;
    @BindView(R.id.city_code_number)
    public TextView cityCodeNumber;
    @BindView(R.id.urgent_name_number)
    public TextView urgentNameNumber;
    @BindView(R.id.urgent_phone_number)
    public TextView urgentPhoneNumber;
    @BindView(R.id.address_number)
    public TextView addressNumber;

    /**
     * Label views, not values; onViewClicked passes their trimmed text to showInputDialog as the
     * prompt hint.
     */
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.urgent_name)
    public TextView urgentName;
    @BindView(R.id.urgent_phone)
    public TextView urgentPhone;
    @BindView(R.id.address)
    public TextView address;

    /**
     * Token details read in getData; showPhotoWay needs this non-null to build the sex options,
     * and it stays null when getTokenDetails returns none.
     */
    public JsonTokenDetails.DataBean userInfo;

    public String isDataCallSuccess;
    /**
     * Pending edits. Each dialog or menu sets one of these before submitInfo sends all six, and
     * reSetValue empties them after every successful reply, so a later request carries only its
     * own change.
     */
    public String name = "";
    public String sex = "";
    public String urgentNameS = "";
    public String urgentPhoneS = "";
    public String addressS = "";
    public String imgV = "";

    @Override
    public int getLayoutId() {
        return R.layout.aty_change_my;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregisterEventBus in onDestroy; setPhone receives "chang_phone" events only
        // between the two calls.
        registerEventBus(this);
    }

    @Override
    public void initViews() {
        // helper must exist before any submit or upload, and its replies come back to this
        // activity's onSuccess.
        helper = new DriverApiClient(this, this);

        getData();
    }


    @Override
    public void onSuccess(String apiName, String result) {
        super.onSuccess(apiName, result);
        // Runs before the branches below, so for an upload the pending fields are already empty
        // when imgV is set, and the follow-up edit request carries only the image hash.
        reSetValue();
        isDataCallSuccess = "true";


        // Avatar upload finished. The returned hash becomes imgV and is submitted at once as the
        // profile image.
        if (apiName.contains("upload")) {
            JsonHashImg returnResult = gson.fromJson(result, JsonHashImg.class);
            imgV = returnResult.getData().getImgHash();
            submitInfo();

        } else if (apiName.contains("editDriverSubmit")) {

            // The reply echoes the edited field. The checks run in the order name, sex, urgent
            // name, urgent phone, address, logo, and only the first one present updates its row
            // before returning; a null data block leaves every row unchanged.
            JsonChangeMyInfo returnResult = gson.fromJson(result, JsonChangeMyInfo.class);
            JsonChangeMyInfo.DataBean myInfo = returnResult.getData();
            if (myInfo == null) {
                return;
            }

            if (!CommonUtil.isEmpty(myInfo.getName())) {//修改姓名了
                userNameNumber.setText(myInfo.getName());
                return;
            }
            if (myInfo.getSex() != null) {
                userSexNumber.setText(myInfo.getSex().getAlias());
                return;
            }
            if (!CommonUtil.isEmpty(myInfo.getUrgentName())) {//紧急联系人姓名
                urgentNameNumber.setText(myInfo.getUrgentName());
                return;
            }
            if (!CommonUtil.isEmpty(myInfo.getUrgentPhone())) {//紧急联系人电话
                urgentPhoneNumber.setText(myInfo.getUrgentPhone());
                return;
            }
            if (!CommonUtil.isEmpty(myInfo.getAddress())) {
                addressNumber.setText(myInfo.getAddress());
                return;
            }
            if (myInfo.getLogoImg() != null) {
                // A logo URL containing "http" is loaded from the network; any other value shows
                // the default avatar drawable.
                if (myInfo.getLogoImg().getUrl().contains("http")) {
                    LoadingChecker.loadImage(this, myInfo.getLogoImg().getUrl(), user_img_value);
                } else {
                    LoadingChecker.loadImage(this, R.drawable.ic_default_avatar, user_img_value);
                }
            }

        }
    }

    /**
     * Called at the start of every onSuccess, whatever the api name, so pending values never carry
     * over into the next request.
     */
    public final void reSetValue() {
        name = "";
        sex = "";
        urgentNameS = "";
        urgentPhoneS = "";
        addressS = "";
        imgV = "";
    }

    /**
     * Writes each value through CommonUtil.orEmpty into its row. The sex, city and logo image
     * objects are read without a null check, so they must be present whenever userInfo is. With no
     * token details, the rows keep their layout text.
     */
    public final void getData() {

        userInfo = getTokenDetails();
        if (userInfo != null) {
            userNameNumber.setText(CommonUtil.orEmpty(userInfo.getName()));
            userSexNumber.setText(CommonUtil.orEmpty(userInfo.getSex().getAlias()));
            userPhoneNumber.setText(CommonUtil.orEmpty(userInfo.getPhone()));
            cityCodeNumber.setText(CommonUtil.orEmpty(userInfo.getCity().getCityCode()));
            urgentNameNumber.setText(CommonUtil.orEmpty(userInfo.getUrgentName()));
            urgentPhoneNumber.setText(CommonUtil.orEmpty(userInfo.getUrgentPhone()));
            addressNumber.setText(CommonUtil.orEmpty(userInfo.getAddress()));
            if (userInfo.getLogoImg().getUrl().contains("http")) {
                LoadingChecker.loadImage(this, userInfo.getLogoImg().getUrl(), user_img_value);
            } else {
                LoadingChecker.loadImage(this, R.drawable.ic_default_avatar, user_img_value);
            }
        }
    }

    /**
     * type 1 shows the sex options from userInfo; any other type shows the two-item avatar source
     * menu.
     */
    public final void showPhotoWay(int type) {
        List<CharSequence> menuList = new ArrayList<>();
        if (type == 1) {
            if (userInfo == null) {
                return;
            }
            // selectArray must hold at least three entries. The tapped menu index picks the same
            // entry, and its getVal, as a string, becomes sex; for example, tapping the second
            // item sends String.valueOf(arrayBeans.get(1).getVal()).
            List<JsonTokenDetails.DataBean.SexBean.SelectArrayBean> arrayBeans = userInfo.getSex().getSelectArray();
            menuList.add(arrayBeans.get(0).getAlias());
            menuList.add(arrayBeans.get(1).getAlias());
            menuList.add(arrayBeans.get(2).getAlias());

            BottomMenu.show(this, menuList, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    switch (index) {
                        case 0:
                            sex = String.valueOf(arrayBeans.get(0).getVal());
                            submitInfo();
                            break;
                        case 1:
                            sex = String.valueOf(arrayBeans.get(1).getVal());
                            submitInfo();
                            break;
                        case 2:
                            sex = String.valueOf(arrayBeans.get(2).getVal());
                            submitInfo();
                            break;
                    }
                }
            });
        } else {
            menuList.add("相册");
            menuList.add("拍照");
            BottomMenu.show(ChangeMyActivity.this, menuList, new OnMenuItemClickListener() {
                @Override
                public void onClick(String s, int i) {
                    switch (i) {
                        case 0:
                            // Gallery pick: images only, compressed, one at most. Each result's
                            // compressed path is uploaded behind a wait dialog, and the upload
                            // reply reaches onSuccess.
                            PictureSelector.create(ChangeMyActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(ImageEngine.create())
                                    .isAndroidQTransform(true)// 适配 Android Q 系统
                                    .compress(true)
                                    .maxSelectNum(1)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            for (LocalMedia index : result) {
                                                showWaitDialog("上传图片...", true, ChangeMyActivity.this);
                                                helper.uploadImage(index.getCompressPath());
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                            break;
                        case 1:
                            // The camera pick takes the same upload path as the gallery; no
                            // maxSelectNum is set here.
                            PictureSelector.create(ChangeMyActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isAndroidQTransform(true)
                                    .compress(true)
                                    .loadImageEngine(ImageEngine.create())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            for (LocalMedia index : result) {
                                                showWaitDialog("上传图片...", true, ChangeMyActivity.this);
                                                helper.uploadImage(index.getCompressPath());
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                            break;
                    }
                }
            });
        }

    }

    /**
     * type picks the length limit: 1 gives 6, 2 gives 4, 3 gives 11 with input type 2 (Android's
     * number class), and anything else gives 25. hint is appended to the prompt.
     */
    public final void showInputDialog(int type, String hint) {
        InputInfo inputInfo;
        int MAX_LENGTH;
        if (type == 1) {
            //昵称最多6个汉字
            inputInfo = new InputInfo();
            MAX_LENGTH = 6;
            inputInfo.setMAX_LENGTH(MAX_LENGTH);
        } else if (type == 2) {
            //最多4个汉字
            inputInfo = new InputInfo();
            MAX_LENGTH = 4;
            inputInfo.setMAX_LENGTH(MAX_LENGTH);
        } else if (type == 3) {
            //手机号最多11个数字
            inputInfo = new InputInfo();
            MAX_LENGTH = 11;
            inputInfo.setMAX_LENGTH(MAX_LENGTH);
            inputInfo.setInputType(2);
        } else {
            inputInfo = new InputInfo();
            MAX_LENGTH = 25;
            inputInfo.setMAX_LENGTH(MAX_LENGTH);
        }
        InputDialog.show(ChangeMyActivity.this,
                "提示", "请输入" + hint, "确定", "取消")
                .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        // The confirmed text goes to the pending field for type: 1 to name, 2 to
                        // urgent contact name, 3 to urgent contact phone, 4 to address. Any other
                        // type stores and submits nothing.
                        switch (type) {
                            case 1:
                                name = inputStr;
                                submitInfo();
                                break;
                            case 2:
                                urgentNameS = inputStr;
                                submitInfo();
                                break;
                            case 3:
                                urgentPhoneS = inputStr;
                                submitInfo();
                                break;
                            case 4:
                                addressS = inputStr;
                                submitInfo();
                                break;
                        }
                        return false;
                    }
                })
                .setInputInfo(inputInfo);

    }

    /**
     * Every branch first asks isFastClick and does nothing when it returns true.
     */
    @OnClick({R.id.city_code, R.id.back, R.id.avatar, R.id.user_phone, R.id.user_name_number, R.id.user_sex, R.id.urgent_name, R.id.urgent_phone, R.id.address_number})
    public void onViewClicked(View view) {
        // Name, urgent name, urgent phone and address open a dialog only while their value row is
        // empty and otherwise show a notice; the city row always shows a notice.
        switch (view.getId()) {
            case R.id.city_code:
                if (isFastClick()) {
                    return;
                }
                MessageDialog.show(this, "提示", "城市不可修改,如需修改请联系客服", "确定");
                break;
            case R.id.back:
                if (isFastClick()) {
                    return;
                }
                // Posts "user_change" before finishing, the same as onKeyDown does for the
                // hardware back key.
                EventBus.getDefault().post(new EventMessage("user_change"));
                finish();
                break;
            case R.id.avatar:
                if (isFastClick()) {
                    return;
                }
                showPhotoWay(2);
                break;
            case R.id.user_phone:
                if (isFastClick()) {
                    return;
                }
                // The change-phone flow opens when the phone row holds a number, and it passes
                // that number on as "phone".
                if (!CommonUtil.isEmpty(userPhoneNumber.getText().toString().trim())) {
                    ARouter.getInstance()
                            .build("/chang/ChangePhoneOne")
                            .withString("phone", userPhoneNumber.getText().toString().trim())
                            .navigation();
                } else {
                    MessageDialog.show(this, "提示", "手机号不可修改,如需修改请联系客服", "确定");
                }
                break;
            case R.id.user_sex:
                if (isFastClick()) {
                    return;
                }
                // The sex menu opens only while the row text is exactly "未知"; any other text gets
                // the notice instead.
                if (!"未知".equals(userSexNumber.getText().toString().trim())) {
                    MessageDialog.show(this, "提示", "性别不可修改,如需修改请联系客服", "确定");
                    return;
                }
                showPhotoWay(1);
                break;
            case R.id.user_name_number:
                if (isFastClick()) {
                    return;
                }
                if (CommonUtil.isEmpty(userNameNumber.getText().toString().trim())) {
                    // The row's label text becomes the dialog hint, after "请输入".
                    showInputDialog(1, userName.getText().toString().trim());
                } else {
                    MessageDialog.show(this, "提示", "昵称不可修改,如需修改请联系客服", "确定");
                }
                break;
            case R.id.urgent_name:
                if (isFastClick()) {
                    return;
                }
                if (CommonUtil.isEmpty(urgentNameNumber.getText().toString().trim())) {
                    showInputDialog(2, urgentName.getText().toString().trim());
                } else {
                    MessageDialog.show(this, "提示", "紧急联系人不可修改,如需修改请联系客服", "确定");
                }
                break;
            case R.id.urgent_phone:
                if (isFastClick()) {
                    return;
                }
                if (CommonUtil.isEmpty(urgentPhoneNumber.getText().toString().trim())) {
                    showInputDialog(3, urgentPhone.getText().toString().trim());
                } else {
                    MessageDialog.show(this, "提示", "紧急联系人电话不可修改,如需修改请联系客服", "确定");
                }
                break;
            case R.id.address_number:
                if (isFastClick()) {
                    return;
                }
                if (CommonUtil.isEmpty(addressNumber.getText().toString().trim())) {
                    showInputDialog(4, address.getText().toString().trim());
                } else {
                    MessageDialog.show(this, "提示", "家庭住址不可修改,如需修改请联系客服", "确定");
                }
                break;
        }
    }

    /**
     * Sends all six pending values in one request; callers set only the one being changed, and the
     * others are empty after reSetValue.
     */
    public final void submitInfo() {//提交修改请求
        helper.editDriverSubmit(name, imgV, sex, urgentNameS, urgentPhoneS, addressS);
    }

    @Subscribe
    public void setPhone(EventMessage message) {
        // Only events of type "chang_phone" change the phone row; the event's value becomes the
        // shown number.
        if ("chang_phone".equals(message.getType())) {
            userPhoneNumber.setText(message.getValue());
        }
    }

    //当前activity销毁时
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: it posts the same event and finishes like the back row, then
        // returns true so the default handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventMessage("user_change"));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
