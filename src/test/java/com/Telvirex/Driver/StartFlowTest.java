/*
 * Drives the app's start-up through AppDriver and its backend. Each test builds a fresh driver
 * with a device location in setUp, runs one start path, and shuts the driver down in tearDown. The
 * paths are a first launch, a later launch without a token and a later launch with one. Assertions
 * read preferences, the backend's call log, AppState and the top activity returned by the driver's
 * launch, click, advance and settle calls.
 */
package com.Telvirex.Driver;

import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.Telvirex.Driver.aty.LoginActivity;
import com.Telvirex.Driver.aty.PrivacyActivity;
import com.Telvirex.Driver.aty.guide.GuideActivity;
import com.Telvirex.Driver.socket.KeepLiveService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Start-up: privacy, time sync, location fix, guide, then login or home. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // Every test starts from a device that already has a fix with adcode 440300, which the
        // first-start test later expects in AppState.location.
        driver.deviceWithLocation(22.543, 114.058, "440300");
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    @Test
    public void firstStartAgreesToPrivacyThenSeesGuideThenLogin() {
        assertTrue(driver.launch() instanceof PrivacyActivity);

        driver.click(R.id.agree_tv);
        assertTrue(PrefsUtil.getBoolean(driver.app, "isReadPrivacy"));
        assertTrue(driver.backend.calls().contains("normal.service.example/system/systemTimestamp"));
        // Math.abs lets the stored time_key be off from zero by up to 5 in either direction rather
        // than exactly zero.
        assertTrue(Math.abs(PrefsUtil.getInt(driver.app, "time_key")) <= 5);
        assertTrue(driver.serviceRunning(KeepLiveService.class));
        assertEquals("440300", AppState.getInstance().location);

        // The guide only appears once the driver's clock has moved two seconds on; the cast fails
        // if another screen is on top.
        GuideActivity guide = (GuideActivity) driver.advance(Duration.ofSeconds(2));
        ViewPager2 pager = guide.viewPager;
        assertEquals(3, pager.getAdapter().getItemCount());
        // Jumps to the last of the three pages without animation; settle then lets the pager lay
        // out that page so its view holder can be found.
        pager.setCurrentItem(2, false);
        driver.settle();
        // ViewPager2 keeps its pages in a RecyclerView as child 0, which is how the test reaches
        // the page's button.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View start = pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.start_button);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        assertTrue(driver.settle() instanceof LoginActivity);
        // The value "1" is the same one the later-start tests seed to skip the guide.
        assertEquals("1", PrefsUtil.getString(driver.app, "has_guide"));
    }

    @Test
    public void firstStartDisagreeingExits() {
        driver.launch();
        driver.click(R.id.disagree_tv);
        assertTrue(driver.activities.isEmpty());
        // Disagreeing must both finish every activity and kill the process; Robolectric's
        // ShadowProcess records the kill rather than ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void laterStartWithoutTokenGoesToLogin() {
        // Seeding has_guide skips the guide; no token is stored, so the start lands on login.
        PrefsUtil.putString(driver.app, "has_guide", "1");
        assertTrue(driver.laterStart() instanceof LoginActivity);
    }

    @Test
    public void loginGuardLetsOnlyOpenPagesThroughWithoutToken() {
        PrefsUtil.putString(driver.app, "has_guide", "1");
        LoginActivity login = (LoginActivity) driver.laterStart();
        // Without a token, the router must stop this route to home and leave the same
        // LoginActivity instance on top.
        ARouter.getInstance().build("/app/MainAty").navigation();
        assertTrue(driver.settle() == login);
    }

    @Test
    public void laterStartWithTokenGoesHome() {
        assertTrue(driver.loggedInStart() instanceof MainActivity);
    }
}
