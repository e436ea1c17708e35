/*
 * Splash advert screen that shows a cover image saved in preferences. After 3000 ms or a tap on
 * the text, it routes to login or the main screen depending on whether a token is stored. Tapping
 * the image instead opens AdvertDetailsActivity with the saved advert fields. The back key is
 * swallowed, and the pending timer is cancelled on stop or after a tap so it cannot navigate
 * again.
 */
package com.Telvirex.Driver.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.image.LoadingChecker;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;

public class AdvertActivity extends AppCompatActivity {
    @BindView(R.id.advert_img)
    public ImageView advertImg;
    @BindView(R.id.advert_txt)
    public TextView advertTxt;
    public String advertVal;
    public String advertCode;
    public String advertLinkUrl;
    public String advertCoverImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adver);

        // Binding must come before initData, which loads the image into advertImg.
        ButterKnife.bind(this);
        initData();

        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Created while the activity is constructed on the main thread, so skipRunnable runs on the
     * main looper.
     */
    public Handler handler = new Handler();
    public Runnable skipRunnable = new Runnable() {
        @Override
        public void run() {
            jumpToNext();
            // The runnable re-posts itself every 3000 ms; stopTimer in onStop is what removes it
            // after the first jump.
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes back, so the splash can only be left through the timer
                // or a tap.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    @OnClick({R.id.advert_img, R.id.advert_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advert_img:
                Intent intent = new Intent(this, AdvertDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // These extra keys match the ones AdvertDetailsActivity reads; no banner_url is
                // sent, so that screen opens login or main itself when it is closed.
                intent.putExtra("adver_val", advertVal);
                intent.putExtra("adver_code", advertCode);
                intent.putExtra("adver_link_url", advertLinkUrl);
                startActivity(intent);
                finish();
                stopTimer();
                break;
            case R.id.advert_txt:
                jumpToNext();
                stopTimer();
                break;
        }
    }

    public final void jumpToNext(){
        String token = PrefsUtil.getString(AdvertActivity.this, "token");
        // An empty or missing token sends the user to login.
        if (CommonUtil.isEmpty(token)) {
            ARouter.getInstance().build("/login/LoginAty").navigation();
            finish();
        } else {
            ARouter.getInstance().build("/app/MainAty").navigation();
            finish();
        }
    }

    public final void startTimer() {
        handler.postDelayed(skipRunnable, 3000);
    }

    public final void stopTimer() {
        if (skipRunnable!=null) {
            handler.removeCallbacks(skipRunnable);
        }
    }

    public final void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white, 0.0f)
                .init();

        advertVal = PrefsUtil.getString(this,"adver_val");
        advertCode = PrefsUtil.getString(this,"adver_code");
        advertLinkUrl = PrefsUtil.getString(this,"adver_link_url");
        advertCoverImg = PrefsUtil.getString(this,"adver_cover_img");
        // Without a cover URL the image view keeps its layout default.
        if (!CommonUtil.isEmpty(advertCoverImg)) {
            LoadingChecker.loadImage(this, advertCoverImg, advertImg);
        }
    }
}
