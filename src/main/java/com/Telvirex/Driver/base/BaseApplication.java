package com.Telvirex.Driver.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.navi.R;
import com.tellevik.upbc.cashier.config.RecorderConfig;
import com.tellevik.upbc.cashier.recorder.RecorderManager;
import com.tellevik.upbc.cashier.refresh.RefreshFooter;
import com.tellevik.upbc.cashier.refresh.RefreshFooterCreator;
import com.tellevik.upbc.cashier.refresh.RefreshHeader;
import com.tellevik.upbc.cashier.refresh.RefreshHeaderCreator;
import com.tellevik.upbc.cashier.refresh.RefreshLayout;
import com.tellevik.upbc.cashier.j0.PrefsUtil;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class BaseApplication extends Application {
    /**
     * Set in onCreate, so getInstance() returns null earlier, including during attachBaseContext.
     */
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorIds(R.color.ns_radio_group_text_color_selector,android.R.color.white);
                return new MaterialHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.t(16.0F);
                return classicsFooter;
            }
        });
    }

/**
 * 获取进程号对应的进程名
 *
 * @param pid 进程号
 * @return 进程名
 */
public static String getProcessName(int pid) {
    BufferedReader reader = null;
    try {
        // The cmdline file holds NUL-separated arguments. trim() strips the trailing NUL
        // characters, leaving only the process name.
        reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        if (!TextUtils.isEmpty(processName)) {
            processName = processName.trim();
        }
        return processName;
    } catch (Throwable throwable) {
        throwable.printStackTrace();
    } finally {
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }
    // Returned when the file cannot be opened or read.
    return null;
}

public void clearLoginInfo() {
    // Logout data lives under these three keys. A new key holding login state must be cleared here
    // as well.
    PrefsUtil.removePref(this, "token", null);
    PrefsUtil.clearPrefs("TOKEN_DE", this);
    PrefsUtil.clearPrefs("VERIFY_DE", this);
}

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must come before anything that loads classes from a secondary dex.
        MultiDex.install(this);
        setWebViewDataDirectorySuffix(this);
    }

    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    public String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // A null process list throws inside the try, and the method then returns null.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void initArouter() {
        ARouter.init(this);
    }

    public final void initDialogSettings() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.titleTextInfo = new TextInfo().setBold(false);
        int fontcolor=R.color.ns_radio_group_text_color_selector;
        DialogSettings.buttonTextInfo = new TextInfo().setFontSize(14).setBold(true).setFontColor(fontcolor);
        DialogSettings.autoShowInputKeyboard=true;
    }

    public void setWebViewDataDirectorySuffix(Context context) {
        // From Android P on, processes cannot share a WebView data directory. Every process other
        // than the main one gets its own name as a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            if (!"com.Telvirex.Driver".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 获取当前包名
        String packageName = getApplicationContext().getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Crash reports upload only from the main process. A process name that cannot be read is
        // treated as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

        // Each recorder setting is applied by reading the current config, changing one field, and
        // setting it back. The sample rate is 16000 Hz.
        RecorderManager.getInstance().init(this,false);
        RecorderManager.getInstance().setFormat(RecorderConfig.AudioFormat.MP3);
        RecorderManager sampleRateManager = RecorderManager.getInstance();
        RecorderConfig sampleRateConfig = RecorderManager.getInstance().getConfig();
        sampleRateConfig.setSampleRate(16000);
        sampleRateManager.setConfig(sampleRateConfig);
        RecorderManager channelsManager = RecorderManager.getInstance();
        RecorderConfig channelsConfig = RecorderManager.getInstance().getConfig();
        channelsConfig.setChannels(3);
        channelsManager.setConfig(channelsConfig);

        // ARouter must be initialised before any build(...).navigation() call.
        initArouter();
        initDialogSettings();
    }
}
