/*
 * Exercises the violation screens reached from the member menu, against a server whose state the
 * tests seed and read directly: the list and its paging after a failed load, a violation's details
 * with its photo pager and full-screen viewer, paying the fine, and an appeal. list opens the list
 * from the MyActivity kept in my. rows waits for items. details opens the first row and returns
 * the details screen's controller, so a test can pause and resume it.
 */
package com.obranix.greenant;

import static com.obranix.greenant.WalletTest.installAlipay;
import static com.obranix.greenant.WalletTest.paySheet;
import static com.obranix.greenant.WalletTest.row;
import static com.obranix.greenant.WalletTest.rowText;
import static com.obranix.greenant.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obranix.greenant.activity.BigImageActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.activity.OrderDetailActivity;
import com.obranix.greenant.activity.ViolationDealActivity;
import com.obranix.greenant.activity.ViolationDetailsActivity;
import com.obranix.greenant.activity.ViolationListActivity;
import com.obranix.greenant.server.State;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** Violations: list, details, paying a fine, appeal (issue 14). */
public class ViolationTest extends AppTest {
    /**
     * Set by the first list call, so later calls in the same test reuse that menu; JUnit makes a
     * new instance for each test, so it never carries over.
     */
    private MyActivity my;

    private ViolationListActivity list(String mobile) {
        if (my == null) my = menu(mobile);
        click(my, R.id.click_my_vetion);
        return follow(my, ViolationListActivity.class);
    }

    private static RecyclerView rows(ViolationListActivity l) {
        RecyclerView r = l.findViewById(R.id.recyclerview);
        // An empty list still holds one placeholder row, so this wait also ends when the member
        // has no violations.
        waitFor("the violations", () -> r.getAdapter().getItemCount() > 0);
        return r;
    }

    private static void layOut(View v) {
        // An exact 480 by 300 layout makes a ViewPager create its page views; without it
        // getChildAt returns null and the child count stays zero.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 300);
    }

    /** Opens the list's first violation; the controller lets a test resume the screen. */
    private static ActivityController<ViolationDetailsActivity> details(ViolationListActivity l) {
        row(rows(l), 0).performClick();
        Intent i = nextScreen(l);
        assertEquals("501", i.getStringExtra("violation_id"));
        // setup runs create, start and resume; the returned controller lets the appeal test pause
        // and resume this same screen.
        ActivityController<ViolationDetailsActivity> c = Robolectric.buildActivity(ViolationDetailsActivity.class, i).setup();
        waitFor("the details", () -> text(c.get(), R.id.violation_money).length() > 0);
        return c;
    }

    @Test
    public void violationsAreListedWithDetailsPhotosAndRide() {
        // Three more photos, violation2 to violation4, join the one the first violation already
        // has, giving the four pages checked below.
        for (int i = 2; i <= 4; i++) server.state().violations.get(0).pictures.add("/static/img/violation" + i + ".png");
        ViolationListActivity l = list("13900139000");
        RecyclerView r = rows(l);
        assertEquals(1, r.getAdapter().getItemCount());
        assertEquals("违规停放", rowText(r, 0, R.id.title));
        assertEquals("待处理", rowText(r, 0, R.id.status));
        ViolationDetailsActivity d = details(l).get();
        assertEquals("10.00", text(d, R.id.violation_money));
        assertEquals("10003", text(d, R.id.mission_number));
        assertEquals("车辆停放在禁停区内", text(d, R.id.remarks));
        assertEquals(View.VISIBLE, d.findViewById(R.id.click_fines).getVisibility());
        ViewPager photos = d.findViewById(R.id.image_pager);
        assertEquals(4, photos.getAdapter().getCount());
        layOut(photos);
        photos.getChildAt(0).performClick();
        BigImageActivity big = follow(d, BigImageActivity.class);
        assertEquals("1/4", text(big, R.id.big_image_index));
        // swiping to the last photo, the viewer keeps only that page and its neighbour
        ViewPager pages = big.findViewById(R.id.big_image_pager);
        // Jumps without animation to pages 1, 2 and 3, laying out after each so the pager updates
        // its pages and index.
        for (int i = 1; i < 4; i++) {
            pages.setCurrentItem(i, false);
            layOut(pages);
        }
        assertEquals("4/4", text(big, R.id.big_image_index));
        // ViewPager keeps one page on each side by default, so at the fourth page only the third
        // and fourth remain as children.
        assertEquals(2, pages.getChildCount());
        click(d, R.id.check_order_details);
        Intent order = nextScreen(d);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("402", order.getStringExtra("order_id"));
    }

    @Test
    public void memberWithoutViolationsSeesAnEmptyList() {
        ViolationListActivity l = list("13800138000");
        RecyclerView r = rows(l);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(r, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void failedLoadMoreAsksForThePageAgain() throws IOException {
        // Ten more violations with ids 60 to 69 share the first one's member, order and title, so
        // the member has eleven: ten on page 1 and one on page 2.
        State.Violation first = server.state().violations.get(0);
        for (int i = 0; i < 10; i++) {
            State.Violation v = new State.Violation();
            v.id = "6" + i; v.memberId = first.memberId; v.orderId = first.orderId; v.title = first.title;
            server.state().violations.add(v);
        }
        ViolationListActivity l = list("13900139000");
        RecyclerView r = rows(l);
        waitFor("page 1", () -> r.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = l.findViewById(R.id.refreshLayout);
        int port = server.getPort();
        server.stop();
        try {
            refresh.autoLoadMore();
            waitForToast("网络中断，请检查您的网络状态");
        } finally {
            // In finally, so a failed wait still leaves the server up on the port the app already
            // uses.
            server.start(port);
        }
        // Forgets the earlier request so the wait below sees only the retried one.
        server.received.remove("Violation/into");
        refresh.autoLoadMore();
        waitFor("the next request", () -> server.received.containsKey("Violation/into"));
        // Page 2 is asked again, so the failed load did not move the page counter on.
        assertEquals("2", server.received.get("Violation/into").get("p").getAsString());
        waitFor("page 2", () -> r.getAdapter().getItemCount() == 11);
    }

    @Test
    public void fineIsOrderedByWeChatAndByAlipay() {
        ViolationDetailsActivity d = details(list("13900139000")).get();
        click(d, R.id.click_fines);
        // WeChat is not installed, so the toast follows, yet the server already holds the order.
        paySheet(true);
        waitForToast("您还没有安装微信");
        State.Payment p = server.state().payments.get(0);
        assertEquals("2", p.mode);
        // 1000 matches the 10.00 fine on the details screen: amounts go to the server in
        // hundredths.
        assertEquals(1000, p.money);
        assertEquals("违章罚款", p.subject);

        installAlipay();
        click(d, R.id.click_fines);
        paySheet(false);
        waitForToast("支付失败");
        assertEquals("3", server.state().payments.get(1).mode);
        assertEquals("0", server.state().violations.get(0).paid);
    }

    @Test
    public void appealNeedsAReasonAndPutsTheViolationUnderReview() {
        ActivityController<ViolationDetailsActivity> c = details(list("13900139000"));
        click(c.get(), R.id.click_illegal_handling);
        Intent i = nextScreen(c.get());
        // The appeal screen reads violations_id, not the violation_id key the list sends.
        assertEquals("501", i.getStringExtra("violations_id"));
        ViolationDealActivity deal = start(ViolationDealActivity.class, i);
        click(deal, R.id.deal_submit);
        // With no reason ticked the check fails at once, so the toast is read without waiting.
        assertEquals("请选择申诉原因", toast());
        // The second tag, ticked below, carries 定位偏差, which the server then holds first in
        // handing.
        LinearLayout tags = deal.findViewById(R.id.deal_tags);
        ((CheckBox) tags.getChildAt(1)).setChecked(true);
        type(deal, R.id.deal_explain, "当时定位漂移");
        click(deal, R.id.deal_submit);
        waitForToast("申诉已提交，请等待审核");
        assertTrue(deal.isFinishing());
        State.Violation v = server.state().violations.get(0);
        // State 1 is the review state the screens show as 审核中.
        assertEquals(1, v.state);
        assertEquals("当时定位漂移", v.explain);
        assertEquals("定位偏差", v.handing.get(0));

        // the photos withdrawn meanwhile, the refetch on resume empties the pager
        v.pictures.clear();
        // Pausing and resuming makes the details screen fetch the violation again.
        c.pause().resume();
        ViolationDetailsActivity d = c.get();
        waitFor("the review state", () -> text(d, R.id.click_illegal_handling).equals("审核中"));
        ViewPager photos = d.findViewById(R.id.image_pager);
        layOut(photos);
        assertEquals(0, photos.getAdapter().getCount());
        assertEquals(View.GONE, d.findViewById(R.id.click_fines).getVisibility());
        // list(null) reuses this test's menu and reopens the list, whose row then shows the new
        // state.
        RecyclerView r = rows(list(null));
        waitFor("the list's state", () -> rowText(r, 0, R.id.status).equals("审核中"));
    }
}
