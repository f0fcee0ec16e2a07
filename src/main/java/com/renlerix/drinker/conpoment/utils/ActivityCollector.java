/*
 * Keeps a shared static list of live activities in registration order. PermissionHelper treats the
 * last element as the current screen.
 */
package com.renlerix.drinker.conpoment.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities in start order; BaseActivity adds and removes itself.
 */
public class ActivityCollector {
    static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // finish() does not destroy an activity at once, so the list is emptied directly here.
        activities.clear();
    }
}
