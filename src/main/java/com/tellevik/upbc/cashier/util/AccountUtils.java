package com.tellevik.upbc.cashier.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开中的页面栈：页面创建时加入、销毁时移出，用于退出登录或退出应用时关闭全部页面
 */
public class AccountUtils {
    private static Stack<Activity> activityStack;

    public static void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public static void finishAll() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** 关闭全部页面（回到登录页之前） */
    public static void clear() {
        finishAll();
    }

    /** 退出应用：关闭全部页面并结束进程 */
    public static void exitApp() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
