/*
 * Thin wrappers over ShortcutBadger: addBadger sets the icon number to count rather than adding to
 * it, and removeCount clears it.
 */
package com.obranix.greenant.util;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The unread count on the launcher icon.
 */
public class BadgerUtils {

    public static void addBadger(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }

    public static void removeCount(Context context) {
        ShortcutBadger.removeCount(context);
    }
}
