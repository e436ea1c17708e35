/*
 * Screen where the driver finishes an errand order by entering a four-character receive code.
 * onCreate binds the views and reads the sender and receiver phone numbers from the intent. The
 * finish button sends legworkOrderFinish with the code over the shared socket. The no-code link
 * opens a dialog that can ask the server to resend the code or dial the sender, and onSuccess
 * reports the resend result as a toast. Both the socket message and the resend request use the
 * order code held in AppState.
 */
package com.Telvirex.Driver.aty.run;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.socket.SocketClient;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveGoodsCodeActivity extends BaseNoTitleActivity {


    @BindView(R.id.finish_order_back)
    public ImageView finishOrderBack;
    @BindView(R.id.top_title_layout)
    public RelativeLayout topTitleLayout;
    @BindView(R.id.verify_code_view)
    public VerifyCodeView verifyCodeView;
    @BindView(R.id.order_finish)
    public TextView orderFinish;
    @BindView(R.id.no_receive_code)
    public LinearLayout noReceiveCode;
    @BindView(R.id.receive_code_explain)
    public LinearLayout receiveCodeExplain;

    /**
     * Read from the receive_phone intent extra in onCreate.
     */
    public String receivePhone;

    /**
     * Read from the send_phone extra. The call button in the verify-code dialog dials it only when
     * it is non-empty.
     */
    public String sendPhone = null;

    /**
     * Replaced by a new Dialog on each showVerifyCodeDialog call. Its close button dismisses
     * whichever dialog this field holds at click time.
     */
    public Dialog verifyCodeDialog;

    public Dialog explainDialog;

    @Override
    public int getLayoutId() {
        return R.layout.aty_receive_goods_code;
    }

    @Override
    public void initViews() {

    }


    public final void sendVerifyCode(){
        // A new API client is created for each send, and its reply is what reaches onSuccess.
        helper = new DriverApiClient(this, this);
        helper.getSendCode(AppState.getInstance().legworkOrderCode);
    }


    @Override
    public void onSuccess(String method, String json) {
        super.onSuccess(method, json);
        // Closes the wait dialog opened by the send_code button before reporting the result.
        dismissTipDialog();

        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            // getString turns a numeric code into text, so 200 matches either way. Any other code
            // shows the server's msg. A missing code or msg key throws JSONException, which is
            // only printed, so no toast appears.
            if ("200".equals(code)){
                ToastUtil.show("发送成功");
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    public final void showExplainDialog() {

        // The DialogCenter style together with the attributes below centres the dialog at full
        // width and content height.
        explainDialog = new Dialog(this, R.style.DialogCenter);
        explainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        explainDialog.setContentView(R.layout.dialog_receive_code_explain);

        Window window = explainDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // close_dailog is the close-button id in both dialog layouts.
        explainDialog.findViewById(R.id.close_dailog).setOnClickListener((v)-> explainDialog.dismiss());
        explainDialog.show();
    }




    public final void showVerifyCodeDialog() {

        verifyCodeDialog = new Dialog(this, R.style.DialogCenter);
        verifyCodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verifyCodeDialog.setContentView(R.layout.dialog_no_receive_code);
        Window window = verifyCodeDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // The wait dialog shown first is dismissed by onSuccess when the resend reply arrives.
        verifyCodeDialog.findViewById(R.id.send_code).setOnClickListener((v)->{
            showWaitDialog("发送验证码...", true, this);
            sendVerifyCode();
        });
        verifyCodeDialog.findViewById(R.id.call_phone).setOnClickListener((v)->{
            // Dials nothing when the send_phone extra was absent or empty.
            if (!CommonUtil.isEmpty(sendPhone)){
                CommonUtil.callPhone(this, sendPhone);
            }
        });
        verifyCodeDialog.findViewById(R.id.close_dailog).setOnClickListener((v) -> verifyCodeDialog.dismiss());
        verifyCodeDialog.show();
    }






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler; onViewClicked and the finish check
        // read verifyCodeView through this binding.
        ButterKnife.bind(this);
        receivePhone = getIntent().getStringExtra("receive_phone");
        sendPhone = getIntent().getStringExtra("send_phone");
    }



    @OnClick({R.id.finish_order_back, R.id.order_finish, R.id.no_receive_code, R.id.receive_code_explain})
    public void onViewClicked(View view) {
        Map<String, Object> params;
        switch (view.getId()) {
            case R.id.finish_order_back:
                finish();
                break;
            case R.id.order_finish:
                // The receive code must be exactly four characters
                if (!CommonUtil.isEmpty(verifyCodeView.getEditContent()) && verifyCodeView.getEditContent().length() == 4 ){
                    // For example, an entry of 1234 is sent as pt_code "1234". An entry of 123, or
                    // an empty entry, shows the re-enter toast instead.
                    params = new HashMap<>();
                    params.put("ws_mode", "legworkOrderFinish");
                    // The same order code from AppState is used by sendVerifyCode.
                    params.put("legwork_order_code", AppState.getInstance().legworkOrderCode);
                    params.put("pt_code", verifyCodeView.getEditContent());
                    // gson turns the map into the JSON text sent on the socket; no reply is
                    // handled in this class.
                    SocketClient.getInstance().send(gson.toJson(params));
                } else {
                    ToastUtil.show("请输入正确的收货码");
                }
                break;
            case R.id.no_receive_code:
                showVerifyCodeDialog();
                break;
            case R.id.receive_code_explain:
                showExplainDialog();
                break;
        }
    }

}
