/*
 * Drives the app's launch path under Robolectric against the local server. It covers the first-run
 * dialog on the splash screen and its two document links, then accepting or declining that dialog.
 * It also covers the load screen's ad banner and skip countdown, and an ad page opened for result
 * 101. Finally it checks the fall-through to the home screen when there are no ads or the server
 * is down. Helpers advance the main looper's simulated clock and drain an activity's started
 * intents, so each check sees what a screen launched after time moved.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obranix.greenant.activity.AdWebViewActivity;
import com.obranix.greenant.activity.LoadActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.SplashActivity;
import com.obranix.greenant.activity.WebViewActivity;
import com.obranix.greenant.widet.CustomGalleryView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTest {

    static void idle(int seconds) {
        // idleFor moves the paused main looper's clock forward and runs the tasks that come due in
        // that span, so idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String loadedUrl(Activity a) {
        WebView w = a.findViewById(R.id.webview);
        // The WebView may load its page after the screen is set up, so this waits for a URL. The
        // last loaded URL is returned, so a later load replaces an earlier one.
        waitFor("the page", () -> shadowOf(w).getLastLoadedUrl() != null);
        return shadowOf(w).getLastLoadedUrl();
    }

    /** How many times the screen has started the given one (the permission screen is the system's part). */
    static int starts(Activity a, Class<?> c) {
        // Idling one second first lets launches posted with a short delay reach the queue before
        // it is counted.
        idle(1);
        int n = 0;
        // getNextStartedActivity removes each intent it returns, so this drains the whole queue,
        // including intents for other classes, and a later call sees only later starts.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) n++;
        return n;
    }

    /** The ad banner of the load screen, once it shows the server's ads. */
    static CustomGalleryView banner(LoadActivity load) {
        CustomGalleryView g = load.findViewById(R.id.vp_slide_show);
        // The adapter is set once the ad response has been handled, so a non-null adapter marks
        // the ads as shown.
        waitFor("the ads", () -> g.getAdapter() != null);
        return g;
    }

    @Test
    public void firstRunDialogThenAdsThenHome() {
        assertTrue(app() instanceof MyApplication);
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content_dialog_ask);
        // The spans come in text order. The assertion inside the loop ties span 0 to the first
        // title (explain_id=1) and span 1 to the second (explain_id=3).
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[][] pages = {{"《用户协议书》", "explain_id=1"}, {"《隐私权政策》", "explain_id=3"}};
        for (int i = 0; i < 2; i++) {
            Spanned s = (Spanned) content.getText();
            assertEquals(pages[i][0], s.subSequence(s.getSpanStart(links[i]), s.getSpanEnd(links[i])).toString());
            // The link opens a web screen over the splash and leaves the splash running, which the
            // check after the loop relies on.
            links[i].onClick(content);
            WebViewActivity web = follow(splash, WebViewActivity.class);
            assertTrue(loadedUrl(web).endsWith("/index.php/Explain/details?" + pages[i][1]));
        }
        assertFalse(splash.isFinishing());

        dialog.findViewById(R.id.yes_dialog_ask).performClick();
        LoadActivity load = follow(splash, LoadActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(1, banner(load).getAdapter().getCount());
        // idle(0) runs only what is already due, so the label shows the countdown's first value;
        // one more second lowers it by one, from 4 to 3.
        idle(0);
        assertEquals("4 跳过", text(load, R.id.tv_skip));
        idle(1);
        assertEquals("3 跳过", text(load, R.id.tv_skip));
        click(load, R.id.tv_skip);
        MainActivity main = follow(load, MainActivity.class);
        assertTrue(load.isFinishing());

        // the home screen has cleared the first-run flag: a later start goes to the ads with no dialog to accept
        assertFalse(app().getSharedPreferences("FirstInfo", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
        // The home screen has cleared the flag, so this second splash skips the dialog and its
        // next screen is the load screen.
        SplashActivity again = start(SplashActivity.class);
        assertEquals(LoadActivity.class.getName(), nextScreen(again).getComponent().getClassName());
        main.finish();
    }

    @Test
    public void adPageReturnsWithResult101ThenHome() {
        LoadActivity load = start(LoadActivity.class);
        ((ViewGroup) banner(load)).getChildAt(0).performClick();
        // The ad is started for a result, and 101 is the request code the load screen later gets
        // back to go on to the home screen.
        ShadowActivity.IntentForResult ad = shadowOf(load).getNextStartedActivityForResult();
        assertEquals(AdWebViewActivity.class.getName(), ad.intent.getComponent().getClassName());
        assertEquals(101, ad.requestCode);
        // the countdown ends while the ad is open: the home screen waits for the user's return
        idle(5);
        // Five seconds outlast the countdown, which started at 4 in the first test, yet no home
        // start is recorded while the ad is open.
        assertEquals(0, starts(load, MainActivity.class));
        assertFalse(load.isFinishing());

        // Robolectric does not launch started activities by itself, so the ad screen is built from
        // the captured intent.
        AdWebViewActivity page = start(AdWebViewActivity.class, ad.intent);
        assertTrue(loadedUrl(page).endsWith("/index.php/Ad/details?ad_id=901"));
        assertEquals("开屏活动", text(page, R.id.title));
        // a tel: link opens the dialer and stays off the page; a web link that merely mentions tel: loads
        WebView web = page.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // CALL_PHONE is granted so the tel: branch can run; the dial intent must carry ACTION_DIAL
        // and the number unchanged.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        client.shouldOverrideUrlLoading(web, "tel:400-820-1234");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-1234", dial.getDataString());
        // The last loaded URL is still the ad page, so the tel: URL never reached the WebView.
        assertTrue(loadedUrl(page).endsWith("/index.php/Ad/details?ad_id=901"));
        // This URL has tel: only inside its query, so it must be handled as a web link and loaded
        // exactly as given.
        String link = server.baseUrl() + "/index.php/Article/details?article_id=811&from=tel:400-820-1234";
        client.shouldOverrideUrlLoading(web, link);
        assertEquals(link, loadedUrl(page));
        assertNull(shadowOf(page).getNextStartedActivity());
        click(page, R.id.back);
        assertTrue(page.isFinishing());
        assertEquals(101, shadowOf(page).getResultCode());
        // The page's result code is handed to the load screen by hand, as the result for the ad
        // intent's request, because Robolectric does not deliver results itself.
        shadowOf(load).receiveResult(ad.intent, shadowOf(page).getResultCode(), null);
        follow(load, MainActivity.class);
        assertTrue(load.isFinishing());
    }

    @Test
    public void noAdsOrFailedAdRequestOpensHome() throws Exception {
        // Setting the flag to false skips the first-run dialog, so the splash goes straight to its
        // next step.
        app().getSharedPreferences("FirstInfo", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
        server.state().ads.removeIf(a -> "1".equals(a.type));
        SplashActivity splash = start(SplashActivity.class);
        follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // the ads were gone by the time the load screen asked
        LoadActivity load = start(LoadActivity.class);
        follow(load, MainActivity.class);
        assertTrue(load.isFinishing());

        // The port is kept so the finally block restarts the server on the same address even when
        // an assertion fails.
        int port = server.getPort();
        server.stop();
        try {
            SplashActivity offline = start(SplashActivity.class);
            // With the server stopped, the failed ad request must still end on the home screen:
            // the splash finishes and exactly one home start is recorded.
            waitFor("the home screen", offline::isFinishing);
            assertEquals(1, starts(offline, MainActivity.class));
        } finally {
            server.start(port);
        }
    }

    @Test
    public void decliningTheDialogFinishes() {
        SplashActivity splash = start(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_dialog_ask).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(0, starts(splash, LoadActivity.class) + starts(splash, MainActivity.class));
        // Declining leaves the first-run flag true (or unset), so a later start would show the
        // dialog again.
        assertTrue(app().getSharedPreferences("FirstInfo", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
    }
}
