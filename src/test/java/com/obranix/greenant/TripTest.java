/*
 * Exercises trip history and fault reports against the local server's shared state. Each test
 * reaches the trip list through the menu for a given phone number. It then checks the rows, how a
 * tapped row routes by order status, paging and a reload event, the detail screen's fee and map
 * track, and sending a fault report with a gallery photo. Tests change server.state() directly,
 * such as an order's status or the order list, and then refresh or reopen a screen so the app
 * reads the new data.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.obranix.greenant.activity.BigImageActivity;
import com.obranix.greenant.activity.MyActivity;
import com.obranix.greenant.activity.MyOrderActivity;
import com.obranix.greenant.activity.OrderDetailActivity;
import com.obranix.greenant.activity.RidingActivity;
import com.obranix.greenant.activity.RidingPriceActivity;
import com.obranix.greenant.activity.TroubleFeedActivity;
import com.obranix.greenant.activity.TroubleFeedInfoActivity;
import com.obranix.greenant.adapter.MyOrderAdapter;
import com.obranix.greenant.response.MyOrderResponse;
import com.obranix.greenant.server.State;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TripTest extends AppTest {
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Main -> menu -> my trips, the list loaded. */
    static MyOrderActivity trips(String mobile) {
        // In these tests the number picks the member. 13800138000 has a finished trip with a
        // report, 13700137000 has no trips, and 13900139000 has a trip with no report yet
        // (orders[1]).
        MyActivity my = menu(mobile);
        click(my, R.id.my_order);
        return follow(my, MyOrderActivity.class);
    }

    /** A picture in the device's Pictures folder, as the gallery finds it. */
    static void picture() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs comes first because the Pictures folder may not exist yet. An 8x8 PNG is enough
        // to be listed as an image.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "bike.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Clicks the first child of cell i in the photo grid. Cell 0 is the add tile while no photo is
     * chosen, and the first photo once one is shown.
     */
    static void tile(Activity a, int i) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.nine)).getChildAt(i)).getChildAt(0).performClick();
    }

    static MyOrderResponse trip(RecyclerView list) {
        // The cast holds only while the list's adapter is a MyOrderAdapter; row 0 is the only trip
        // these tests look at.
        return ((MyOrderAdapter) list.getAdapter()).getItem(0);
    }

    @Test
    public void listsTripsAndRoutesByStatus() {
        MyOrderActivity trips = trips("13800138000");
        RecyclerView list = trips.findViewById(R.id.recyclerview);
        // An empty result also yields one item, the empty view, so the count alone would pass too
        // early; order 401 must also be in row 0.
        waitFor("the trip", () -> list.getAdapter().getItemCount() == 1 && "401".equals(trip(list).getOrder_id()));
        assertEquals("已完成", ((TextView) MessageTest.row(list, 0, R.id.status)).getText().toString());
        assertEquals("￥1.50", ((TextView) MessageTest.row(list, 0, R.id.money)).getText().toString());
        MessageTest.row(list, 0, 0).performClick();
        // A finished trip opens the detail screen and passes its order id as the "order_id" extra.
        Intent detail = nextScreen(trips);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("401", detail.getStringExtra("order_id"));

        State.Order o = server.state().orders.get(0);
        // The order object is the server's own, so setting its status changes what the next
        // refresh returns. Status 3 must open the price screen and status 2 the riding screen.
        String[][] routes = {{"3", RidingPriceActivity.class.getName()}, {"2", RidingActivity.class.getName()}};
        for (String[] r : routes) {
            o.status = r[0];
            ((SmartRefreshLayout) trips.findViewById(R.id.refreshLayout)).autoRefresh();
            // Waiting until row 0 shows the new status makes sure the refresh landed before the
            // row is clicked.
            waitFor("status " + r[0], () -> r[0].equals(trip(list).getStatus()));
            MessageTest.row(list, 0, 0).performClick();
            Intent next = nextScreen(trips);
            assertEquals(r[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void reloadAfterMorePagesStartsFromPageOne() {
        State.Order first = server.state().orders.get(0);
        // Ten more orders for the same member make eleven, one more than the 10 rows that page 1
        // holds according to the waits below.
        for (int i = 0; i < 10; i++) {
            State.Order o = new State.Order();
            o.id = "41" + i; o.memberId = first.memberId; o.status = "4"; o.number = first.number; o.vehicleId = first.vehicleId;
            server.state().orders.add(o);
        }
        MyOrderActivity trips = trips("13800138000");
        RecyclerView list = trips.findViewById(R.id.recyclerview);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) trips.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        // a finished ride's reload shows page 1 again in place of the list
        EventBus.getDefault().post("fresh_car_list");
        // The wait is on the count leaving 11, because the list keeps its rows until the reload's
        // response replaces them.
        waitFor("the reload", () -> list.getAdapter().getItemCount() != 11);
        // Ten rows, not 21 or 11: the reload asks for page 1 again and replaces the rows instead
        // of adding to them.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyTripList() {
        MyOrderActivity trips = trips("13700137000");
        RecyclerView list = trips.findViewById(R.id.recyclerview);
        // The single item is the empty view row, and its first child holds the no-data text.
        waitFor("the empty view", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) MessageTest.row(list, 0, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void detailShowsTrackAndSentReport() {
        MyOrderActivity trips = trips("13800138000");
        RecyclerView list = trips.findViewById(R.id.recyclerview);
        waitFor("the trip", () -> list.getAdapter().getItemCount() == 1);
        MessageTest.row(list, 0, 0).performClick();
        OrderDetailActivity detail = follow(trips, OrderDetailActivity.class);
        // The fee is filled in only after the detail response arrives, so its text marks the
        // screen as loaded.
        waitFor("the fee", () -> "1.50".equals(text(detail, R.id.money)));
        assertEquals("车辆编号:10001", text(detail, R.id.bike_code));
        // A trip that already has a report shows the view-report button and hides the send-report
        // button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sub_feedback_info).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.sub_feedback).getVisibility());
        assertEquals("22分钟", text(detail, R.id.time));
        AMap map = ((MapView) detail.findViewById(R.id.map)).getMap();
        State.Order o = server.state().orders.get(0);
        // The track has three points, each stored as latitude then longitude. The start marker
        // sits at point 0's latitude and the end marker at point 2's longitude. Each marker
        // carries the order's start or end path as its object.
        assertEquals(3, map.getPolylines().get(0).getOptions().getPoints().size());
        Marker start = map.getMapScreenMarkers().get(0), end = map.getMapScreenMarkers().get(1);
        assertEquals(o.track.get(0)[0], start.getPosition().latitude, 1e-9);
        assertEquals(o.startPath, start.getObject());
        assertEquals(o.track.get(2)[1], end.getPosition().longitude, 1e-9);
        assertEquals(o.endPath, end.getObject());

        click(detail, R.id.sub_feedback_info);
        TroubleFeedInfoActivity info = follow(detail, TroubleFeedInfoActivity.class);
        // The report's text arrives from the server after the screen opens, so the test waits for
        // it before checking the reply.
        waitFor("the report", () -> "车铃不响".equals(text(info, R.id.input)));
        assertEquals("感谢反馈，车辆已安排检修。", text(info, R.id.reply));
    }

    @Test
    public void reportsFaultWithPhoto() throws IOException {
        // The picture must exist before the gallery is opened, or there would be nothing to pick.
        picture();
        MyOrderActivity trips = trips("13900139000");
        RecyclerView list = trips.findViewById(R.id.recyclerview);
        waitFor("the trip", () -> list.getAdapter().getItemCount() == 1);
        MessageTest.row(list, 0, 0).performClick();
        OrderDetailActivity detail = follow(trips, OrderDetailActivity.class);
        // The report buttons depend on the detail response, so the test waits for the fee before
        // clicking.
        waitFor("the report button", () -> !text(detail, R.id.money).isEmpty());
        click(detail, R.id.sub_feedback);
        TroubleFeedActivity report = follow(detail, TroubleFeedActivity.class);
        RecyclerView forms = report.findViewById(R.id.recyclerView);
        // There are six fault options. Row 2 is picked, and the server records it as form id 3,
        // which the "[3]" check below relies on.
        waitFor("the options", () -> forms.getAdapter().getItemCount() == 6);
        MessageTest.row(forms, 2, 0).performClick();
        type(report, R.id.input, "锁打不开");
        // Tile 0 is the add tile here because no photo has been chosen yet.
        tile(report, 0);
        chooseGallery();
        // the photo, and the add tile for the next one
        waitFor("the photo", () -> ((ViewGroup) report.findViewById(R.id.nine)).getChildCount() == 2);
        click(report, R.id.sub_feedback);
        waitForToast("提交成功，感谢您的反馈");
        // After the success toast the report screen finishes. The newest feedback on the server
        // belongs to orders[1], whose feedbackId now equals its id, with one form and one photo.
        assertTrue(report.isFinishing());
        State.Order o = server.state().orders.get(1);
        State.Feedback f = server.state().feedbacks.get(server.state().feedbacks.size() - 1);
        assertEquals(o.id, f.orderId);
        assertEquals(String.valueOf(o.feedbackId), f.id);
        assertEquals("[3]", f.forms.toString());
        assertEquals(1, f.photos.size());
        // The detail screen, still open, switches from send to view once the report is stored.
        waitFor("the sent report", () -> detail.findViewById(R.id.sub_feedback_info).getVisibility() == View.VISIBLE);

        click(detail, R.id.sub_feedback_info);
        TroubleFeedInfoActivity info = follow(detail, TroubleFeedInfoActivity.class);
        // Only the sent photo shows here; this screen has no add tile, so the count is 1, not 2.
        waitFor("the photo", () -> ((ViewGroup) info.findViewById(R.id.nine)).getChildCount() == 1);
        assertEquals("锁打不开", text(info, R.id.input));
        tile(info, 0);
        Intent big = nextScreen(info);
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        // The server's photo path is prefixed with the base URL before being passed to the image
        // viewer in the "data" list.
        assertEquals(server.baseUrl() + f.photos.get(0), big.getStringArrayListExtra("data").get(0));
        assertEquals("1/1", text(start(BigImageActivity.class, big), R.id.big_image_index));
    }

    @Test
    public void emptyReportIsRefused() {
        login("13900139000");
        // Started straight from an intent with mv_id 402, not through the detail screen.
        TroubleFeedActivity report = start(TroubleFeedActivity.class, new Intent(app(), TroubleFeedActivity.class).putExtra("mv_id", "402"));
        RecyclerView forms = report.findViewById(R.id.recyclerView);
        waitFor("the options", () -> forms.getAdapter().getItemCount() == 6);
        // Checks run in order. Empty or spaces-only text gives the first message, and text with no
        // option chosen gives the second.
        click(report, R.id.sub_feedback);
        assertEquals(report.getString(R.string.tourble_title1), toast());
        type(report, R.id.input, "   ");
        click(report, R.id.sub_feedback);
        assertEquals(report.getString(R.string.tourble_title1), toast());
        type(report, R.id.input, "车坏了");
        click(report, R.id.sub_feedback);
        assertEquals(report.getString(R.string.tourble_title2), toast());
        // Nothing reached the server, because the order's feedbackId is still 0.
        assertEquals(0, server.state().orders.get(1).feedbackId);
    }
}
