/*
 * Applies only the status bar colour, the icon shade and fitsSystemWindows. The navigation bar is
 * never touched, and with no colour resource set the status bar keeps its current colour and
 * icons.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar (the real 3.x needs androidx): init() colours the activity's status bar, gives it
 * dark icons on a light colour when auto dark mode is on, and sets fitsSystemWindows on the content view.
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean autoDarkMode;
    private Boolean fitsSystemWindows;
    private int statusBarColorRes;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar autoDarkModeEnable(boolean enable) { autoDarkMode = enable; return this; }
    public ImmersionBar fitsSystemWindows(boolean fits) { fitsSystemWindows = fits; return this; }
    public ImmersionBar statusBarColor(int colorRes) { statusBarColorRes = colorRes; return this; }

    public void init() {
        Window window = activity.getWindow();
        if (statusBarColorRes != 0) {
            int color = activity.getResources().getColor(statusBarColorRes, activity.getTheme());
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (autoDarkMode && Color.luminance(color) > 0.5f) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows != null && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
