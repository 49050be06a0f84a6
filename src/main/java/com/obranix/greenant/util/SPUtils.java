/*
 * Wraps the SharedPreferences file chosen by name and mode at construction.
 */
package com.obranix.greenant.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file; a missing key reads as "".
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(Context context, String name, int mode) {
        sp = context.getSharedPreferences(name, mode);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void clear() {
        // Removes every key in this file only.
        sp.edit().clear().apply();
    }
}
