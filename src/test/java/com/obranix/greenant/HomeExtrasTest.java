/*
 * Checks the extras around the home map: the unread-message badge, the icon on the scan button,
 * the session refresh, the popup and top banner ads and the customer service page, for a logged-in
 * member and for no member. The member case changes the server's state after login and before the
 * home screen starts, so each change the screen shows must come from its own requests. dialogWith,
 * tapFirstPage and adUrl find a showing dialog, tap the first banner page once it exists, and
 * reduce an ad intent to its title and path.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obranix.greenant.activity.AdWebViewActivity;
import com.obranix.greenant.activity.CustomerWebViewActivity;
import com.obranix.greenant.activity.LoginActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.server.State;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeExtrasTest extends AppTest {

    static Dialog dialogWith(int id) {
        // Returns the first dialog still showing that holds a view with this id, or null;
        // dismissed dialogs are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    static void tapFirstPage(View gallery) {
        waitFor("the banner page", () -> ((ViewGroup) gallery).getChildCount() > 0);
        ((ViewGroup) gallery).getChildAt(0).performClick();
    }

    static String adUrl(Intent i) {
        assertEquals(AdWebViewActivity.class.getName(), i.getComponent().getClassName());
        // Joins the titles extra with the URL from /index.php on, so one string checks both
        // without the server's host and port; a url ending in /index.php/Ad/details?ad_id=902
        // titled T gives "T /Ad/details?ad_id=902".
        return i.getStringExtra("titles") + " " + i.getStringExtra("url").replaceAll("^.*/index.php", "");
    }

    @Test
    public void memberHomeShowsBadgeRideIconAdsAndRefreshesSession() {
        login("13800138000");
        State st = server.state();
        st.member("101").nickname = "新昵称";
        State.Order o = new State.Order();
        // An order of member 101 on vehicle 10008 is added on the server before home starts; the
        // test expects the scan button to switch to the payment icon.
        o.id = "499"; o.memberId = "101"; o.vehicleId = "28"; o.number = "10008"; o.status = "3"; o.rideMs = 600_000;
        st.orders.add(o);

        MainActivity main = HomeMapTest.home();
        View unread = main.findViewById(R.id.unread_msg);
        waitFor("the unread badge", () -> unread.getVisibility() == View.VISIBLE);
        // The badge shows with no number in it.
        assertEquals("", ((TextView) unread).getText().toString());
        ImageView scan = main.findViewById(R.id.scan);
        waitFor("the payment icon", () -> shadowOf(scan.getDrawable()).getCreatedFromResId() == R.mipmap.payment);
        waitFor("the refreshed session", () -> "新昵称".equals(prefs().getString("nickname")));

        // reading the message clears the badge on the next refresh
        st.messages.forEach(m -> m.read = true);
        // Posting this event string on the default EventBus triggers the refresh here; with every
        // message marked read the badge must hide.
        EventBus.getDefault().post("fresh_unread_msg");
        waitFor("no unread badge", () -> unread.getVisibility() == View.GONE);

        // the popup ad (type 2)
        waitFor("the popup ad", () -> dialogWith(R.id.vp_slide_show) != null);
        Dialog popup = dialogWith(R.id.vp_slide_show);
        tapFirstPage(popup.findViewById(R.id.vp_slide_show));
        assertEquals("充值送好礼 /Ad/details?ad_id=902", adUrl(nextScreen(main)));
        popup.findViewById(R.id.close).performClick();
        assertFalse(popup.isShowing());

        // the top banner (type 3): it opens its page, and its close button hides it
        View top = main.findViewById(R.id.customtopgalleryview);
        waitFor("the top banner", () -> top.getVisibility() == View.VISIBLE);
        tapFirstPage(top);
        Intent ad = nextScreen(main);
        assertEquals("文明骑行 /Ad/details?ad_id=903", adUrl(ad));
        AdWebViewActivity page = start(AdWebViewActivity.class, ad);
        WebView web = page.findViewById(R.id.webview);
        waitFor("the ad page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The ad page loads exactly the URL carried in the intent.
        assertEquals(ad.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // top_close hides the banner, the close button itself and their group.
        click(main, R.id.top_close);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.top_close).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.top_viewGroup).getVisibility());

        // The main_refresh view is labelled as customer service and opens the service page for
        // member 101 in area 1.
        assertEquals("客服", ((TextView) main.findViewById(R.id.main_refresh)).getText().toString());
        click(main, R.id.main_refresh);
        Intent cs = nextScreen(main);
        assertEquals(CustomerWebViewActivity.class.getName(), cs.getComponent().getClassName());
        CustomerWebViewActivity service = start(CustomerWebViewActivity.class, cs);
        WebView sw = service.findViewById(R.id.webview);
        waitFor("the service page", () -> shadowOf(sw).getLastLoadedUrl() != null);
        assertTrue(shadowOf(sw).getLastLoadedUrl().endsWith("/index.php/service/index?member_id=101&area_id=1"));
    }

    @Test
    public void withNoMemberTheSessionRefreshDoesNotAskForLogin() {
        MainActivity main = HomeMapTest.home();
        waitFor("the top banner", () -> main.findViewById(R.id.customtopgalleryview).getVisibility() == View.VISIBLE);
        // Without a member the session refresh must not start LoginActivity, the badge stays
        // hidden, the scan button keeps the scan icon and no member id is stored.
        assertEquals(0, StartTest.starts(main, LoginActivity.class));
        assertEquals(View.GONE, main.findViewById(R.id.unread_msg).getVisibility());
        assertEquals(R.mipmap.scan, shadowOf(((ImageView) main.findViewById(R.id.scan)).getDrawable()).getCreatedFromResId());
        assertEquals("", prefs().getString("member_id"));
    }
}
