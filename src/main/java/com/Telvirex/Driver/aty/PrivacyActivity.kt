/*
 * Shows a consent screen that the back key cannot dismiss, so the user must tap agree or disagree.
 * Agreeing stores isReadPrivacy as true and closes the screen. Disagreeing exits the app and shows
 * a toast. The two link texts open the user agreement and the privacy policy in ShareUrlActivity,
 * passing "url" and "title" extras. When the screen is destroyed it posts a "privacy_success"
 * event.
 */
package com.Telvirex.Driver.aty

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import com.Telvirex.Driver.R
import com.Telvirex.Driver.base.BaseNoTitleActivity
import com.tellevik.upbc.cashier.event.MessageEvent
import com.tellevik.upbc.cashier.util.AccountUtils
import com.tellevik.upbc.cashier.util.PrefsUtil
import com.tellevik.upbc.cashier.util.ToastUtil
import org.greenrobot.eventbus.EventBus

class PrivacyActivity : BaseNoTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initViews() {
        findViewById<TextView>(R.id.disagree_tv)!!.setOnClickListener {
            //不同意
            AccountUtils.exitApp()
            finish()
            ToastUtil.show("请同意后使用安途司机APP")
        }
        findViewById<TextView>(R.id.agree_tv)!!.setOnClickListener {
            //同意
            PrefsUtil.putBoolean(this, "isReadPrivacy", true)
            // The flag is written before finish, so it is already stored when onDestroy posts the
            // event.
            finish()
        }
        findViewById<TextView>(R.id.agreement_tv)!!.setOnClickListener {
            val intent = Intent(this, ShareUrlActivity::class.java)
            intent.putExtra("url", "https://h5.driver.example/#/pages/register/legal")
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.privacy_tv)!!.setOnClickListener {
            val intent = Intent(this, ShareUrlActivity::class.java)
            intent.putExtra("url", "https://h5.driver.example/#/pages/register/privacy")
            intent.putExtra("title", "用户隐私政策")
            startActivity(intent)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.privacy_layout
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same event is posted after agree and after disagree, so subscribers must read the
        // stored isReadPrivacy flag to tell the two apart.
        EventBus.getDefault().post(MessageEvent("privacy_success"))
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true uses up the back key, so the screen closes only through agree or
            // disagree.
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
