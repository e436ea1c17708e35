/*
 * Robolectric tests of the start-up screens: the splash with and without granted permissions, the
 * launch advert's timed hand-off to home, and an advert's details page. setUp stores a token for
 * the first seeded driver, so each path can end on the home screen. driver.advance passes the
 * given duration and returns the top activity, so each timed navigation is checked by how long it
 * takes.
 */
package com.Telvirex.Driver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.Telvirex.Driver.aty.AdvertActivity;
import com.Telvirex.Driver.aty.AdvertDetailsActivity;
import com.Telvirex.Driver.aty.SplashActivity;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up adverts: the ad SDK's splash, the platform's launch advert and an advert's details. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdvertTest {
    /**
     * The extra key under which the platform's permission-request intent carries the requested
     * names; the test reads the request from it and sends the same key back in the result.
     */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
        // A token issued by the backend for the first seeded driver, stored so the screens go on
        // to home.
        PrefsUtil.putString(driver.app, "token", driver.backend.state().issueToken(driver.backend.state().drivers.get(0)));
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    @Test
    public void splashWithNoAdGoesHome() {
        // Granting both before opening means the splash goes home two seconds later without a
        // permission answer to wait for.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(driver.open(new Intent(driver.app, SplashActivity.class)) instanceof SplashActivity);
        assertTrue(driver.advance(Duration.ofSeconds(2)) instanceof MainActivity);
    }

    @Test
    public void splashAsksForPhoneAndStorageAndGoesHomeOnceGranted() {
        SplashActivity splash = (SplashActivity) driver.open(new Intent(driver.app, SplashActivity.class));
        Intent ask = driver.outside.get(driver.outside.size() - 1);
        String[] asked = ask.getStringArrayExtra(PERMISSION_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // the system's part: the user allows both, the answer comes back to the splash
        shadowOf(driver.app).grantPermissions(asked);
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(PERMISSION_NAMES, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0, 0}));
        assertTrue(driver.advance(Duration.ofSeconds(2)) instanceof MainActivity);
    }

    @Test
    public void launchAdvertGoesHomeAfterThreeSeconds() {
        assertTrue(driver.open(new Intent(driver.app, AdvertActivity.class)) instanceof AdvertActivity);
        assertTrue(driver.advance(Duration.ofSeconds(3)) instanceof MainActivity);
    }

    @Test
    public void tappedLaunchAdvertShowsItsContent() {
        // These stored values select the advert the image tap opens; its details page loads the
        // content as data with a base URL, which is what the check reads.
        PrefsUtil.putString(driver.app, "adver_val", "0");
        PrefsUtil.putString(driver.app, "adver_code", "A001");
        driver.open(new Intent(driver.app, AdvertActivity.class));
        AdvertDetailsActivity details = (AdvertDetailsActivity) driver.click(R.id.advert_img);
        WebView web = details.agentWeb.getWebCreator().getWebView();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("安全驾驶，平安回家。"));
    }
}
