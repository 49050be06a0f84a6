/*
 * Covers the ride from scan to return: the vehicle card reached by QR frame or typed number,
 * unlock refusals, fee, pause, find-vehicle, the out-of-area warning, map redraws, returns inside
 * and outside a station, and Bluetooth vehicles. home, card and ride chain together to reach each
 * stage, and other test classes reuse them along with text and order. Time is simulated:
 * server.state().skewMs shifts the server clock and idleFor advances the main looper so polling
 * tasks run. Location comes from setLocation, and dialogs are driven through ShadowDialog's latest
 * dialog.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obranix.greenant.activity.AuthActivity;
import com.obranix.greenant.activity.CodeCarActivity;
import com.obranix.greenant.activity.DespoitActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.activity.RechargeActivity;
import com.obranix.greenant.activity.RidingActivity;
import com.obranix.greenant.activity.RidingPriceActivity;
import com.obranix.greenant.activity.ScanInfoActivity;
import com.obranix.greenant.activity.ViolationListActivity;
import com.obranix.greenant.server.State;
import com.obranix.greenant.widet.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class RideTest extends AppTest {
    /** The home map of a logged-in member at the seed area, its first fix taken. */
    static MainActivity home(String mobile) {
        // The location is set before login and start, so the first fix the home screen takes is
        // already at the seed area.
        setLocation(State.START_LAT, State.START_LNG);
        login(mobile);
        // Camera and coarse location are granted up front, so the home screen and scanner do not
        // stop at permission prompts.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the permission request at start
        return main;
    }

    /** The vehicle card, reached by scan and the scanner's manual entry. */
    static ScanInfoActivity card(MainActivity main, String number) {
        // Goes home, scanner, manual entry, code screen, then waits for the card, because its
        // details load from the server.
        click(main, R.id.scan);
        CaptureActivity capture = follow(main, CaptureActivity.class);
        click(capture, R.id.capture_input);
        CodeCarActivity code = follow(capture, CodeCarActivity.class);
        type(code, R.id.code_car_edit, number);
        click(code, R.id.sure);
        ScanInfoActivity card = follow(code, ScanInfoActivity.class);
        waitFor("the vehicle card", () -> number.equals(text(card, R.id.number)));
        return card;
    }

    /** Unlocks a remote vehicle from its card and opens the ride screen once the fee shows. */
    static RidingActivity ride(MainActivity main, String number) {
        ScanInfoActivity card = card(main, number);
        click(card, R.id.start_car);
        RidingActivity riding = follow(card, RidingActivity.class);
        // The ride screen is returned once the fee text is non-empty, which marks the first fee
        // load from the server.
        waitFor("the fee", () -> !text(riding, R.id.money).isEmpty());
        return riding;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans all orders and keeps the last match, so it returns the member's newest order by list
     * order, or null if there is none.
     */
    static State.Order order(String memberId) {
        State.Order last = null;
        for (State.Order o : server.state().orders) if (o.memberId.equals(memberId)) last = o;
        return last;
    }

    /** Taps a button of the dialog on show. */
    static void dialogClick(int id) {
        // Asserts the latest dialog is showing, so a dismissed one is not clicked by mistake, then
        // settles the looper so the button's work runs.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until a showing dialog contains the given button, which tells different dialogs apart.
     */
    static void waitForDialog(int id) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
    }

    /** A camera preview frame (luminance plane first) showing a QR code with the text. */
    static byte[] qrFrame(String text, int size) throws Exception {
        // Builds a YUV 4:2:0 buffer: size*size luminance bytes followed by half as many chroma
        // bytes left at zero, so for 240 it is 57600 + 28800 = 86400 bytes. Dark modules become 0
        // and light ones 255 in the luminance plane.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] yuv = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) yuv[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
        return yuv;
    }

    @Test
    public void scanOpensVehicleCard() throws Exception {
        MainActivity main = home("13800138000");
        click(main, R.id.scan);
        CaptureActivity capture = follow(main, CaptureActivity.class);
        // The camera's preview size is set to 240 by 240 to match the frame, so the capture screen
        // reads the buffer at the right dimensions.
        Camera cam = Camera.open();
        Camera.Parameters p = cam.getParameters();
        p.setPreviewSize(240, 240);
        cam.setParameters(p);
        capture.onPreviewFrame(qrFrame("http://greenant.invalid/app?number=10001", 240), cam);
        ScanInfoActivity card = follow(capture, ScanInfoActivity.class);
        waitFor("the vehicle card", () -> "10001".equals(text(card, R.id.number)));
        // Vehicle 10001's card shows billing starting at 1.50 and battery 95; the typed path to
        // 10002 is checked as well.
        assertTrue(text(card, R.id.billing).startsWith("起步价1.50元"));
        assertEquals("95", text(card, R.id.battery));
        assertEquals("10002", text(card(main, "10002"), R.id.number));

        // opened without a position, the typed number still goes on (at 0,0)
        CodeCarActivity code = start(CodeCarActivity.class);
        type(code, R.id.code_car_edit, "10002");
        click(code, R.id.sure);
        Intent toCard = nextScreen(code);
        assertEquals("10002", toCard.getStringExtra("devicenumber"));
        // The default of 1 makes the check fail if the lat extra were missing, so 0.0 proves it
        // was put explicitly.
        assertEquals(0.0, toCard.getDoubleExtra("lat", 1), 0);
    }

    @Test
    public void unlockStartsRide() {
        MainActivity main = home("13800138000");
        RidingActivity riding = ride(main, "10001");
        State.Order o = order("101");
        // A started ride has order status 1, vehicle status 1 and a track whose first point is the
        // seed start position.
        assertEquals("1", o.status);
        assertEquals(1, server.state().vehicleByNumber("10001").status);
        assertEquals(State.START_LAT, o.track.get(0)[0], 1e-6);
        assertEquals(State.START_LNG, o.track.get(0)[1], 1e-6);
        assertEquals("10001", text(riding, R.id.bike_code));
        assertEquals(View.VISIBLE, riding.findViewById(R.id.btn_pause).getVisibility());
    }

    @Test
    public void unlockRefusalsRouteByState() {
        MainActivity main = home("13800138000");
        ScanInfoActivity card = card(main, "10001");
        State.Member m = server.state().member("101");
        String idCard = m.card;
        // Each case sets up its own refusal and undoes the previous one, so the order matters: no
        // id card, then no deposit, then an open violation, then a zero balance. Each leads to its
        // own screen.
        Object[][] cases = {
                {(Runnable) () -> m.card = "", AuthActivity.class},
                {(Runnable) () -> { m.card = idCard; m.deposits.clear(); }, DespoitActivity.class},
                {(Runnable) () -> { m.deposits.put("1", 9900L); server.state().violations.get(0).memberId = "101"; }, ViolationListActivity.class},
                {(Runnable) () -> { server.state().violations.get(0).memberId = "102"; m.balance = 0; }, RechargeActivity.class}};
        for (Object[] c : cases) {
            ((Runnable) c[0]).run();
            click(card, R.id.start_car);
            assertEquals(((Class<?>) c[1]).getName(), nextScreen(card).getComponent().getClassName());
        }
        // With every check passing but the vehicle marked in use, the unlock is refused by toast,
        // no screen opens and the member's newest order ends at status 4.
        m.balance = 2000;
        server.state().vehicleByNumber("10001").status = 1;
        click(card, R.id.start_car);
        waitForToast("该车辆正在使用中，请更换车辆");
        assertEquals(null, shadowOf(card).getNextStartedActivity());
        assertEquals("4", order("101").status);
    }

    @Test
    public void scanButtonFollowsOpenRide() {
        MainActivity main = home("13800138000");
        // Finishing the ride screen leaves the ride open; the scan button then returns to it with
        // vehicle_status 1, and once the order is forced to status 3 it opens the price screen for
        // that order.
        ride(main, "10001").finish();
        click(main, R.id.scan);
        Intent riding = nextScreen(main);
        assertEquals(RidingActivity.class.getName(), riding.getComponent().getClassName());
        assertEquals("1", riding.getStringExtra("vehicle_status"));
        order("101").status = "3";
        click(main, R.id.scan);
        Intent price = nextScreen(main);
        assertEquals(RidingPriceActivity.class.getName(), price.getComponent().getClassName());
        assertEquals(order("101").id, price.getStringExtra("id"));
    }

    @Test
    public void rideShowsFeePausesAndFindsVehicle() {
        MainActivity main = home("13800138000");
        RidingActivity riding = ride(main, "10001");
        assertEquals("1.50", text(riding, R.id.money));
        MapView map = riding.findViewById(R.id.map);
        // The track start marker is matched by latitude, and polygons and polylines on the map
        // show that the stations and fence arrived.
        waitFor("the start of the track", () -> {
            for (Marker mk : map.getMap().getMapScreenMarkers())
                if (Math.abs(mk.getPosition().latitude - State.START_LAT) < 1e-6) return true;
            return false;
        });
        waitFor("the stations and the fence", () -> !map.getMap().getPolygons().isEmpty() && map.getMap().getPolylines().size() > 1);
        // Skewing the server 40 minutes ahead and idling 61 seconds lets the fee poll run, and the
        // fee then shows 2.50.
        server.state().skewMs = 40 * 60_000L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor("the fee after 40 minutes", () -> "2.50".equals(text(riding, R.id.money)));

        click(riding, R.id.btn_pause);
        waitFor("the pause", () -> riding.findViewById(R.id.btn_continue).getVisibility() == View.VISIBLE);
        assertEquals("2", order("101").status);
        // An hour passes while paused; after continuing, rideMs is still under 41 minutes, so the
        // paused time is not counted in it.
        server.state().skewMs += 60 * 60_000L;
        click(riding, R.id.btn_continue);
        waitFor("the continue", () -> riding.findViewById(R.id.btn_pause).getVisibility() == View.VISIBLE);
        assertEquals("1", order("101").status);
        assertTrue(order("101").rideMs < 41 * 60_000L);

        click(riding, R.id.riding_findcar);
        waitForToast("寻车指令已发送，车辆正在鸣笛");
        assertTrue(server.state().vehicleByNumber("10001").bellAt > 0);

        // Moving to 30.2300, 120.1000 and then panning the map makes overstepview visible.
        setLocation(30.2300, 120.1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        map.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2310, 120.1010)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, riding.findViewById(R.id.overstepview).getVisibility());
    }

    @Test
    public void rideMapRedrawsEachTrackPollAlsoAfterReturning() {
        MainActivity main = home("13800138000");
        ScanInfoActivity card = card(main, "10001");
        click(card, R.id.start_car);
        // The ride screen is built with a controller instead of follow, so it can be paused,
        // stopped, restarted and resumed.
        ActivityController<RidingActivity> c = Robolectric.buildActivity(RidingActivity.class, nextScreen(card)).setup();
        RidingActivity riding = c.get();
        AMap map = ((MapView) riding.findViewById(R.id.map)).getMap();
        waitFor("the fee", () -> !text(riding, R.id.money).isEmpty());
        // A no-parking zone is added on the server while the screen is live, so the redraws after
        // returning include it.
        HomeMapTest.noParkingZone(30.2650, 120.1450);
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        c.restart().resume();
        // Over two 10-second polls, each redraw must replace every marker, with none of the
        // earlier ones left, and keep at least five; this shows the map is cleared and redrawn
        // after the restart rather than added to.
        for (int poll = 0; poll < 2; poll++) {
            List<Marker> before = map.getMapScreenMarkers();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            waitFor("the track poll's redraw", () -> map.getMapScreenMarkers().size() >= 5
                    && map.getMapScreenMarkers().stream().noneMatch(before::contains));
        }
        // the start, stations 11 and 13, no-parking zones 14 and 15, each once with its shape and outline
        assertEquals(5, map.getMapScreenMarkers().size());
        assertEquals(4, map.getPolygons().size());
        assertEquals(1, map.getCircles().size());
        assertEquals(5, map.getPolylines().size()); // with the area fence

        // Feeding two areas directly must draw both fences, checked by HomeMapTest's helper.
        riding.getAreaSuccess(HomeMapTest.twoAreas());
        HomeMapTest.assertTwoFences(map);
        c.pause().stop().destroy();
    }

    @Test
    public void returnInStationOpensPrice() {
        MainActivity main = home("13800138000");
        RidingActivity riding = ride(main, "10001");
        click(riding, R.id.btn_stop);
        RidingPriceActivity price = follow(riding, RidingPriceActivity.class);
        State.Order o = order("101");
        assertEquals("3", o.status);
        // Returned at the start station with no time skew, the order closes at status 3 costing
        // 150, the vehicle goes back to status 0 and the price shows 1.50.
        assertEquals(150, o.money);
        assertEquals(0, server.state().vehicleByNumber("10001").status);
        waitFor("the price", () -> "1.50".equals(text(price, R.id.show_money)));
    }

    @Test
    public void returnOutsideStationOffersDispatch() {
        MainActivity main = home("13800138000");
        RidingActivity riding = ride(main, "10001");
        // The rider moves to a point outside the stations; two seconds of idling let the new fix
        // reach the ride screen before the stop.
        setLocation(30.2700, 120.1580);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(riding, R.id.btn_stop);
        waitForDialog(R.id.nostationsure);
        // Confirming adds the 5.00 dispatch fee, so 150 + 500 = 650, and sets the vehicle's
        // redPacket to 1.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.shownostation_txt)).getText().toString().contains("调度费5.00元"));
        dialogClick(R.id.nostationsure);
        follow(riding, RidingPriceActivity.class);
        assertEquals(650, order("101").money);
        assertEquals("1", server.state().vehicleByNumber("10001").redPacket);
    }

    @Test
    public void bluetoothVehicleUnlocksPausesAndReturnsThroughLock() {
        MainActivity main = home("13800138000");
        ScanInfoActivity card = card(main, "10005");
        click(card, R.id.start_car);
        // Vehicle 10005 asks for confirmation first, and its order is still at status 0. With
        // Bluetooth off, confirming opens the system Bluetooth settings; enabling the adapter and
        // confirming again starts the ride.
        waitForDialog(R.id.start_cars);
        assertEquals("0", order("101").status);
        dialogClick(R.id.start_cars);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(card).getNextStartedActivity().getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        click(card, R.id.start_car);
        waitForDialog(R.id.start_cars);
        dialogClick(R.id.start_cars);
        RidingActivity riding = follow(card, RidingActivity.class);
        assertEquals("1", order("101").status);

        // Pause and stop go through the same confirm dialog for this vehicle, moving the order to
        // status 2 and then 3.
        click(riding, R.id.btn_pause);
        waitForDialog(R.id.start_cars);
        dialogClick(R.id.start_cars);
        waitFor("the pause", () -> riding.findViewById(R.id.btn_continue).getVisibility() == View.VISIBLE);
        assertEquals("2", order("101").status);

        click(riding, R.id.btn_stop);
        waitForDialog(R.id.start_cars);
        dialogClick(R.id.start_cars);
        follow(riding, RidingPriceActivity.class);
        assertEquals("3", order("101").status);
    }
}
