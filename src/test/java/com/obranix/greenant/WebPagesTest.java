/*
 * Checks the app's web page screens: WebViewActivity choosing its title and URL from the intent
 * extras, its error view and link handling through the WebViewClient the shadow WebView holds, and
 * the coupon and customer service pages opened from the member menu. Frames builds the request and
 * error objects a real WebView passes to that client, so a test can call the client's callbacks
 * directly in order. Page checks compare the last loaded URL, the title text and the body fetched
 * from the server.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obranix.greenant.activity.CouponWebviewActicity;
import com.obranix.greenant.activity.CustomerWebViewActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.activity.WebViewActivity;

import org.junit.Test;

import java.util.Map;

public class WebPagesTest extends AppTest {
    static WebView web(Activity a) {
        return a.findViewById(R.id.webview);
    }

    static String loaded(Activity a) {
        // Robolectric's shadow WebView records loadUrl calls instead of loading; this gives the
        // last URL passed.
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    /** What the WebView hands its client (kept apart: only the sandbox has the WebView classes). */
    static final class Frames {
        static WebResourceRequest request(String url) {
            // Defaults to a main-frame request, the kind that replaces the page with the error
            // view.
            return request(url, true);
        }

        static WebResourceRequest request(String url, boolean mainFrame) {
            // Answers as a plain GET with a user gesture, no redirect and no headers.
            return new WebResourceRequest() {
                @Override public Uri getUrl() { return Uri.parse(url); }
                @Override public boolean isForMainFrame() { return mainFrame; }
                @Override public boolean isRedirect() { return false; }
                @Override public boolean hasGesture() { return true; }
                @Override public String getMethod() { return "GET"; }
                @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
            };
        }

        static WebResourceError refused() {
            // Reports a refused connection with ERROR_CONNECT.
            return new WebResourceError() {
                @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
                @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
            };
        }
    }

    @Test
    public void opensEachTypeFromTheServersPages() {
        String b = server.baseUrl();
        // Each case holds the type extra, the page path, the expected title and text the fetched
        // page must contain. Apart from the path all cases send the same extras, so the title
        // follows from type alone: use opens explain 1 like useagree yet is titled 使用条款.
        String[][] cases = {
                {"useagree", "/index.php/Explain/details?explain_id=1", "用户协议书", "用户协议"},
                {"software", "/index.php/Explain/details?explain_id=2", "软件许可协议", "软件许可协议"},
                {"secret", "/index.php/Explain/details?explain_id=3", "隐私权政策", "隐私政策"},
                {"info", "/index.php/Explain/details?explain_id=9", "用户指南", "平台介绍"},
                {"use", "/index.php/Explain/details?explain_id=1", "使用条款", "用户协议"},
                {"HelpArticle", "/index.php/Article/details?article_id=811", "常见问题", "如何扫码开锁？"},
                {"联系客服", "/index.php/service/index?member_id=&area_id=0", "联系客服", "客服热线"},
                {"ad", "/index.php/Ad/details?ad_id=902", "充值送好礼", "充值送好礼"}};
        for (String[] c : cases) {
            WebViewActivity page = start(WebViewActivity.class, new Intent(app(), WebViewActivity.class).putExtra("type", c[0])
                    .putExtra("article_id", "811").putExtra("url", b + c[1]).putExtra("titles", "充值送好礼"));
            // The type is the assertion message, naming the case that failed.
            assertEquals(c[0], b + c[1], loaded(page));
            assertEquals(c[0], c[2], title(page));
            assertTrue(c[0], fetch(loaded(page)).contains(c[3]));
        }
    }

    @Test
    public void failedPageShowsTheErrorViewAndLinksDial() {
        // Only the type is given, with no url extra; the checks below reuse whatever URL the
        // screen loaded.
        WebViewActivity page = start(WebViewActivity.class, new Intent(app(), WebViewActivity.class).putExtra("type", "useagree"));
        WebView web = web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View error = page.findViewById(R.id.ll_control_error), content = page.findViewById(R.id.show_webview_layout);
        // an image that fails leaves the page shown; the page itself failing shows the error view
        client.onReceivedError(web, Frames.request(server.baseUrl() + "/static/img/none.png", false), Frames.refused());
        // Each error is followed by onPageFinished, in the order a WebView calls them; a failed
        // image must not hide the page.
        client.onPageFinished(web, loaded(page));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedError(web, Frames.request(loaded(page)), Frames.refused());
        // A failed main-frame request makes the same finish show the error view.
        client.onPageFinished(web, loaded(page));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals("找不到网页", ((TextView) error.findViewById(R.id.title)).getText().toString());
        error.findViewById(R.id.online_error_btn_retry).performClick();
        // Retry reloads, and a finish with no error brings the WebView back.
        client.onPageFinished(web, loaded(page));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // a link loads in place; a tel: link asks for the phone permission, then opens the dialer
        String article = server.baseUrl() + "/index.php/Article/details?article_id=813";
        // Returning true means the client loaded the article itself in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, Frames.request(article)));
        assertEquals(article, loaded(page));
        // Without the call permission the tel link asks for CALL_PHONE instead of dialling.
        client.shouldOverrideUrlLoading(web, Frames.request("tel:400-820-1234"));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        client.shouldOverrideUrlLoading(web, Frames.request("tel:400-820-1234"));
        // Once granted, the same link starts the dialer with the tel URI.
        Intent call = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-820-1234", call.getDataString());
    }

    @Test
    public void myScreenOpensMyCouponsAndCustomerService() {
        // Member 13800138000 is member 101, as the member_id in both URLs shows.
        login("13800138000");
        MyActivity my = start(MyActivity.class);
        click(my, R.id.click_my_coupon);
        CouponWebviewActicity coupons = follow(my, CouponWebviewActicity.class);
        assertEquals(server.baseUrl() + "/index.php/Coupon/member?member_id=101", loaded(coupons));
        assertEquals("我的优惠券", title(coupons));
        assertTrue(fetch(loaded(coupons)).contains("新人骑行券"));
        click(my, R.id.click_customer_center);
        CustomerWebViewActivity service = follow(my, CustomerWebViewActivity.class);
        assertEquals(server.baseUrl() + "/index.php/service/index?member_id=101&area_id=0", loaded(service));
        assertEquals("联系客服", title(service));
        assertTrue(fetch(loaded(service)).contains("您好"));
    }
}
