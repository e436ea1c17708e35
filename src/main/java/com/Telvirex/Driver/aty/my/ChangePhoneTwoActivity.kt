/*
 * Lets the driver enter a new phone number, request a verification code for it, and then submit
 * the number with that code. Both buttons go through onViewClicked, which checks the fields and
 * calls the helper built in initView. The helper reports back through onSuccess, which tells the
 * two replies apart by URL. A send reply starts a countdown on the get-code view. A submit reply
 * broadcasts the new number over EventBus, opens the profile route and closes this screen. Status
 * 102 and onDestroy both cancel the shared countdown in CommonUtil.
 */
package com.Telvirex.Driver.aty.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellevik.upbc.cashier.event.EventMessage
import com.tellevik.upbc.cashier.util.ToastUtil
import com.tellevik.upbc.cashier.util.CommonUtil
import com.tellevik.upbc.cashier.api.DriverApiClient
import org.greenrobot.eventbus.EventBus

/**
 * 输入手机号码与验证码
 */
@Route(path = "/chang/ChangePhoneTwo")
class ChangePhoneTwoActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.aty_changephone_two
    }

    @JvmField
    @BindView(R.id.new_phone)
    var newPhone: EditText? = null

    /**
     * The get-code view, which also shows the countdown; onSuccess sets its background after a
     * code is sent.
     */
    @JvmField
    @BindView(R.id.get_code)
    var getCode: TextView? = null

    @JvmField
    @BindView(R.id.v_code)
    var vCode: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        titleView.text = "更换新手机号码"
        // The helper must exist before any click, because both button branches call it and it
        // delivers the replies to onSuccess, onError and onStatusCode.
        helper = DriverApiClient(this, this)

    }

    override fun onSuccess(url: String, json: String) {
        super.onSuccess(url, json)

        // Matches by substring of the request URL, so each branch handles only the reply of its
        // own helper call.
        if (url.contains("editPhoneSubmit")) {
            ToastUtil.show("修改成功");
            ARouter.getInstance().build("/changeMy/ChangeMyAty").navigation()

            // The number is read from the field when the reply arrives, not when submit was
            // pressed, and is trimmed the same way as at submit.
            EventBus.getDefault().post(
                EventMessage("chang_phone", newPhone!!.getText().toString().trim { it <= ' ' })
            )
            finish()
        } else if (url.contains("sendMsg")) {

            ToastUtil.show("发送成功");
            // The countdown runs for 60 * 1000 = 60000 ms on the get-code view; "重新获取" is the
            // label passed with it.
            CommonUtil.startCountDown(getCode, 60 * 1000, 10, "重新获取");
            getCode!!.setBackgroundResource(R.drawable.not_shape)
        }
    }

    override fun onError(msg: String) {
        super.onError(msg)

    }

    override fun onStatusCode(statusCode: Int) {
        super.onStatusCode(statusCode)

        // Status 102 calls cancelCountDown(), then startCountDown with zero values and the same
        // "重新获取" label that the send-success path uses.
        if (102 == statusCode) {

            CommonUtil.cancelCountDown()
            CommonUtil.startCountDown(getCode, 0, 0, "重新获取");
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any countdown still running from a send reply when this screen is destroyed.
        CommonUtil.cancelCountDown()
    }


    @OnClick(R.id.get_code, R.id.submit)
    fun onViewClicked(view: View): Unit {
        when (view.id) {
            R.id.get_code -> {
                // trim { it <= ' ' } drops leading and trailing characters up to the space code,
                // so " 13800 " becomes "13800" and an all-blank entry becomes empty.
                val phone = newPhone!!.getText().toString().trim { it <= ' ' }
                if (CommonUtil.isEmpty(phone)) {
                    ToastUtil.show("手机号不能为空")
                    return
                } else {
                    // The request is sent only when the number is non-empty; "new_phone_driver" is
                    // passed unchanged as the second argument.
                    helper.sendMsg(phone, "new_phone_driver")
                }
            }
            R.id.submit -> {
                val phone = newPhone!!.getText().toString().trim { it <= ' ' }
                // The phone is checked before the code, so if both are empty only the phone toast
                // is shown.
                if (CommonUtil.isEmpty(phone)) {
                    ToastUtil.show("手机号不能为空")
                    return
                }

                val v_js_code = vCode!!.getText().toString().trim { it <= ' ' }
                if (CommonUtil.isEmpty(v_js_code)) {
                    ToastUtil.show("验证码不能为空")
                    return
                }


                // Success comes back to onSuccess under the "editPhoneSubmit" URL.
                helper.editPhoneSubmit(phone, v_js_code)
            }
        }


    }


}
