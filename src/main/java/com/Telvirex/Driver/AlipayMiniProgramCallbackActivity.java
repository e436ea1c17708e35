/*
 * Handles a payment-result callback by reading the errCode query parameter from the launching
 * Intent's data URI. On "0000" it shows a toast, posts a "record_success" EventMessage on the
 * default EventBus and closes. Any other code is turned into readable text through a
 * code-to-message map, toasted, and the activity closes. The map must be filled before the result
 * is handled, and onCreate keeps that order. If reading the code throws, an alert dialog shows the
 * exception message and the activity stays open.
 */
package com.Telvirex.Driver;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class AlipayMiniProgramCallbackActivity extends AppCompatActivity {

    public TextView resultView;
    /**
     * Maps status codes to user-facing text; it is filled by initStatusMessages and read only
     * through getStatusMessage.
     */
    public HashMap<String, String> statusMessages = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_mini_program_callback);
        resultView = findViewById(R.id.tv_result);
        initStatusMessages(); // 初始化状态消息映射

        // Must follow initStatusMessages, because the non-success branch looks codes up in
        // statusMessages.
        handlePayResult();
    }
    /**
     * Trims before the lookup, so " 1001 " matches "1001". A null or empty status skips trimming,
     * HashMap.get gives null, and the fallback text is returned, just as for an unknown code such
     * as "3000".
     */
    public final String getStatusMessage(String status) {
        // 去除状态码首尾的空白
        if (!TextUtils.isEmpty(status)) {
            status = status.trim();
        }
        String message = statusMessages.get(status);
        return TextUtils.isEmpty(message) ? "状态不存在" : message;
    }

    public final void initStatusMessages() {
        statusMessages.put("0000", "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。");
        statusMessages.put("1000", "用户取消支付");
        statusMessages.put("1001", "参数错误");
        statusMessages.put("1002", "网络连接错误");
        statusMessages.put("1003", "支付客户端未安装");
        statusMessages.put("2001", "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");
        statusMessages.put("2002", "订单号重复");
        statusMessages.put("2003", "订单支付失败");
        statusMessages.put("9999", "其他支付错误");
    }

    public final void handlePayResult() {
        if (getIntent() != null) {
            try {
                // A null getData(), or a URI without errCode (giving null, on which the switch
                // throws), ends in a NullPointerException that the catch below turns into the
                // error dialog.
                String errCode = getIntent().getData().getQueryParameter("errCode");
                switch (errCode) {
                    // Only the exact, untrimmed string "0000" counts as success; subscribers on
                    // the default EventBus receive "record_success".
                    case "0000":
                        // 支付成功
                        ToastUtil.show("支付成功");
                        // 创建一个表示支付成功的消息
                        EventMessage eventMessage = new EventMessage("record_success");
                        // 发送支付成功消息
                        EventBus.getDefault().post(eventMessage);
                        finish(); // 支付成功后关闭当前Activity
                        break;
                    default:
                        String statusMessage = getStatusMessage(errCode);
                        ToastUtil.show(statusMessage);
                        finish(); // 支付失败后关闭当前Activity
                        break;
                }
            } catch (Exception e) {
                e.getStackTrace();
                // Unlike both switch branches, this path does not call finish(), so the activity
                // remains behind the dialog.
                showErrorDialog(e.getMessage()); // 处理解析异常
            }
        }
    }

    /**
     * Posts to the UI thread, so it may be called from any thread; the dialog has a single confirm
     * button and ignores touches outside it.
     */
    public final void showErrorDialog(String message) {
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              // 显示提示窗口的逻辑
                              AlertDialog dialog = new AlertDialog.Builder(AlipayMiniProgramCallbackActivity.this)
                                      .setMessage(message)
                                      .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                          @Override
                                          public void onClick(DialogInterface dialog, int which) {
                                              dialog.dismiss(); // 关闭提示窗口
                                          }
                                      })
                                      .create();
                              dialog.setCanceledOnTouchOutside(false); // 不允许点击外部关闭提示
                              dialog.show();
                          }
                      });
    }
}
