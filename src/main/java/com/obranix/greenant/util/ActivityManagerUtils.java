/*
 * Holds a single instance whose one operation finishes every tracked screen.
 */
package com.obranix.greenant.util;

import android.app.Activity;

/**
 * Closes every screen that ActivitiesManager tracks.
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public void moveAllActivities() {
        // Loops over a snapshot, since each finish may shrink the live list. Screens already
        // finishing are skipped.
        for (Activity activity : ActivitiesManager.getInstance().getActivities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
