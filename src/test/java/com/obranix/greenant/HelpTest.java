/*
 * Walks the help screens against the test server: the category grid and top-article list load, a
 * grid tap reloads the top articles, the hotline asks for the phone permission before dialling,
 * and a category opens its article list, which refreshes and opens an article's page. Article
 * titles are renamed on the server before each reload, so a list that shows the new title proves
 * the data was fetched again rather than kept. titleAt reads an adapter item as a
 * HelpCateListResponse.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obranix.greenant.activity.HelpActivity;
import com.obranix.greenant.activity.HelpCateListActivity;
import com.obranix.greenant.activity.MoreActivity;
import com.obranix.greenant.activity.WebViewActivity;
import com.obranix.greenant.response.HelpCateListResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class HelpTest extends AppTest {
    private static String titleAt(Adapter a, int i) {
        return ((HelpCateListResponse) a.getItem(i)).getTitle();
    }

    @Test
    public void helpShowsCategoriesArticlesAndDialsTheHotline() {
        login("13800138000");
        MoreActivity more = start(MoreActivity.class);
        click(more, R.id.click_my_help);
        HelpActivity help = follow(more, HelpActivity.class);
        AdapterView<?> cates = help.findViewById(R.id.help_grid_cate);
        AdapterView<?> top = help.findViewById(R.id.help_list);
        // Both lists hold three items from the seed data before anything is tapped.
        waitFor("categories and top articles", () -> cates.getAdapter().getCount() == 3 && top.getAdapter().getCount() == 3);
        assertEquals("如何扫码开锁？", titleAt(top.getAdapter(), 0));
        assertEquals("骑行如何计费？", titleAt(top.getAdapter(), 2));
        // choosing a grid item reloads the top articles in place of the list
        server.state().articles.get(0).title = "扫码开锁";
        cates.performItemClick(null, 1, 1);
        // The wait also ends on a changed count, so a list that grows instead of being replaced
        // fails the next assertion rather than timing out.
        waitFor("the reloaded articles", () -> top.getAdapter().getCount() != 3 || titleAt(top.getAdapter(), 0).equals("扫码开锁"));
        assertEquals(3, top.getAdapter().getCount());
        assertEquals("扫码开锁", titleAt(top.getAdapter(), 0));

        // the hotline: without the phone permission it asks first, then dials the number stored at login
        assertEquals("客服电话：400-820-1234", ((TextView) help.findViewById(R.id.tel)).getText().toString());
        click(help, R.id.tel);
        // The first tap only requests CALL_PHONE; the grant and the result callback with request
        // code 1 are then fed in by hand.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(help).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        help.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = nextStarted(help);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the one shown in the hotline text.
        assertEquals("tel:400-820-1234", dial.getDataString());

        // a category opens its articles; an article opens its page
        cates.getAdapter().getView(0, null, cates).findViewById(R.id.click_btn).performClick();
        // Clicking the click_btn inside category 0's view, built from the adapter, opens
        // HelpCateListActivity titled with that category's name, unlike the grid item click above,
        // which reloads the top articles.
        HelpCateListActivity cate = follow(help, HelpCateListActivity.class);
        assertEquals("用车问题", ((TextView) cate.findViewById(R.id.title)).getText().toString());
        AdapterView<?> articles = cate.findViewById(R.id.help_cate_listview);
        waitFor("the category's articles", () -> articles.getAdapter().getCount() == 3);
        assertEquals("如何临时停车？", titleAt(articles.getAdapter(), 1));
        // a pull to refresh loads page 1 again in place of the list
        server.state().articles.stream().filter(a -> a.title.equals("如何临时停车？")).forEach(a -> a.title = "临时停车");
        ((SmartRefreshLayout) cate.findViewById(R.id.refreshLayout)).autoRefresh();
        // Still three rows with the renamed title at position 1 means page 1 replaced the list
        // rather than being appended to it.
        waitFor("the refreshed articles", () -> articles.getAdapter().getCount() == 3 && titleAt(articles.getAdapter(), 1).equals("临时停车"));
        articles.getAdapter().getView(1, null, articles).findViewById(R.id.help_layout).performClick();
        WebViewActivity page = follow(cate, WebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The article at position 1 opens article 812, and its page is fetched over HTTP to check
        // its text.
        assertEquals(server.baseUrl() + "/index.php/Article/details?article_id=812", url);
        assertTrue(fetch(url).contains("暂停用车"));
    }
}
