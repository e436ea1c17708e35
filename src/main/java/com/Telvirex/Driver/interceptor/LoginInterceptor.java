/*
 * Gates ARouter navigation on login. ARouter first calls init with a Context. process then lets
 * any route through when PrefsUtil holds a non-empty "token". Without a token it lets only the
 * registration, login, share and guide routes through and interrupts every other route.
 */
package com.Telvirex.Driver.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.tellevik.upbc.cashier.util.PrefsUtil;

/**
 * 登录拦截器
 * 在Arouter.getInstance().navigation()时调用process方法
 */
@Interceptor(name = "登录拦截器",priority = 1)
public class LoginInterceptor implements IInterceptor {

    /**
     * Set by init and read by process for the token lookup, so process relies on init having run
     * first.
     */
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 在Arouter.getInstance().navigation()时调用
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        String path = postcard.getPath();
        // Bounds how long this navigation may wait in the interceptor chain; ARouter counts this
        // timeout in seconds.
        postcard.setTimeout(2);

        if (!TextUtils.isEmpty(PrefsUtil.getString(context, "token")) )
        {
            //若token存在，说明已登录
            callback.onContinue(postcard);
            return;
        }

        // Reached only without a token. The four cases fall through into one branch, so
        // "/share/ShareUrl" continues while any other path is interrupted with no exception.
        switch (path) {
            case "/regist/RegistAty"://注册页

            case "/login/LoginAty"://登录页

            case "/share/ShareUrl"://分享页

            case "/guide/GuideActivity"://引导页
                //直接放行
                callback.onContinue(postcard);
                break;
            default:
                //否则拦截
                callback.onInterrupt(null);
                break;
        }

    }
}
