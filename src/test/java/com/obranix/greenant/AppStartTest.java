package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obranix.greenant.activity.LoadActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.SplashActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class AppStartTest extends AppTest {
    @Test
    public void firstRunAsksThenMovesOn() {
        assertTrue(app() instanceof MyApplication);
        assertNotNull(MyApplication.getAppComponent().getDataManager());
        setLocation(30.2741, 120.1551);

        SplashActivity declined = start(SplashActivity.class);
        assertEquals(PermissionActivity.class.getName(), shadowOf(declined).getNextStartedActivity().getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_dialog_ask).performClick();
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());

        SplashActivity splash = start(SplashActivity.class);
        shadowOf(splash).getNextStartedActivity();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_dialog_ask).performClick();
        LoadActivity load = follow(splash, LoadActivity.class);
        assertTrue(splash.isFinishing());
        waitFor("the ad countdown", () -> ((TextView) load.findViewById(R.id.tv_skip)).getText().toString().endsWith(" 跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        follow(load, MainActivity.class);

        ShadowDialog.reset();
        SplashActivity again = start(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        waitFor("the ad screen", () -> {
            Intent next = shadowOf(again).getNextStartedActivity();
            return next != null && LoadActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
