/*
 * Keeps every registered page in one static stack, created lazily on the first add, and the update
 * dialog reads it to find the page on top. finishAll finishes every page through a copy of the
 * stack and then empties it; clear and exitApp both go through finishAll. isTopActivity walks the
 * stack from the top down.
 */
package com.tellevik.upbc.cashier.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of open pages: added on creation, removed on destruction; used to close all pages on logout or app exit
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
        // Iterates over a copy so that removals made while pages finish cannot change the list
        // being looped over.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** Closes all pages (before returning to the login page) */
    public static void clear() {
        finishAll();
    }

    /** Exits the app: closes all pages and kills the process */
    public static void exitApp() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * True when the page on top is the one named, by its class name after the app package (e.g. "aty.map.AlreadyOrderActivity");
     * a finishing page is no longer the one the user sees
     */
    public static boolean isTopActivity(String name) {
        if (activityStack == null) {
            return false;
        }
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                // The first page from the top that is not finishing decides the answer. For
                // "aty.map.AlreadyOrderActivity" the class name must end in
                // ".aty.map.AlreadyOrderActivity", so the leading dot stops a partial segment from
                // matching.
                return activity.getClass().getName().endsWith("." + name);
            }
        }
        // False when the stack is empty or every page in it is finishing.
        return false;
    }
}
