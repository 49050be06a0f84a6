package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the JPush SDK's entry point (a push service that cannot be reached here): setAlias keeps the
 * alias this device is registered under and reports success (0) to the callback on the main looper.
 */
public class JPushInterface {
    private static boolean debug;
    private static String alias;

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        if (debug) Log.d("JPush", "alias set: " + newAlias);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(0, newAlias, null);
            }
        });
    }

    public static String getAlias() {
        return alias;
    }
}
