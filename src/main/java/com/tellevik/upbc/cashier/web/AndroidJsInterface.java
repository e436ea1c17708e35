/*
 * Exposes registerResult to the registration page's JavaScript. Each call turns into a
 * RegisterEvent on the default EventBus, unless the host page is gone or finishing, in which case
 * the result is dropped.
 */
package com.tellevik.upbc.cashier.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.tellevik.upbc.cashier.event.RegisterEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * JS object for the H5 registration page (injected as "android"): the page reports the registration result through it
 */
public class AndroidJsInterface {
    private final AgentWeb agentWeb;
    private final Activity activity;

    public AndroidJsInterface(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    /**
     * The page calls window.android.registerResult(status, phone) to report the registration result; status "1" means success;
     * the result is posted as a RegisterEvent (called on the JS thread; subscribers receive it per their own thread mode)
     */
    @JavascriptInterface
    public void registerResult(String status, String phone) {
        // Drops results that arrive while or after the page closes, so no subscriber reacts to a
        // page that is gone.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EventBus.getDefault().post(new RegisterEvent(status, phone));
    }
}
