package com.tellevik.upbc.cashier.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.tellevik.upbc.cashier.event.RegisterEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册 H5 页面的 JS 对象（注入名 "android"）：页面通过它报告注册结果
 */
public class AndroidJsInterface {
    private final AgentWeb agentWeb;
    private final Activity activity;

    public AndroidJsInterface(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    /**
     * 页面调用 window.android.registerResult(status, phone) 报告注册结果，status 为 "1" 表示成功；
     * 结果以 RegisterEvent 发出（在 JS 线程调用，订阅方按自己的线程模式接收）
     */
    @JavascriptInterface
    public void registerResult(String status, String phone) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EventBus.getDefault().post(new RegisterEvent(status, phone));
    }
}
