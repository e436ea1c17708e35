package com.tellevik.upbc.cashier.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：普通键值存于同一个文件；详情类（TOKEN_DE、VERIFY_DE）各存于以其名字命名的文件
 */
public class PrefsUtil {
    public static final String FILE_NAME = "driver_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 未保存时返回 "" */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** 未保存时返回 -1 */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** 读取详情文件 name 中的内容，未保存时返回 null */
    public static String getDetail(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, null);
    }

    /** 清空详情文件 name */
    public static void clearPrefs(String name, Context context) {
        context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
