/*
 * Shows msg briefly on Static.CONTEXT; call it from the main thread.
 */
package com.obranix.greenant.util;

import android.widget.Toast;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(Static.CONTEXT, msg, Toast.LENGTH_SHORT).show();
    }
}
