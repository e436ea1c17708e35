/*
 * Shows three onboarding images in a ViewPager2. When the adapter reports the end through
 * onFinish, it stores has_guide as "1", opens the login route and finishes itself so Back does not
 * return here.
 */
package com.Telvirex.Driver.aty.guide;

import androidx.viewpager2.widget.ViewPager2;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.adapter.GuideAdapter;
import com.Telvirex.Driver.base.BaseNoTitleActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import java.util.Arrays;

/**
 * First-launch onboarding: three pages; the button on the last page records that onboarding was seen and opens the login page
 */
@Route(path = "/guide/GuideActivity")
public class GuideActivity extends BaseNoTitleActivity implements GuideAdapter.OnGuideFinishListener {

    public ViewPager2 viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.viewpager);
        // The image order in this list is the page order.
        viewPager.setAdapter(new GuideAdapter(
                Arrays.asList(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3), this, this));
    }

    @Override
    public void onFinish() {
        // The flag is written before the login page opens.
        PrefsUtil.putString(this, "has_guide", "1");
        ARouter.getInstance().build("/login/LoginAty").navigation();
        finish();
    }
}
