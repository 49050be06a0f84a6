package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Stand-in for utilcode's LogUtils (the real 1.30.7 is built on androidx and breaks on the support library as
 * soon as a screen pauses): e(...) writes its arguments to the error log.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void e(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) sb.append(o).append(' ');
        Log.e("LogUtils", sb.toString().trim());
    }
}
