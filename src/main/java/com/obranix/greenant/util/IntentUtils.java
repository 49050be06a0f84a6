/*
 * Opens the clazz screen from activity, with every entry of bundle copied into the Intent's
 * extras.
 */
package com.obranix.greenant.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

    public static void startActivityForBundle(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
