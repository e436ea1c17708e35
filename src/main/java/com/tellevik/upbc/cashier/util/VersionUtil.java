/*
 * Reads versionName for the app's own package from the package manager; a null versionName and a
 * failed lookup both give an empty string.
 */
package com.tellevik.upbc.cashier.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App version
 */
public class VersionUtil {

    /** versionName, e.g. "1.0.0"; returns "" if unavailable */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
