/*
 * Drives the coupon shop end to end: a logged-in member opens it from My, the first coupon link of
 * the served page is handed to the WebView client as if tapped, and the buy button then opens a
 * payment sheet or, for the member without an ID card, sends them to AuthActivity. The tests check
 * what the app posts to the server's Payment/into endpoint and the payments the server records.
 * They also check that other keys, failed images and links to other pages leave no stale purchase
 * on screen. Every case starts with openShopAndTapCoupon, and the payment case calls pay twice on
 * the same screen.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obranix.greenant.activity.AuthActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.activity.WebviewBuyCouponActivity;
import com.obranix.greenant.server.State;
import com.obranix.greenant.util.SharedUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BuyCouponTest extends AppTest {
    /** From My, the coupon shop in its WebView; the user taps the shop's first coupon. */
    private static WebviewBuyCouponActivity openShopAndTapCoupon(String mobile) {
        login(mobile);
        // Area 1 is stored before My starts, so the shop URL asserted below ends with area_id=1.
        SharedUtil.setArea("1");
        MyActivity my = start(MyActivity.class);
        click(my, R.id.click_my_activity);
        WebviewBuyCouponActivity shop = follow(my, WebviewBuyCouponActivity.class);
        WebView web = shop.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/index.php/Coupon/index?member_id=" + prefs().getString("member_id") + "&area_id=1", url);
        // The first href in the page the server serves at that URL is taken as the coupon to tap.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(fetch(url));
        link.find();
        // The &amp; entities in the page's markup are turned back into plain & so the client gets
        // the URL a WebView would follow.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, WebPagesTest.Frames.request(link.group(1).replace("&amp;", "&")));
        // The buy button showing and the title changing to the coupon-detail text show that the
        // tap was taken as a coupon.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.buy_coupon_btn).getVisibility());
        assertEquals("卡券详情", ((TextView) shop.findViewById(R.id.title)).getText().toString());
        return shop;
    }

    private static void pay(WebviewBuyCouponActivity shop, int channel) {
        // Advancing the main looper's clock two seconds runs any work posted with a delay before
        // the buy button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(shop, R.id.buy_coupon_btn);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must show 3.90 before a channel is chosen; the server later records the same
        // amount as 390.
        assertEquals("3.90", ((TextView) sheet.findViewById(R.id.show_dialog_money)).getText().toString());
        sheet.findViewById(channel).performClick();
        sheet.findViewById(R.id.pay).performClick();
    }

    @Test
    public void buysACouponByAlipayAndWeChat() {
        WebviewBuyCouponActivity shop = openShopAndTapCoupon("13800138000");
        pay(shop, R.id.click_zfb);
        waitForToast("支付失败");
        // server.received keeps the body last posted to each endpoint, so this reads the request
        // made by the Alipay attempt.
        JsonObject sent = server.received.get("Payment/into");
        assertEquals("3", sent.get("payment_mode").getAsString());
        assertEquals("5", sent.get("type").getAsString());
        assertEquals("1", sent.get("area_id").getAsString());
        assertEquals("311", sent.get("ids").getAsString());
        // A second purchase on the same screen through WeChat; its request replaces the first one
        // under Payment/into.
        pay(shop, R.id.click_wx);
        waitForToast("您还没有安装微信");
        assertEquals("2", server.received.get("Payment/into").get("payment_mode").getAsString());
        // Each attempt leaves its own unpaid payment on the server, both for the same coupon and
        // amount.
        assertEquals(2, server.state().payments.size());
        for (State.Payment p : server.state().payments) {
            assertEquals("5元骑行券", p.subject);
            assertEquals(390, p.money);
            assertFalse(p.paid);
        }
    }

    @Test
    public void otherKeysFailedImagesAndOtherLinksOfferNoStalePurchase() {
        WebviewBuyCouponActivity shop = openShopAndTapCoupon("13800138000");
        WebView web = shop.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View buy = shop.findViewById(R.id.buy_coupon_btn);
        // a volume key and an image that fails leave the coupon page as it is
        shop.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(shop.isFinishing());
        assertEquals(View.VISIBLE, buy.getVisibility());
        // The failed request is for an image, not the page, so the WebView layout must still be
        // visible once the page finishes.
        client.onReceivedError(web, WebPagesTest.Frames.request(server.baseUrl() + "/static/img/none.png", false), WebPagesTest.Frames.refused());
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.show_webview_layout).getVisibility());
        // a link that is no coupon offers nothing to buy, not the coupon before it
        client.shouldOverrideUrlLoading(web, WebPagesTest.Frames.request(server.baseUrl() + "/index.php/Coupon/member?member_id=101"));
        assertEquals(View.GONE, buy.getVisibility());
    }

    @Test
    public void memberWithoutIdCardIsSentToAuth() {
        WebviewBuyCouponActivity shop = openShopAndTapCoupon("13700137000");
        // Clearing the dialogs shown so far lets the final assertNull prove that this tap opened
        // no payment sheet.
        ShadowDialog.reset();
        click(shop, R.id.buy_coupon_btn);
        Intent auth = nextScreen(shop);
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("1", auth.getStringExtra("isBackAuth"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
