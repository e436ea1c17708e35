/*
 * Collects a driver's identity and licence details plus four photos, and submits them for
 * verification. Tapping a photo slot opens a gallery-or-camera menu tagged with slot 1 to 4. The
 * chosen image is uploaded, and onSuccess stores the returned hash in that slot's field and shows
 * the local file in its ImageView. The licence type comes from a picker filled by
 * getDriverCardMode, and the date from a year-month-day picker built in onCreate. Submit runs
 * validateInput, then sends the text fields, cardTypeCode and the four hashes; success sets
 * verifyStatus to "0" and closes the screen.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonDriverCardMode;
import com.Telvirex.Driver.json.JsonHashImg;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.kongzue.dialog.v3.BottomMenu;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/data/AddDriverVerifyDataAty")
public class AddDriverVerifyActivity extends BaseActivity {
	/**
	 * These four hold the hashes returned by uploads, not local paths. Each stays null until its
	 * slot's upload succeeds, and validateInput requires all four.
	 */
	public String idCardFrontUrl;
	public String idCardBackUrl;
	public String driveLicenceUrl;//驾驶证照片
	public String handIdCardUrl;//手持身份证

	//真实姓名
	@BindView(R.id.reall_name_edit)
	public AppCompatEditText reallNameEdit;

	//身份证号
	@BindView(R.id.id_card_edit)
	public AppCompatEditText idCardEdit;

	//驾驶证类型
	@BindView(R.id.driving_card_edit)
	public TextView drivingCardEdit;

	//驾驶证领取时间
	@BindView(R.id.driving_time_edit)
	public TextView drivingTimeEdit;

	//备注信息
	@BindView(R.id.remark)
	public EditText remark;

	@BindView(R.id.id_card_true)
	public ImageView idCardTrue;

	//身份证反面照片
	@BindView(R.id.ic_id_card_false)
	public ImageView icIdCardFalse;

	//手持身份证
	@BindView(R.id.ic_hand_id_card)
	public ImageView icHandIdCard;

	//驾驶证照片
	@BindView(R.id.drive_licence)
	public ImageView driveLicence;

	/**
	 * Built once in onCreate and shown on each tap of the date field.
	 */
	public TimePickerView timePicker;

	/**
	 * Set by the photo result listeners just before an upload, together with pickIndex. Only the
	 * latest pick is kept, and onSuccess reads both to tell which slot a reply belongs to.
	 */
	public String imagePath;

	/**
	 * Slot number: 1 front of ID, 2 back of ID, 3 hand-held ID, 4 licence photo.
	 */
	public int pickIndex;

	/**
	 * The name is shown in drivingCardEdit, while the type code is what submit sends.
	 */
	public String cardTypeName;
	public String cardTypeCode;

	@Override
	public int getLayoutId() {
		return R.layout.activity_add_driver_verify;
	}

	@Override
	public void initView() {
		titleView.setText("完善资料");

		helper = new DriverApiClient(this, this);
	}

	@Override
	public void onSuccess(String apiName, String dataStr) {
		super.onSuccess(apiName, dataStr);
		// Replies are routed by a substring of the API name, checked in this order.
		if (apiName.contains("getDriverCardMode")) {
			JsonDriverCardMode jsonCardMode = gson.fromJson(dataStr, JsonDriverCardMode.class);
			showDriverCardPicker(jsonCardMode.getData());
		} else if (apiName.contains("upload")) {
			JsonHashImg jsonHashImg = gson.fromJson(dataStr, JsonHashImg.class);
			JsonHashImg.DataBean dataBean = jsonHashImg.getData();

			// A pickIndex outside 1 to 4 leaves the returned hash unused.
			if (pickIndex == 1) {
				idCardFrontUrl = dataBean.getImgHash();
				LoadingChecker.loadImage(this, new File(imagePath), idCardTrue);
			} else if (pickIndex == 2) {
				idCardBackUrl = dataBean.getImgHash();
				LoadingChecker.loadImage(this, new File(imagePath), icIdCardFalse);
			} else if (pickIndex == 3) {
				handIdCardUrl = dataBean.getImgHash();
				LoadingChecker.loadImage(this, new File(imagePath), icHandIdCard);
			} else if (pickIndex == 4) {
				driveLicenceUrl = dataBean.getImgHash();
				LoadingChecker.loadImage(this, new File(imagePath), driveLicence);
			}
		} else if (apiName.contains("addDriverVerifySubmit")) {
			ToastUtil.show("提交成功，请等待审核！");
			// Updates the app-wide verifyStatus before closing.
			AppState.getInstance().verifyStatus = "0";
			finish();
		}
	}

	//验证提交信息，有空项时返回true
	public final boolean validateInput() {

		// Checks stop at the first empty value, so only one message is shown; with a name but no
		// ID number, the user sees only the ID-number toast. Text fields are trimmed, so blanks
		// count as empty.
		if (CommonUtil.isEmpty(reallNameEdit.getText().toString().trim())) {
			ToastUtil.show("真实姓名不能为空");
			return true;
		} else if (CommonUtil.isEmpty(idCardEdit.getText().toString().trim())) {
			ToastUtil.show("身份证号不能为空");
			return true;
		} else if (CommonUtil.isEmpty(drivingCardEdit.getText().toString().trim())) {
			ToastUtil.show("驾驶证类型不能为空");
			return true;
		} else if (CommonUtil.isEmpty(drivingTimeEdit.getText().toString().trim())) {
			ToastUtil.show("驾驶证领取时间不能为空");
			return true;
		} else if (CommonUtil.isEmpty(idCardFrontUrl)) {
			ToastUtil.show("身份证正面照不能为空");
			return true;
		} else if (CommonUtil.isEmpty(idCardBackUrl)) {
			ToastUtil.show("身份证反面照不能为空");
			return true;
		} else if (CommonUtil.isEmpty(driveLicenceUrl)) {
			ToastUtil.show("驾驶证不能为空");
			return true;
		} else if (CommonUtil.isEmpty(handIdCardUrl)) {
			ToastUtil.show("手持身份证照不能为空");
			return true;
		}
		return false;
	}

	//初始化日期
	public final void initDatePicker() {
		TimePickerBuilder timeBuilder = new TimePickerBuilder(AddDriverVerifyActivity.this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// Dates are written as a four-digit year, month and day joined by hyphens.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				String job_start_time = formatter.format(date);
				drivingTimeEdit.setText(job_start_time);
			}

		});
		// Only the year, month and day columns are shown; the hour, minute and second flags are
		// off.
		timeBuilder.setType(new boolean[]{true, true, true, false, false, false});

		timeBuilder.setCancelText("取消");
		timeBuilder.setSubmitText("确定");
		timeBuilder.setContentTextSize(14);
		timeBuilder.setTitleSize(14);
		timeBuilder.setTitleText("选择时间");
		timeBuilder.setOutSideCancelable(true);
		timeBuilder.isCyclic(true);
		timeBuilder.setTitleBgColor(-1);
		timeBuilder.setTitleColor(-16777216);
		timeBuilder.setSubmitColor(-16776961); // 确定按钮颜色
		timeBuilder.setCancelColor(-16776961); // 取消按钮颜色
		timeBuilder.setLabel("年", "月", "日", "", "", "");
		timeBuilder.isCenterLabel(false);
		timePicker = timeBuilder.build();
	}

	//显示所有驾驶证类型
	public final void showDriverCardPicker(final List<JsonDriverCardMode.DataBean> cardModes) {
		// A null list from the reply shows no picker.
		if (cardModes == null) {
			return;
		}

		OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
				new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int options2, int options3, View v) {
						// options1 is the chosen row in cardModes; the other two option levels are
						// unused because setPicker gets null for them.
						cardTypeName = cardModes.get(options1).getName().toString();
						cardTypeCode = cardModes.get(options1).getType();
						drivingCardEdit.setText(cardTypeName);
					}
				}).build();

		pvOptions.setPicker(cardModes, null, null);
		pvOptions.show();
	}

	/**
	 * index is the photo slot, which the menu listener carries through to the upload result.
	 */
	public final void showPhotoMenu(int index) {
		String[] items = {"相册", "拍照"};
		BottomMenu.show(this, items, new PhotoMenuListener(this, index));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The picker must exist before driving_time_edit can be tapped, since the click handler
		// calls timePicker.show().
		initDatePicker();
	}

	@OnClick({R.id.driving_card_edit, R.id.driving_time_edit, R.id.id_card_true,
			R.id.ic_id_card_false, R.id.ic_hand_id_card, R.id.drive_licence, R.id.submit_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.driving_card_edit:
				// Every action is skipped while isFastClick() returns true.
				if (isFastClick()) {
					break;
				}
				// The picker opens only when the card-mode reply arrives in onSuccess.
				helper.getDriverCardMode();
				break;
			case R.id.driving_time_edit:
				if (isFastClick()) {
					break;
				}
				timePicker.show();
				break;
			case R.id.id_card_true:
				if (isFastClick()) {
					break;
				}
				showPhotoMenu(1);
				break;
			case R.id.ic_id_card_false:
				if (isFastClick()) {
					break;
				}
				showPhotoMenu(2);
				break;

			case R.id.ic_hand_id_card:
				if (isFastClick()) {
					break;
				}
				showPhotoMenu(3);
				break;
			case R.id.drive_licence:
				if (isFastClick()) {
					break;
				}
				showPhotoMenu(4);
				break;

			case R.id.submit_btn:
				if (isFastClick()) {
					break;
				}
				// A failed check has already shown its reason as a toast, so submit just stops
				// here.
				if (validateInput()) {
					break;
				}
				showWaitDialog("提交信息", false, this);
				// Argument order must match addDriverVerifySubmit's parameters; the licence type is sent
				// as its code, not its name.
				helper.addDriverVerifySubmit(
						reallNameEdit.getText().toString().trim(),
						idCardEdit.getText().toString().trim(),
						cardTypeCode,
						drivingTimeEdit.getText().toString().trim(),
						remark.getText().toString().trim(),
						idCardFrontUrl,
						idCardBackUrl,
						driveLicenceUrl,
						handIdCardUrl
				);
				break;
		}
	}
}
