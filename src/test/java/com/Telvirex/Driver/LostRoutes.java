/*
 * Records, for the tests, every ARouter navigation whose path has no route, in a static list
 * shared by all instances, and lets a test fetch the latest such postcard by path.
 */
package com.Telvirex.Driver;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter's degrade service for the tests: records each navigation to a path with no route in the
 * build (a screen of an area not in yet) with its extras, which ARouter only logs by itself.
 */
public class LostRoutes implements DegradeService {
    private static final List<Postcard> LOST = new ArrayList<>();

    @Override
    public void init(Context context) {
        // Cleared on each ARouter init, so one test's lost routes do not show in the next.
        LOST.clear();
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        LOST.add(postcard);
    }

    /** The last navigation to this path that found no route, or null. */
    public static Postcard last(String path) {
        // Scans from the end, so with repeated navigations to one path the newest postcard is
        // returned.
        for (int i = LOST.size() - 1; i >= 0; i--) {
            if (path.equals(LOST.get(i).getPath())) {
                return LOST.get(i);
            }
        }
        return null;
    }
}
