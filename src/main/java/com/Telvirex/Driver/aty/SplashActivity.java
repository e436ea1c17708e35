/*
 * Gates entry to MainActivity behind a phone-state and storage permission request and a splash ad.
 * On API 23 and up, onCreate either asks for both permissions or, if an earlier denial was saved
 * under spOnDenied, heads straight for the jump. On older versions it goes directly to the ad. The
 * ad is fetched first and shown only in onADLoaded. Every exit path meets in tryJumpToMain or in
 * the delayed runnable posted by onNoAD, and the readyToJump flag, reset by onPause and onResume,
 * decides whether a jump happens now or waits until the activity is back in front.
 */
package com.Telvirex.Driver.aty;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.Telvirex.Driver.MainActivity;
import com.Telvirex.Driver.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class SplashActivity extends Activity implements SplashADListener {

    /**
     * Created anew by each loadSplashAd call and kept so onADLoaded can show the fetched ad into
     * adContainer.
     */
    public SplashAD splashAd;
    public ViewGroup adContainer;

    /**
     * Two-step gate: the first tryJumpToMain only sets it, and the jump happens on the next call
     * or the next onResume, so the activity never leaves while it is in the background.
     */
    public boolean readyToJump = false;
    /**
     * Both jump paths check this flag; when it is false they only finish the activity and start
     * nothing.
     */
    public boolean jumpToMainEnabled = true;

    // 最小展示 2 秒
    public int minSplashDuration = 2000;
    /**
     * Set when the fetch starts so onNoAD can measure how long loading took.
     */
    public long startTime = 0L;

    // 拉取广告失败时延迟跳转
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adContainer = (ViewGroup) findViewById(R.id.splash_container);

        // 沉浸式
        setupImmersiveMode();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A saved denial skips the request and goes straight to the gate; the onResume that
            // follows completes the jump.
            if ("1".equals(PrefsUtil.getString(SplashActivity.this, "spOnDenied"))) {
                tryJumpToMain();
            } else {
                requestPhoneAndStoragePermissions();
            }
            // Runs right after the request is issued, so it sees the grant state from before the
            // user answers; it only clears an old denial flag when both permissions are already
            // held.
            if (XXPermissions.isGranted(SplashActivity.this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PrefsUtil.remove(SplashActivity.this, "spOnDenied");
            }
        } else {
            // 不需要额外权限，走加载广告流程
            loadSplashAd(this, adContainer, getPosId(), this);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void requestPhoneAndStoragePermissions() {
        XXPermissions permissionHelper = XXPermissions.with(SplashActivity.this);
        permissionHelper.permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionHelper.request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> grantPermissionNames, boolean isAll) {
                        PrefsUtil.putString(SplashActivity.this, "spOnDenied", "1");
                        Toast.makeText(SplashActivity.this,
                                "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                                Toast.LENGTH_LONG).show();
                        tryJumpToMain();
                    }

                    @Override
                    public void onGranted(List<String> grantPermissionNames, boolean isAll) {
                        // With only part of the permissions granted, this callback loads nothing
                        // and does not jump.
                        if (isAll) {
                            PrefsUtil.remove(SplashActivity.this, "spOnDenied");
                            loadSplashAd(SplashActivity.this, adContainer, getPosId(), SplashActivity.this);
                        }
                    }
                });
    }

    /**
     * 拉取并展示开屏
     */
    public final void loadSplashAd(Activity activity, ViewGroup container, String posId, SplashADListener listener) {
        // Fetch time is recorded before the SDK call so the onNoAD delay counts the whole load.
        startTime = System.currentTimeMillis();
        splashAd = new SplashAD(activity, posId, listener);
        // fetchAdOnly does not display anything; display waits for onADLoaded.
        splashAd.fetchAdOnly();
    }

    /**
     * 权限结果
     */
    public final boolean allGranted(int[] grantResults) {
        // An empty result array contains no denial, so the method returns true.
        for (int r : grantResults) {
            if (r == PackageManager.PERMISSION_DENIED) return false;
        }
        return true;
    }

    /**
     * 开屏适配：沉浸式 + 异形屏
     */
    public final void setupImmersiveMode() {
        // From API 19 the sticky immersive flag is used; below it, low-profile mode takes its
        // place.
        int flags = Build.VERSION.SDK_INT >= 19
                ? (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                   View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN)
                : (View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                   View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                   View.SYSTEM_UI_FLAG_LOW_PROFILE |
                   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        Window w = getWindow();
        // The same listener calls reapplyImmersiveMode, which runs this method again. It
        // re-registers the listener and resets the cutout mode each time the system bars change.
        w.getDecorView().setSystemUiVisibility(flags);

        // 系统栏变化时重新应用沉浸式
        w.getDecorView().setOnSystemUiVisibilityChangeListener(v -> reapplyImmersiveMode());

        // 异形屏（API 28+）
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = w.getAttributes();
            // Lets the layout extend into the cutout on the short screen edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            w.setAttributes(lp);
        }
    }

    public final void reapplyImmersiveMode() {
        setupImmersiveMode();
    }

    /**
     * 跳转到主页
     */
    public final void tryJumpToMain() {
        // Example: in onCreate with a saved denial, readyToJump starts false, so this call only
        // sets it true. The onResume that follows sees true and calls back in, which starts
        // MainActivity and finishes.
        if (readyToJump) {
            if (jumpToMainEnabled) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } else {
            readyToJump = true;
        }
    }

    /**
     * 获取开屏广告位 ID
     */
    public final String getPosId() {
        return "YOUR_SPLASH_POS_ID";
    }

    // ---------- SplashADListener 回调 ----------

    @Override
    public void onADPresent() {
        // 展示中
    }

    @Override
    public void onADClicked() {
        // 点击了开屏
    }

    @Override
    public void onADDismissed() {
        // 广告关闭回调
        tryJumpToMain();
    }

    @Override
    public void onNoAD(AdError error) {
        // 拉取广告出错回调
        String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg());
        long loadDist = System.currentTimeMillis() - startTime;
        // Keeps the splash up for at least minSplashDuration. A load of 500 ms waits 1500 ms more,
        // and a load of 2500 ms jumps at once.
        long jumpDelay = loadDist > minSplashDuration ? 0 : minSplashDuration - loadDist;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (jumpToMainEnabled) startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, jumpDelay);
    }

    @Override
    public void onADExposure() {
        // 广告曝光回调
    }

    /**
     * The ad is shown here because loadSplashAd only fetched it.
     */
    @Override
    public void onADLoaded(long l) {
        // 广告数据加载成功回调
        splashAd.showAd(adContainer);
    }

    /**
     * 广告倒计时回调。 参数时广告剩余展示时间，单位是ms
     * @param i 剩余多少毫秒
     */
    @Override
    public void onADTick(long i) {
        String tick = "SplashADTick " + i + "ms";
    }

    // ---------- 生命周期 ----------

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag while paused makes a later tryJumpToMain only re-arm instead of
        // starting MainActivity from the background.
        readyToJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the ad was dismissed while paused, that call set the flag back to true, so the
        // deferred jump happens now; otherwise the flag is armed for the next dismissal.
        if (readyToJump) {
            tryJumpToMain();
        }
        readyToJump = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending onNoAD jump so it cannot start MainActivity after the activity is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 请求权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1024 with every result granted loads the ad; any other code or any
        // denial shows the toast and goes to the jump gate.
        if (requestCode == 1024 && allGranted(grantResults)) {
            loadSplashAd(this, adContainer, getPosId(), this);
        } else {
            Toast.makeText(this,
                    "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();
            tryJumpToMain();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so these presses cannot close the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true; // 启动页阶段吞掉返回/Home
        }
        return super.onKeyDown(keyCode, event);
    }
}
