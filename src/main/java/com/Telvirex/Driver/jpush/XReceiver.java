/*
 * Handles JPush callbacks for the app. Tag and mobile-number operation results go to
 * TagAliasOperatorHelper, and the registration ID is saved in PrefsUtil. Notification extras are
 * parsed as JSON. When a notification arrives, a "push_mode" of "logout" clears the session and
 * reopens the login route, and the sign modes are broadcast on EventBus. When a notification is
 * tapped, the mode picks which activity to start.
 */
package com.Telvirex.Driver.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.Telvirex.Driver.aty.my.MessageDetailsActivity;
import com.Telvirex.Driver.base.BaseApplication;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.helper.TagAliasOperatorHelper;
import com.tellevik.upbc.cashier.event.EventMessage;
import com.tellevik.upbc.cashier.util.AccountUtils;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义jpush注册与消息接收
 */
public class XReceiver extends JPushMessageReceiver {

    /**
     * Alias results go only to the superclass; the tag and mobile-number results are the ones also
     * handed to TagAliasOperatorHelper.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The result is handed to TagAliasOperatorHelper before the superclass handler runs.
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Same order as the tag check: TagAliasOperatorHelper first, then super.
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        String extra = notificationMessage.notificationExtras;
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // getString throws JSONException when "push_mode" is missing; the catch below swallows
            // it, so such a notification does nothing past the superclass call.
            String pushMode = jsonObject.getString("push_mode");

            if ("logout".equals(pushMode)){
                // The order is: clear login info, then finish every screen, then open the login page.
                // "/login/LoginAty" is on LoginInterceptor's pass list, so it opens even without a
                // token.
                BaseApplication.getInstance().clearLoginInfo();
                AccountUtils.finishAll();
                ARouter.getInstance()
                        .build("/login/LoginAty")
                        .navigation();
            }
            //通知修改开班状态
            if ("driver_sign".equals(pushMode) || "legwork_sign".equals(pushMode)){
                EventBus.getDefault().post(new EventMessage("driver_sign"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击通知时调用
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {

        String extra = notificationMessage.notificationExtras;
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // isNull is true both for an absent key and for an explicit JSON null; either way the
            // else branch opens a plain message view.
            if (!jsonObject.isNull("push_mode")){
                String pushMode = jsonObject.getString("push_mode");

                // push_mode values other than "driver_point" and "notice" fail both tests and
                // start nothing.
                if ("driver_point".equals(pushMode)){

                    // "Me" named by its class name: the receiver builds without the "Me" page's area.
                    Intent intent = new Intent().setClassName(context, "com.Telvirex.Driver.aty.my.MyActivity");
                    intent.putExtra("show_dialog" , "showDialog");
                    // The receiver's Context is not an Activity, so NEW_TASK lets startActivity
                    // run. CLEAR_TOP brings an existing instance forward by finishing the screens
                    // above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }else if ("notice".equals(pushMode)){

                    // Unlike push_mode, notice_code is read with no isNull check, so a "notice"
                    // push without it throws here and the catch leaves nothing opened.
                    String noticeCode = jsonObject.getString("notice_code");

                    Intent intentNewsDetail = new Intent(context, MessageDetailsActivity.class);

                    intentNewsDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Type "2" pairs with notice_code. The plain branch below sends type "1" with
                    // the title and content taken straight from the notification.
                    intentNewsDetail.putExtra("noticeType" , "2");
                    intentNewsDetail.putExtra("notice_code" , noticeCode);
                    context.startActivity(intentNewsDetail);
                }
            }else {
                Intent intentNewsDetail = new Intent(context, MessageDetailsActivity.class);

                intentNewsDetail.putExtra("content" , notificationMessage.notificationContent);
                intentNewsDetail.putExtra("title" , notificationMessage.notificationTitle);
                intentNewsDetail.putExtra("noticeType" , "1");
                intentNewsDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intentNewsDetail);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // Stored under "sp_registrationID" for later reads through PrefsUtil; each new
        // registration overwrites the previous value.
        PrefsUtil.putString(context,"sp_registrationID",registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // As with the other operator results, TagAliasOperatorHelper runs before super.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
