package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.app.AlertDialog;

import com.obranix.greenant.activity.LoginActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.server.StubServer;
import com.obranix.greenant.util.NoDoubleClickUtils;
import com.obranix.greenant.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the stand-in server, started once in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    static {
        try {
            server = new StubServer().start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("greenant.base_url", server.baseUrl());
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Each case starts from the seed data, with sounds the device can play and the app's double-click guard
     * forgotten (its static time outlives the case, while Robolectric's clock starts anew).
     */
    @Before
    public void freshStart() throws ReflectiveOperationException {
        server.reset();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Field last = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
    }

    /** The case's screens are destroyed, so none of them hears a later case's events. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the case
            }
        }
        screens.clear();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(app(), c));
    }

    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** Waits for the screen that {@code from} starts, checks its class and starts it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextScreen(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    protected static Intent nextStarted(Activity from) {
        waitFor("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The next of the app's own screens that {@code from} starts (the permission library's are skipped). */
    protected static Intent nextScreen(Activity from) {
        while (true) {
            Intent next = nextStarted(from);
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.obranix.greenant.")) {
                return next;
            }
        }
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The stored login values, as BaseActivity reads them. */
    protected static SPUtils prefs() {
        return new SPUtils(app(), Constant.cfgFileName, Context.MODE_PRIVATE);
    }

    /** The device's GPS fix, which the location stand-in reports. */
    protected static void setLocation(double lat, double lng) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** A logged-in member at the seed area opens the menu from the home screen. */
    protected static MyActivity menu(String mobile) {
        login(mobile);
        setLocation(30.2741, 120.1551);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.menu);
        return follow(main, MyActivity.class);
    }

    /** Logs in through LoginActivity with the code the server sent; returns the member id. */
    protected static String login(String mobile) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_mobile, mobile);
        click(login, R.id.countdown);
        waitFor("the SMS code", () -> server.state().codeFor(mobile, "1") != null);
        type(login, R.id.login_password, server.state().codeFor(mobile, "1"));
        click(login, R.id.login_btn);
        waitFor("the stored member", () -> mobile.equals(prefs().getString("mobile")));
        shadowOf(login).getNextStartedActivity();
        login.finish();
        return prefs().getString("member_id");
    }

    /** The page the server serves at url, as a WebView that loads it would get. */
    protected static String fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Picks the gallery in the app's photo source dialog. */
    protected static void chooseGallery() {
        waitFor("the photo source dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(null, 1, 1);
    }
}
