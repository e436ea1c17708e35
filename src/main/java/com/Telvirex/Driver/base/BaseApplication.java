/*
 * Process-wide setup. A static block sets default header and footer builders for refresh layouts.
 * attachBaseContext installs MultiDex and gives WebView a separate data directory in secondary
 * processes. onCreate stores the singleton, then sets up crash reporting, the recorder, ARouter
 * and dialog styles. getInstance returns null until onCreate has set the instance. clearLoginInfo
 * removes the stored token and the token-related preferences, and SettingActivity calls it at
 * logout.
 */
package com.Telvirex.Driver.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.Telvirex.Driver.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class BaseApplication extends Application {
    /**
     * Set once in onCreate; static so that other code can reach the application without a Context.
     */
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The static block installs this builder when the class loads, before any refresh
                // layout exists, and it is used for every layout that has no header of its own.
                layout.setPrimaryColorsId(R.color.ns_radio_group_text_color_selector,android.R.color.white);
                return new MaterialHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setTextSizeTitle(16.0F);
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
        // Reads the first line of /proc/<pid>/cmdline. Any failure is printed and gives null, and
        // the reader is closed on every path.
        reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
        String processName = reader.readLine();
        // A null or empty line is returned as read, without trimming.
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
    return null;
}

/**
 * Clears the login token and the TOKEN_DE and VERIFY_DE entries; TOKEN_DE is where SettingActivity
 * saves token details.
 */
public void clearLoginInfo() {
    PrefsUtil.remove(this, "token");
    PrefsUtil.clearPrefs("TOKEN_DE", this);
    PrefsUtil.clearPrefs("VERIFY_DE", this);
}

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before other classes load, so this is done in
        // attachBaseContext rather than in onCreate.
        MultiDex.install(this);
        // WebView's data directory suffix must be set before any WebView is created in the
        // process, so it is set this early.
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
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Finds this process's entry by pid; returns null if no entry matches or the lookup
            // throws.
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
        int fontcolor=ContextCompat.getColor(this, R.color.ns_radio_group_text_color_selector);
        DialogSettings.buttonTextInfo = new TextInfo().setFontSize(14).setBold(true).setFontColor(fontcolor);
        DialogSettings.autoShowInputKeyboard=true;
    }

    public void setWebViewDataDirectorySuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            // Since API 28, processes of one app cannot share a WebView data directory, so every
            // process other than the main one gets its own suffix.
            if (!"com.Telvirex.Driver".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before any of the code below calls getInstance.
        instance = this;
        // 获取当前包名
        String packageName = getApplicationContext().getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Crash reports are uploaded only from the main process, or when the process name could
        // not be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

        // Each change below reads the current config, edits one field and writes it back: MP3
        // format, then a 16000 Hz sample rate, then channel config 3.
        RecordManager.getInstance().init(this,false);
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager sampleRateManager = RecordManager.getInstance();
        RecordConfig sampleRateConfig = RecordManager.getInstance().getRecordConfig();
        sampleRateConfig.setSampleRate(16000);
        sampleRateManager.changeRecordConfig(sampleRateConfig);
        RecordManager channelsManager = RecordManager.getInstance();
        RecordConfig channelsConfig = RecordManager.getInstance().getRecordConfig();
        channelsConfig.setChannelConfig(3);
        channelsManager.changeRecordConfig(channelsConfig);

        // ARouter must be initialised before any navigation, such as the routes opened from
        // SettingActivity.
        initArouter();
        initDialogSettings();
    }
}
