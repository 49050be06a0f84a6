/*
 * Gives static access to the private preferences file shared_util. Every call looks the file up
 * through Static.CONTEXT, which must already be set or a NullPointerException follows.
 */
package com.obranix.greenant.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session values kept apart from the login preferences: the tokens and the current area.
 */
public class SharedUtil {

    private static SharedPreferences sp() {
        return Static.CONTEXT.getSharedPreferences("shared_util", Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static void setMemberToken(String memberToken) {
        sp().edit().putString("member_token", memberToken).apply();
    }

    public static String getMemberToken() {
        // An absent key reads as an empty string, so callers test for empty, not null.
        return sp().getString("member_token", "");
    }

    public static void setArea(String areaId) {
        sp().edit().putString("area_id", areaId).apply();
    }

    public static String getArea() {
        return sp().getString("area_id", "");
    }
}
