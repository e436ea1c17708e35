/*
 * Collects a driver's bank card details (holder name, card number and opening branch) and submits
 * them as a new card or as an edit of an existing one. initData decides the mode: when the intent
 * carries all five card extras, it fills the form and relabels okDeposit, and that label later
 * picks addBankCardSubmit or editBankCardSubmit. The card number is typed only in an input dialog
 * and looked up with getBankCardInfo. onSuccess writes it into myBankEdit and also handles the add
 * and edit replies, telling them apart by logFlag. Submitting is gated by a field check and then a
 * confirm dialog.
 */
package com.Telvirex.Driver.aty.my.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/bind_bank/BindBankAty")
public class WalletBindBankActivity extends BaseNoTitleActivity {

    @BindView(R.id.myBankEdit)
    public TextView myBankEdit;
    @BindView(R.id.myBankName)
    public EditText myBankName;
    @BindView(R.id.myBankOpening)
    public EditText myBankOpening;
    @BindView(R.id.bankName)
    public ImageView bankName;
    @BindView(R.id.okDeposit)
    public Button okDeposit;

    /**
     * The last number accepted in the card dialog. onSuccess copies it into myBankEdit when the
     * lookup reply arrives, because the reply fields read there carry no number.
     */
    public String cardNumber;
    /**
     * Filled from intent extras in initData; bankId is sent only by editBankCardSubmit.
     */
    public String bankCardName, bankCardNo, bankAddress, bankId, bankPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews() {
        // Created before initData; the click and dialog paths use it to send requests.
        helper = new DriverApiClient(this, this);
        initData();
    }

    public final void initData() {
        bankCardName = getIntent().getStringExtra("bank_card_name");//用户名
        bankCardNo = getIntent().getStringExtra("bank_card_no");//银行卡号
        bankAddress = getIntent().getStringExtra("address");//银行卡地址
        bankId = getIntent().getStringExtra("bank_id");//银行卡的id
        bankPic = getIntent().getStringExtra("bank_pic");//银行图片
        /*判断是否属于修改的界面*/
        if (CommonUtil.isEmpty(bankCardName) || CommonUtil.isEmpty(bankCardNo) || CommonUtil.isEmpty(bankAddress) || CommonUtil.isEmpty(bankId) || CommonUtil.isEmpty(bankPic)) {
            // If any one of the five extras is missing or empty, the form stays blank and
            // okDeposit keeps its layout text; showBindConfirmDialog compares that text to choose
            // between add and edit.
            return;
        } else {
            bankName.setVisibility(View.VISIBLE);
            myBankName.setText(bankCardName);
            myBankEdit.setText(bankCardNo);
            myBankOpening.setText(bankAddress);
            // Shows the saved card's bank image from the bank_pic extra in bankName.
            LoadingChecker.loadImage(this, bankPic, bankName);
            // This label later routes the confirmed submit to editBankCardSubmit instead of
            // addBankCardSubmit.
            okDeposit.setText("立即修改");
        }
    }

    @OnClick({R.id.myBankEdit, R.id.okDeposit, R.id.backButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                // Back closes the screen only when isFastClick() returns false.
                if (!isFastClick()) {
                    finish();
                }
                break;
            case R.id.myBankEdit:
                //根据银行卡号查询银行信息
                showInputCardDialog();
                break;
            case R.id.okDeposit:
                // Fields are checked in the order name, card number, opening branch. The first
                // empty one opens the incomplete-info dialog and turns its hint to color c_18, and
                // the fields after it are not checked.
                if (CommonUtil.isEmpty(myBankName.getText().toString().trim())) {
                    showNoInfoDialog();
                    myBankName.setHintTextColor(ContextCompat.getColor(this, R.color.c_18));
                } else {
                    if (CommonUtil.isEmpty(myBankEdit.getText().toString().trim())) {
                        showNoInfoDialog();
                        myBankEdit.setHintTextColor(ContextCompat.getColor(this, R.color.c_18));
                    } else {
                        if (CommonUtil.isEmpty(myBankOpening.getText().toString().trim())) {
                            myBankOpening.setHintTextColor(ContextCompat.getColor(this, R.color.c_18));

                            showNoInfoDialog();
                        } else {
                            //能进来就说明用户输入完整了，直接绑定即可
                            showBindConfirmDialog();
                        }
                    }
                }
                break;
        }
    }

    public final void showBindConfirmDialog() {

        CustomDialog.show(this, R.layout.confirm_bind_bank_dialog, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                v.findViewById(R.id.ivBtnLeft).setOnClickListener(v1 -> {
                    //确认后关闭弹框，再提交绑定或修改
                    dialog.doDismiss();
                    // The button label selects the request: the exact text 立即绑定 adds a card, and
                    // any other label, such as 立即修改 from initData, edits the card identified by
                    // bankId.
                    if ("立即绑定".equals(okDeposit.getText().toString().trim())) {
                        showWaitDialog("加载中...", true, WalletBindBankActivity.this);
                        helper.addBankCardSubmit(myBankName.getText().toString().trim(), myBankEdit.getText().toString().trim(),
                                myBankOpening.getText().toString().trim());
                    } else {
                        showWaitDialog("加载中...", true, WalletBindBankActivity.this);
                        helper.editBankCardSubmit(bankId, myBankName.getText().toString().trim(), myBankEdit.getText().toString().trim(),
                                myBankOpening.getText().toString().trim());
                    }
                });

                // Cancel only closes the dialog; nothing is submitted.
                v.findViewById(R.id.ivBtnCancel).setOnClickListener(view -> {
                    dialog.doDismiss();
                });
            }
        });

    }

    public final void showInputCardDialog() {
        // The numeric input is prefilled with the current card number, so reopening the dialog
        // edits the value already shown.
        InputDialog.show(this, "提示", "请输入银行卡号", "确定", "取消")
                .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        // Empty input sends no lookup and leaves cardNumber and myBankEdit
                        // unchanged; returning false closes the dialog in both cases.
                        if (!CommonUtil.isEmpty(inputStr)) {
                            cardNumber = inputStr;
                            showWaitDialog("加载中...", true, WalletBindBankActivity.this);
                            helper.getBankCardInfo(inputStr);
                        }
                        return false;//true则对话框不消失
                    }
                })
                .setInputInfo(new InputInfo().setInputType(InputType.TYPE_CLASS_NUMBER))
                .setInputText(myBankEdit.getText().toString());
    }

    @Override
    public void onSuccess(String logFlag, String response) {
        super.onSuccess(logFlag, response);

        //根据银行卡的号
        if (logFlag.contains("validateAndCacheCardInfo")) {
            // logFlag is matched by substring, so each branch runs for any flag that contains its
            // request name.
            try {
                JSONObject jsonObject = new JSONObject(response);
                String validated = jsonObject.getString("validated");
                // The number is shown before bank is read, so it stays displayed even if
                // getString("bank") throws below; a missing validated key throws before this line.
                myBankEdit.setText(cardNumber);
                // A validated value of "false" hides the bank image; any other value, not only
                // "true", goes on to read bank and show its image.
                if ("false".equals(validated)) {
                    bankName.setVisibility(View.GONE);
                } else {
                    String bank = jsonObject.getString("bank");
                    //显示
                    bankName.setVisibility(View.VISIBLE);
                    // The image address is built by appending the returned bank value as a query
                    // parameter.
                    String imgUrl = "https://apimg.alipay.com/combo.png?d=cashier&t=" + bank;
                    //加载图片
                    LoadingChecker.loadImage(WalletBindBankActivity.this, imgUrl, bankName);
                }
            } catch (JSONException e) {
                // A malformed reply or a missing key is only logged, and the form keeps whatever
                // was set before the exception.
                e.printStackTrace();
            }
        } else if (logFlag.contains("addBankCardSubmit")) {
            CustomDialog.show(this, R.layout.konffee, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    //显示一秒钟成功留在这里待会再关闭
                    Handler handler = new Handler();
                    // The no-argument Handler uses the calling thread's looper. After 1000 ms the
                    // success dialog closes, the /mybank/MyBankAty route opens and this screen
                    // finishes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.doDismiss();
                            //这里需要发出跳转的事件
                            ARouter.getInstance().build("/mybank/MyBankAty").navigation();
                            finish();
                        }
                    }, 1000);

                }
            });

        } else if (logFlag.contains("editBankCardSubmit")) {
            //编辑成功
            ToastUtil.show("修改成功");
            // An edit returns to the previous screen right after the toast, with no delay.
            finish();
        }
    }

    public final void showNoInfoDialog() {

        // Only the confirm button is wired; it closes the dialog and leaves the form as it was, so
        // the highlighted field can be filled in.
        CustomDialog.show(this, R.layout.dialog_bank_incomplete, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                v.findViewById(R.id.ivBtnLeft).setOnClickListener(v1 -> {
                    //点击确定关闭弹框
                    dialog.doDismiss();
                });
            }
        });

    }
}
