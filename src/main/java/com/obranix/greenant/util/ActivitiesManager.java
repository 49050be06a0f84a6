/*
 * Keeps a single, eagerly created list of open Activity instances, with no duplicates.
 */
package com.obranix.greenant.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens: BaseActivity adds itself on create and removes itself on finish/destroy.
 */
public class ActivitiesManager {

    private static final ActivitiesManager INSTANCE = new ActivitiesManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivitiesManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // contains compares with equals, which for an Activity is identity, so adding the same
        // screen twice keeps one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Returns a copy, so callers can finish screens, which shrinks the live list, while they loop
     * over it.
     */
    List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }
}
