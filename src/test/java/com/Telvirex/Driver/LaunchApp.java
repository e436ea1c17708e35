/*
 * Launches the app for a person on a Robolectric device with a location fix, lets three seconds of
 * launch screens pass, prints the shown view tree and saves a screenshot, asserting nothing.
 */
package com.Telvirex.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The app's start for a person: `mvn -q test -Dtest=LaunchApp` launches the launcher activity on a
 * device with a location fix, follows the screens the app opens, prints the shown screen's views
 * and writes target/screenshots/launch.png. (Not a *Test class, so the default test run skips it.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private AppDriver driver;

    @Test
    public void launch() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300");
        driver.launch();
        driver.advance(Duration.ofSeconds(3));
        System.out.println(driver.describe());
        File png = driver.screenshot(new File("target/screenshots/launch.png"));
        System.out.println("==== screenshot: " + png.getAbsolutePath());
    }

    @After
    public void tearDown() {
        // The driver is made inside the test, so it is still null here if its constructor failed.
        if (driver != null) {
            driver.shutdown();
        }
    }
}
