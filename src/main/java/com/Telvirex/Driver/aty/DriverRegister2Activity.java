/*
 * Runs the second driver registration step. It collects name, ID number, licence type, licence
 * issue date, a remark and four photos, then submits them together with the phone, password and
 * confirmation passed in from the previous screen. Tapping a photo slot opens a picker menu; the
 * result listeners store the slot number and file path on this activity and start an upload, and
 * onSuccess stores the returned hash and shows the local file in that slot. The licence type list
 * is fetched from the server and shown in a wheel dialog when it arrives; the issue date comes
 * from a local three-wheel dialog. After a successful submit the account data is cleared and the
 * login screen is opened.
 */
package com.Telvirex.Driver.aty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonDriverCardMode;
import com.Telvirex.Driver.json.JsonHashImg;
import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.tellevik.upbc.cashier.helper.LicenceDateUtils;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DriverRegister2Activity extends BaseActivity {

    @BindView(R.id.user_edit)
    public EditText user_edit;
    @BindView(R.id.user_card_edit)
    public EditText user_card_edit;
    @BindView(R.id.driver_licence_time_tv)
    public TextView driver_licence_time_tv;    //驾驶证领取时间选择
    @BindView(R.id.driver_licence_tv)
    public TextView driver_licence_tv;
    @BindView(R.id.scroll_view)
    public NestedScrollView scroll_view;
    @BindView(R.id.remark_edit)
    public EditText remark_edit;
    @BindView(R.id.remark_count_tv)
    public TextView remark_count_tv;
    @BindView(R.id.id_card_true)	// 身份证正面照
    public ImageView id_card_true;
    @BindView(R.id.ic_id_card_false)	// 身份证反面照
    public ImageView ic_id_card_false;
    @BindView(R.id.driver_card_true)	// 手持身份证照
    public ImageView driver_card_true;
    @BindView(R.id.driver_card_false)	// 驾驶证
    public ImageView driver_card_false;

    /**
     * Only one instance of each dialog is kept: opening it again dismisses the previous one first.
     */
    public CustomDialog licenceDateDialog;
    public CustomDialog driverCardDialog;

    public String phoneNumber;
    public String verifyCode;
    public String password;
    public String confirmPassword;
    /**
     * Filled by the licence-type wheel and sent to the server, while driverLicenceType holds the
     * name shown in driver_licence_tv.
     */
    public String driverCardType;		// 驾驶证类型选项
    public String driverLicenceType;
    /**
     * These four fields hold the image hash from the upload response. Each stays null until its
     * upload succeeds, and validateInput requires all four.
     */
    public String frontIdPhotoUrl;			// 身份证正面照url
    public String backIdPhotoUrl;			// 身份证反面照url
    public String driverLicencePhotoUrl;	// 驾驶证 url
    public String handheldIdPhotoUrl;		// 手持身份证照 url
    /**
     * 1 front ID, 2 back ID, 3 handheld ID, 4 licence. The slot is chosen in onViewClicked and
     * copied here by the result listeners right before each upload.
     */
    public int imageType;		// 依据此字段判断是哪种图片上传
    /**
     * Local compressed file of the latest upload, shown in the slot's image view once the upload
     * succeeds.
     */
    public String imagePath;	// 要上传的图片

    /**
     * 驾驶证领取时间
     */
    public String licenceYear = "";
    public String licenceMonth = "";
    /**
     * Day count returned by LicenceDateUtils.getMaxDay for the chosen year and month, kept as a
     * string and parsed to rebuild the day wheel.
     */
    public String maxDayOfMonth = "";
    public String licenceDay = "";

    // Lets the photo result listeners reach the inherited wait dialog
    public static void showWaitDialog(DriverRegister2Activity activity, String text, boolean cancelable,
                                      AppCompatActivity owner) {
        activity.showWaitDialog(text, cancelable, owner);
    }

    // Lets the photo result listeners reach the inherited API client
    public static DriverApiClient getApiClient(DriverRegister2Activity activity) {
        return activity.helper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_driver_register2;
    }

    @Override
    public void initView() {
        titleView.setText("注册司机");
        // The activity is passed in both argument positions. onSuccess below tells responses apart
        // by the request URL.
        helper = new DriverApiClient(this, this);
        // These extras come from the previous step. A missing one stays null and is passed as is
        // to registerDriverSubmit.
        phoneNumber = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("v_code");
        password = getIntent().getStringExtra("pwd");
        confirmPassword = getIntent().getStringExtra("c_pwd");

        /*
         * 输入框禁止点击后自动获取焦点
         * */
        scroll_view.setDescendantFocusability(NestedScrollView.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        // Tapping the scroll area moves focus to the scroll view itself, which takes it away from
        // the edit texts. Returning false leaves the touch unconsumed, so scrolling still works.
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocus();
                return false;
            }
        });

        /*
         * 输入框内容的监听处理
         * */
        remark_edit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // The watcher removes itself before replacing the text, because the replace would
                // otherwise call afterTextChanged again on the same edit.
                remark_edit.removeTextChangedListener(this);
                // The whole content is replaced by its trimmed form, e.g. "  hi " becomes "hi".
                s.replace(0, s.length(), input.trim());
                remark_edit.addTextChangedListener(this);
                // The counter shows the trimmed length against 100; "hi" gives "2/100". Nothing
                // here stops input past 100.
                remark_count_tv.setText(s.toString().trim().length() + "/100");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onSuccess(String url, String data) {
        super.onSuccess(url,data);
        // Responses are told apart by substring matching on the URL, so the order of these checks
        // decides which branch a URL containing more than one of the keys takes.
        if (url.contains("getDriverCardMode")) {
            JsonDriverCardMode mode = gson.fromJson(data, JsonDriverCardMode.class);
            showDriverCardDialog(mode.getData());
        } else if (url.contains("upload")) {
            JsonHashImg imgData = gson.fromJson(data, JsonHashImg.class);
            JsonHashImg.DataBean dataBean = imgData.getData();
            // imageType and imagePath belong to the most recent pick, so they describe this
            // response only if uploads finish one at a time.
            if (imageType == 1) {
                frontIdPhotoUrl = dataBean.getImgHash();
                LoadingChecker.loadImage(this, new File(imagePath), id_card_true);
            } else if (imageType == 2) {
                backIdPhotoUrl = dataBean.getImgHash();
                LoadingChecker.loadImage(this, new File(imagePath), ic_id_card_false);
            } else if (imageType == 3) {
                handheldIdPhotoUrl = dataBean.getImgHash();
                LoadingChecker.loadImage(this, new File(imagePath), driver_card_true);
            } else if (imageType == 4) {
                driverLicencePhotoUrl = dataBean.getImgHash();
                LoadingChecker.loadImage(this, new File(imagePath), driver_card_false);
            }
        } else if (url.contains("registerDriverSubmit")) {
            // FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP reuses an existing login screen and finishes
            // the activities above it, including this one.
            AccountUtils.clear();
            ARouter.getInstance().build("/login/LoginAty")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
        }
    }

    @OnClick({R.id.next_step_tv, R.id.id_card_true, R.id.ic_id_card_false, R.id.driver_card_false,
            R.id.driver_card_true, R.id.driver_licence_tv,R.id.driver_licence_ll,
            R.id.driver_licence_img, R.id.driver_licence_time_ll, R.id.driver_licence_time_img,
            R.id.driver_licence_time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step_tv:
                // Every action except the date picker stops here when isFastClick() returns
                // true.
                if (isFastClick())
                    return;

                // validateInput returns true when something is missing, so the negation submits
                // only when every check passes.
                if (!validateInput()) {
                    showWaitDialog("提交信息", false, this);
                    // Name and ID number are trimmed here. The remark is already trimmed by its
                    // text watcher. The displayed date is converted by LicenceDateUtils.toApiDate
                    // before sending.
                    helper.registerDriverSubmit(phoneNumber, password, confirmPassword,
                            user_edit.getText().toString().trim(),
                            user_card_edit.getText().toString().trim(),
                            driverCardType,
                            LicenceDateUtils.toApiDate(driver_licence_time_tv.getText().toString().trim()),
                            remark_edit.getText().toString(),
                            frontIdPhotoUrl,
                            backIdPhotoUrl,
                            driverLicencePhotoUrl,
                            handheldIdPhotoUrl);
                }
                break;
            // These slot numbers must match the imageType branches in onSuccess: front ID 1, back
            // ID 2, handheld 3, licence 4.
            case R.id.id_card_true:
                if (isFastClick()){
                    return;
                }
                showPhotoPickMenu(1);
                break;
            case R.id.ic_id_card_false:
                if (isFastClick()){
                    return;
                }
                showPhotoPickMenu(2);
                break;
            case R.id.driver_card_false:
                if (isFastClick()){
                    return;
                }
                showPhotoPickMenu(4);
                break;
            case R.id.driver_card_true:
                if (isFastClick()){
                    return;
                }
                showPhotoPickMenu(3);
                break;
            case R.id.driver_licence_tv:
            case R.id.driver_licence_ll:
            case R.id.driver_licence_img:
                if (isFastClick()){
                    return;
                }
                // The dialog is not opened here; it appears when the card-mode response reaches
                // onSuccess.
                helper.getDriverCardMode();
                break;
            case R.id.driver_licence_time_tv:
            case R.id.driver_licence_time_ll:
            case R.id.driver_licence_time_img:
                showLicenceDateDialog();
                break;
        }
    }

    /**
     * Returns true after showing a toast for the first empty field in the order checked: name, ID
     * number, licence type, issue date, then the four photo hashes. It returns false only when all
     * are present, so one tap reports a single problem.
     */
    public final boolean validateInput() {
        if (CommonUtil.isEmpty(user_edit.getText().toString().trim())) {
            ToastUtil.show("真实姓名不能为空");
            return true;
        }
        if (CommonUtil.isEmpty(user_card_edit.getText().toString().trim())) {
            ToastUtil.show("身份证号不能为空");
            return true;
        }
        if (CommonUtil.isEmpty(driver_licence_tv.getText().toString().trim())) {
            ToastUtil.show("驾驶证类型不能为空");
            return true;
        }
        if (CommonUtil.isEmpty(driver_licence_time_tv.getText().toString().trim())) {
            ToastUtil.show("驾驶证领取时间不能为空");
            return true;
        }
        if (CommonUtil.isEmpty(frontIdPhotoUrl)) {
            ToastUtil.show("身份证正面照不能为空");
            return true;
        }
        if (CommonUtil.isEmpty(backIdPhotoUrl)) {
            ToastUtil.show("身份证反面照不能为空");
            return true;
        }
        if (CommonUtil.isEmpty(driverLicencePhotoUrl)) {
            ToastUtil.show("驾驶证不能为空");
            return true;
        }
        if (CommonUtil.isEmpty(handheldIdPhotoUrl)) {
            ToastUtil.show("手持身份证照不能为空");
            return true;
        }

        return false;
    }

    /**
     * 驾驶证种类选择弹窗
     */
    public final void showDriverCardDialog(List<JsonDriverCardMode.DataBean> list) {
        if (list == null){
            return;
        }

        if (driverCardDialog != null) {
            driverCardDialog.doDismiss();
            driverCardDialog = null;
        }

        // DriverCardBindView also stores the first entry on this activity as the default when the
        // dialog binds.
        driverCardDialog = CustomDialog.build(this,
                R.layout.dialog_driver_card,
                new DriverCardBindView(this, list));

        driverCardDialog.setCustomLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        driverCardDialog.setAlign(CustomDialog.ALIGN.BOTTOM);

        driverCardDialog.show();
    }

    /**
     * The menu order matters: PhotoPickMenuListener treats index 0 as gallery and 1 as camera.
     */
    public final void showPhotoPickMenu(int imageType) {
        BottomMenu.show(this, new String[]{"相册", "拍照"}, new PhotoPickMenuListener(this, imageType));
    }

    /**
     * 驾驶证领取时间
     * */
    public final void showLicenceDateDialog() {
        if (licenceDateDialog != null) {
            licenceDateDialog.doDismiss();
            licenceDateDialog = null;
        }
        licenceDateDialog = CustomDialog.build(this,
                R.layout.dialog_wheel_select,
                new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        WheelView year_wheel = v.findViewById(R.id.year_wheel);
                        WheelView month_wheel = v.findViewById(R.id.month_wheel);
                        WheelView day_wheel = v.findViewById(R.id.day_wheel);

                        year_wheel.setCyclic(false);
                        month_wheel.setCyclic(false);
                        day_wheel.setCyclic(false);

                        List<String> years = new ArrayList<>();
                        List<String> months = new ArrayList<>();
                        List<String> days = new ArrayList<>();

                        // Preselects the year equal to LicenceDateUtils.getSelectedYear and stores
                        // it. If no entry matches, licenceYear keeps its previous value, which is
                        // "" on first open.
                        years.addAll(LicenceDateUtils.getYears());
                        for (int i = 0; i < years.size(); i++) {
                            if (years.get(i).equals(LicenceDateUtils.getSelectedYear())) {
                                year_wheel.setCurrentItem(i);
                                licenceYear = years.get(i);
                            }
                        }
                        year_wheel.setAdapter(new ArrayWheelAdapter<>(years));

                        months.addAll(LicenceDateUtils.getMonths());
                        for (int i = 0; i < months.size(); i++) {
                            if (months.get(i).equals(LicenceDateUtils.getSelectedMonth())) {
                                month_wheel.setCurrentItem(i);
                                licenceMonth = months.get(i);
                            }
                        }
                        month_wheel.setAdapter(new ArrayWheelAdapter<>(months));

                        // The first day list comes from getDays. Later year or month changes
                        // replace it with 1 to the month's maximum.
                        days.addAll(LicenceDateUtils.getDays());
                        for (int i = 0; i < days.size(); i++) {
                            if (days.get(i).equals(LicenceDateUtils.getSelectedDay())) {
                                licenceDay = days.get(i);
                                day_wheel.setCurrentItem(i);
                            }
                        }
                        day_wheel.setAdapter(new ArrayWheelAdapter<>(days));


                        year_wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int i) {
                                licenceYear = years.get(i);
                                // getMaxDay must return a number string, since it is parsed with
                                // Integer.parseInt. For example, "29" fills days with "1" through
                                // "29".
                                maxDayOfMonth = LicenceDateUtils.getMaxDay(licenceYear, licenceMonth);
                                days.clear();
                                for (int index = 1; index <= Integer.parseInt(maxDayOfMonth); index++) {
                                    days.add(String.valueOf(index));
                                }
                                // The day wheel is reset to the first position and rebound to the
                                // rebuilt list. licenceDay changes only when the day wheel itself
                                // is moved.
                                day_wheel.setCurrentItem(0);
                                day_wheel.setAdapter(new ArrayWheelAdapter<>(days));
                            }
                        });
                        month_wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int i) {
                                licenceMonth = months.get(i);
                                days.clear();
                                // Uses the stored licenceYear, so the maximum reflects the year
                                // currently on the year wheel.
                                maxDayOfMonth = LicenceDateUtils.getMaxDay(licenceYear, licenceMonth);
                                for (int index = 1; index <= Integer.parseInt(maxDayOfMonth); index++) {
                                    days.add(String.valueOf(index));
                                }
                                day_wheel.setCurrentItem(0);
                                day_wheel.setAdapter(new ArrayWheelAdapter<>(days));

                            }
                        });
                        day_wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int i) {
                                licenceDay = days.get(i);
                            }
                        });

                        ImageView cancel = v.findViewById(R.id.cancel_iv);
                        TextView confirm = v.findViewById(R.id.confirm_tv);

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(View v) {
                                // Joins the three stored strings with dashes. Year 2015, month 3
                                // and day 7 give "2015-3-7". Days are not zero padded, because the
                                // rebuilt list uses String.valueOf.
                                driver_licence_time_tv.setText(licenceYear + "-" + licenceMonth + "-" + licenceDay);
                                dialog.doDismiss();
                            }
                        });
                    }
                });

        licenceDateDialog.setCustomLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        licenceDateDialog.setAlign(CustomDialog.ALIGN.BOTTOM);
        licenceDateDialog.show();
    }
}
