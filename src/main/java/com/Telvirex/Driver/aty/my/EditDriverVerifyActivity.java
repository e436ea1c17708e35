/*
 * Screen where a driver edits and resubmits verification data: name, ID number, driving card mode
 * and date, a remark and four photos. onCreate prefills the form from a stored JSON string,
 * TextWatchers copy text edits into string fields, and pickers set the card mode and date. A photo
 * tap opens ImageSourceMenu for slot 1 to 4, and its callback sets imageType and imagePath here
 * before uploading. onSuccess later uses those two fields to store the returned hash and show the
 * local file, and a successful submit sets the shared verify status to "0" and closes the screen.
 */
package com.Telvirex.Driver.aty.my;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonDriverCardMode;
import com.Telvirex.Driver.json.JsonHashImg;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v3.BottomMenu;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other code can open the screen by that string.
 */
@Route(path = "/data/editDriverVerifyDataAty")
public class EditDriverVerifyActivity extends BaseActivity {
    @BindView(R.id.reall_name_edit)
    public AppCompatEditText reallNameEdit;

    /**
     * Kept in step with reallNameEdit by its TextWatcher; it starts empty, so submit sends an
     * empty string if the field is never filled.
     */
    public String realName = "";
    @BindView(R.id.id_card_edit)
    public AppCompatEditText idCardEdit;

    public String idCard = "";
    @BindView(R.id.driving_card_edit)
    public TextView drivingCardEdit;

    /**
     * Unlike the other strings this starts as null and is only set when a mode is picked in
     * showDriverCardModes.
     */
    public String drivingCardName;
    /**
     * The code sent on submit, set from the stored data in onCreate or from the type of the picked
     * mode.
     */
    public String drivingCardCode = "";
    @BindView(R.id.driving_time_edit)
    public TextView drivingTimeEdit;
    @BindView(R.id.remark)
    public EditText remark;
    @BindView(R.id.id_card_true)
    public ImageView idCardTrue;
    @BindView(R.id.ic_id_card_false)
    public ImageView icIdCardFalse;
    @BindView(R.id.ic_hand_id_card)
    public ImageView icHandIdCard;
    @BindView(R.id.drive_licence_iv)
    public ImageView driveLicence;

    public TimePickerView timePicker;

    public String drivingTime="";
    public String remarkText="";
    /**
     * Slot of the image being uploaded, 1 to 4. The default 0 matches no branch in onSuccess, so
     * an upload answer that arrives before any callback sets it stores nothing.
     */
    public int imageType;
    public String imagePath = "";

    /**
     * Hashes returned by image uploads, one per slot, sent with submit as they are.
     */
    public String idCardFrontHash = "";
    public String idCardBackHash = "";
    public String driveLicenceHash = "";
    public String handIdCardHash = "";

    /**
     * The static accessors below let the picker callbacks in this package read and write this
     * activity's state; each setter stores the value and returns it.
     */
    public static String setRealName(EditDriverVerifyActivity activity, String value) {
        activity.realName = value;
        return value;
    }

    public static String setDrivingCardCode(EditDriverVerifyActivity activity, String value) {
        activity.drivingCardCode = value;
        return value;
    }

    public static String setIdCard(EditDriverVerifyActivity activity, String value) {
        activity.idCard = value;
        return value;
    }

    public static String setDrivingTime(EditDriverVerifyActivity activity, String value) {
        activity.drivingTime = value;
        return value;
    }

    public static String setRemarkText(EditDriverVerifyActivity activity, String value) {
        activity.remarkText = value;
        return value;
    }

    /**
     * CameraCallback and GalleryCallback call this and setImagePath before uploading, because
     * onSuccess reads both when the response arrives.
     */
    public static int setImageType(EditDriverVerifyActivity activity, int type) {
        activity.imageType = type;
        return type;
    }

    public static String setImagePath(EditDriverVerifyActivity activity, String path) {
        activity.imagePath = path;
        return path;
    }

    public static void showLoadingFromGallery(EditDriverVerifyActivity activity, String text, boolean cancelable, AppCompatActivity context) {
        activity.showWaitDialog(text, cancelable, context);
    }

    public static DriverApiClient getPresenter(EditDriverVerifyActivity activity) {
        return activity.helper;
    }

    public static void showLoadingFromCamera(EditDriverVerifyActivity activity, String text, boolean cancelable, AppCompatActivity context) {
        activity.showWaitDialog(text, cancelable, context);
    }

    public static DriverApiClient getCameraPresenter(EditDriverVerifyActivity activity) {
        return activity.helper;
    }

    public static String getDrivingCardName(EditDriverVerifyActivity activity) {
        return activity.drivingCardName;
    }

    public static String setDrivingCardName(EditDriverVerifyActivity activity, String value) {
        activity.drivingCardName = value;
        return value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_driver_verify_edit_data;
    }

    @Override
    public void initView() {
        titleView.setText("修改资料");
        // helper sends the card mode, upload and submit requests whose answers onSuccess handles
        // by apiName.
        helper = new DriverApiClient(this, this);

        // afterTextChanged copies the whole text and also fires for setText, so the values
        // onCreate prefills reach realName, idCard and remarkText once these watchers are
        // attached.
        reallNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                realName = editable.toString();
            }
        });


        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idCard = editable.toString();
            }
        });


        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                remarkText = editable.toString();
            }
        });
    }


    @Override
    public void onSuccess(String apiName, String result) {
        super.onSuccess(apiName, result);
        // Responses are told apart by a substring of apiName and the first match wins, so the
        // checks must stay in this order.
        if (apiName.contains("getDriverCardMode")) {
            JsonDriverCardMode data = gson.fromJson(result, JsonDriverCardMode.class);
            // The picker opens only after the modes arrive, and a response with null data shows
            // nothing.
            showDriverCardModes(data.getData());
        } else if (apiName.contains("upload")) {
            JsonHashImg jsonHashImg = gson.fromJson(result, JsonHashImg.class);
            JsonHashImg.DataBean data = jsonHashImg.getData();
            // Slot 1 fills idCardFrontHash and idCardTrue, 2 idCardBackHash and icIdCardFalse, 3
            // handIdCardHash and icHandIdCard, and 4 driveLicenceHash and driveLicence. For
            // example, a tap on ic_hand_id_card passes 3 through the menu and callback, so its
            // hash lands in handIdCardHash.
            if (imageType == 1) {
                idCardFrontHash = data.getImgHash();
                LoadingChecker.loadImage(this, new File(imagePath), idCardTrue);
            } else if (imageType == 2) {
                idCardBackHash = data.getImgHash();
                LoadingChecker.loadImage(this, new File(imagePath), icIdCardFalse);
            } else if (imageType == 3) {
                handIdCardHash = data.getImgHash();
                LoadingChecker.loadImage(this, new File(imagePath), icHandIdCard);
            } else if (imageType == 4) {
                driveLicenceHash = data.getImgHash();
                LoadingChecker.loadImage(this, new File(imagePath), driveLicence);
            }


        } else if (apiName.contains("editDriverVerifySubmit")) {
            ToastUtil.show("修改成功，请等待审核！");
            // Stored on the shared AppState instance before finish, so the value outlives this
            // screen.
            AppState.getInstance().verifyStatus="0";
            finish();
        }
    }

    public final void initTimePicker() {
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats as a four-digit year, two-digit month and two-digit day joined by
                // hyphens; the same string goes to the label and to drivingTime.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                drivingTimeEdit.setText(format.format(date));
                drivingTime = format.format(date);
            }
        });
        // Shows only the year, month and day wheels; hour, minute and second stay hidden, matching
        // the three labels set below.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText("取消");//取消按钮文字
        builder.setSubmitText("确定");//确认按钮文字
        builder.setSubCalSize(14);
        builder.setContentTextSize(14);//滚轮文字大小
        builder.setTitleText("选择时间");//标题文字
        builder.setOutSideCancelable(true);
        builder.isCyclic(true);//循环滚动
        builder.setBgColor(Color.WHITE);

        builder.setTitleColor(Color.BLACK);//标题文字颜色
        builder.setSubmitColor(Color.BLUE);//确定按钮文字颜色
        builder.setCancelColor(Color.BLUE);//取消按钮文字颜色
        builder.setLabel("年", "月", "日", "", "", "");

        builder.setDividerColor(Color.TRANSPARENT);//是否显示分割线
        timePicker = builder.build();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker must exist before any tap on drivingTimeEdit, so it is built ahead of the
        // prefill, which may return early.
        initTimePicker();

        String result = PrefsUtil.getDetail(this.getApplicationContext(), "VERIFY_DE");
        // With nothing stored, the form stays empty and every submitted string keeps its default.
        if (result == null) return;

        JSONObject jo = null;
        try {
            // Any missing key or malformed nested value throws JSONException, which is only
            // printed. Assignments made before the failing key remain and everything after it is
            // skipped; for example, a missing "verify_remarks" leaves all four pictures unloaded.
            jo = new JSONObject(result);
            JSONObject jb = null;

            reallNameEdit.setText(jo.getString("real_name"));
            idCardEdit.setText(jo.getString("id_card"));
            // driver_card_mode, driver_time and the four image entries are JSON objects stored as
            // strings, so each is read as a string and parsed again.
            jb = new JSONObject(jo.getString("driver_card_mode"));
            // The shown card mode and date are also what submit sends until the user picks others.
            // The image hashes keep their defaults.
            drivingCardEdit.setText(jb.getString("alias"));
            drivingCardCode = jb.getString("val");
            jb = new JSONObject(jo.getString("driver_time"));
            drivingTimeEdit.setText(jb.getString("Ymd"));
            drivingTime = jb.getString("Ymd");
            remark.setText(jo.getString("verify_remarks"));

            JSONObject idCardApp = new JSONObject(jo.getString("id_card_portrait"));
            JSONObject idCardBack = new JSONObject(jo.getString("id_card_china"));
            JSONObject driverCard = new JSONObject(jo.getString("driver_card"));
            JSONObject handIdCard = new JSONObject(jo.getString("id_card_hold"));
            // Stored pictures are loaded from their "url" values into the same views that later
            // uploads replace.
            LoadingChecker.loadImage(this, idCardApp.getString("url"), idCardTrue);
            LoadingChecker.loadImage(this, idCardBack.getString("url"), icIdCardFalse);
            LoadingChecker.loadImage(this, handIdCard.getString("url"), icHandIdCard);
            LoadingChecker.loadImage(this, driverCard.getString("url"), driveLicence);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.driving_card_edit, R.id.driving_time_edit, R.id.id_card_true, R.id.ic_id_card_false, R.id.ic_hand_id_card, R.id.drive_licence_iv, R.id.submit})
    public void onViewClicked(View view) {
        // Every action is skipped while isFastClick() returns true.
        switch (view.getId()) {
            // The picker opens from onSuccess once the card mode list comes back, not here.
            case R.id.driving_card_edit:
                if (isFastClick())
                    return;
                helper.getDriverCardMode();
                break;
            case R.id.driving_time_edit:
                if (isFastClick())
                    return;
                timePicker.show();
                break;
            case R.id.id_card_true:
                if (isFastClick())
                    return;
                // The number passed here becomes imageType through the callback and picks the slot
                // in onSuccess.
                showImageSourceMenu(1);
                break;
            case R.id.ic_id_card_false:
                if (isFastClick())
                    return;
                showImageSourceMenu(2);
                break;
            case R.id.ic_hand_id_card://手持身份证
                if (isFastClick())
                    return;
                showImageSourceMenu(3);
                break;
            case R.id.drive_licence_iv://驾驶证
                if (isFastClick())
                    return;
                showImageSourceMenu(4);
                break;
            case R.id.submit:
                if (isFastClick())
                    return;
                // Sends realName, idCard, drivingCardCode, drivingTime, remarkText, then the
                // front, back, licence and hand hashes. The argument order here differs from the
                // slot numbers, where 3 is the hand photo and 4 the licence.
                showWaitDialog("加载中...",true,this);
                helper.editDriverVerifySubmit(realName, idCard, drivingCardCode, drivingTime, remarkText, idCardFrontHash, idCardBackHash, driveLicenceHash, handIdCardHash);
                break;
        }
    }

    public final void showImageSourceMenu(int type) {
        // Menu item 0 is the gallery and 1 the camera, the indexes ImageSourceMenu.onClick
        // switches on; a new menu object for each tap carries the slot type.
        BottomMenu.show(this, new String[]{"相册", "拍照"}, new ImageSourceMenu(this,type));
    }



    public final void showDriverCardModes(List<JsonDriverCardMode.DataBean> driverCardModes) {
        if (driverCardModes == null)
            return;
        // The listener keeps a reference to driverCardModes and uses options1 as an index into it,
        // so that list must be the same one given to setPicker.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                drivingCardName = driverCardModes.get(options1).getName().toString();
                // The mode's type is what submit sends, while its name is only displayed.
                drivingCardCode = driverCardModes.get(options1).getType();
                drivingCardEdit.setText(drivingCardName);
            }
        }).build();
        pvNoLinkOptions.setPicker(driverCardModes, null, null);
        pvNoLinkOptions.show();
    }
}
