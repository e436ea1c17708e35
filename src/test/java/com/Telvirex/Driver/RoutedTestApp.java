/*
 * An Application subclass for tests that gets ARouter and crash reporting ready before the app's
 * own startup. onCreate first clears ARouter's static state by reflection, then writes the route
 * class names and the app's version into ARouter's SharedPreferences cache, and points Bugly at a
 * local port. Only after that does it call super.onCreate, which has to come last so that the
 * app's own startup finds the cache already filled. Any failure in these steps aborts creation of
 * the application.
 */
package com.Telvirex.Driver;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.Telvirex.Driver.base.BaseApplication;
import com.alibaba.android.arouter.utils.Consts;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's Application with the host's part for ARouter done first: on a device ARouter finds
 * its route classes by scanning the APK's dex files; here they are listed from the class path into
 * ARouter's own route cache, which ARouter.init then reads as it does after a dex scan. Bugly's
 * report server is pointed at this machine.
 */
public class RoutedTestApp extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            resetARouter();
            fillRouteCache();
        } catch (Exception e) {
            // Checked reflection and URI errors are wrapped, so a failed setup fails at app
            // creation instead of leaving ARouter half reset.
            throw new IllegalStateException(e);
        }
        // Crash reports go to this machine (a closed port), not to the crash service's host.
        com.tencent.bugly.crashreport.CrashReport.setServerUrl("http://127.0.0.1:9/rqd/async");
        super.onCreate();
    }

    private void fillRouteCache() throws Exception {
        Set<String> classes = new HashSet<>();
        // The route package is turned into a resource path, and every class-path root that holds
        // that package gives one URL.
        String dir = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/');
        Enumeration<URL> urls = getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Only directory roots are listed; routes that sit inside jars are skipped.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files = new File(url.toURI()).listFiles();
            // listFiles returns null when the path is not a readable directory, and an empty array
            // stands in for it.
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName();
                // Anonymous inner classes such as X$1.class are dropped. Other files lose their
                // six-character ".class" suffix, so X.class becomes the package name plus ".X".
                if (name.endsWith(".class") && !name.matches(".*\\$\\d+\\.class")) {
                    classes.add(Consts.ROUTE_ROOT_PAKCAGE + "." + name.substring(0, name.length() - 6));
                }
            }
        }
        // The installed version name and code are stored next to the set, so the cache counts as
        // matching the running app.
        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
        SharedPreferences prefs = getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE);
        prefs.edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, classes)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
    }

    /** ARouter keeps its state in statics, which outlive one test in the same sandbox. */
    private static void resetARouter() throws Exception {
        // Both init flags and the interceptor state are cleared, so init runs in full again in
        // this sandbox.
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "interceptorService", null);
        setStatic("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
        // Warehouse.clear is private and static, so it is made accessible and invoked with a null
        // target.
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        // The null target works because every field given here is static.
        f.set(null, value);
    }
}
