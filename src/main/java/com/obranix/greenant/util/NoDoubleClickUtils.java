package com.obranix.greenant.util;

import android.os.SystemClock;

/**
 * A click within a second of the last accepted one counts as a double click.
 */
public class NoDoubleClickUtils {

    private static final long INTERVAL = 1000;
    private static long lastClickTime = -INTERVAL;

    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
