/*
 * Exercises the home map in station mode and vehicle mode through the AMap behind the MapView:
 * camera moves, markers, circles, polygons and polylines are read back and compared with the seed
 * stations, vehicles and area fence. home puts the device at LAT, LNG and returns once the first
 * markers are drawn, and every test starts from it. Markers are told apart by their snippet
 * (Station, nostop or Car) and by the number or name of the object attached to them. Polylines are
 * told apart by width: 14 for an area fence, 16 for a walking route.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obranix.greenant.activity.AMapNaviActivity;
import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.bean.BikeModel;
import com.obranix.greenant.bean.CarPointBean;
import com.obranix.greenant.bean.MainAreaModel;
import com.obranix.greenant.server.State;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeMapTest extends AppTest {
    static final double LAT = 30.2741, LNG = 120.1551;

    static AMap map(MainActivity main) {
        return ((MapView) main.findViewById(R.id.map)).getMap();
    }

    /** The home screen with the device at the seed start point, once its first markers are drawn. */
    static MainActivity home() {
        setLocation(LAT, LNG);
        MainActivity main = start(MainActivity.class);
        // The markers come from the server's reply, so the wait ends only after that reply has
        // been drawn.
        waitFor("the stations", () -> !map(main).getMapScreenMarkers().isEmpty());
        return main;
    }

    static List<String> snippets(AMap map) {
        List<String> out = new ArrayList<>();
        // The order follows getMapScreenMarkers, which the station test compares as a whole list.
        for (Marker m : map.getMapScreenMarkers()) out.add(m.getSnippet());
        return out;
    }

    static Marker marker(AMap map, String snippet, String name) {
        for (Marker m : map.getMapScreenMarkers()) {
            // A BikeModel is matched by its number and any other object, as a CarPointBean, by its
            // name; the snippet must match as well.
            Object o = m.getObject();
            if (snippet.equals(m.getSnippet()) && name.equals(o instanceof BikeModel ? ((BikeModel) o).number : ((CarPointBean) o).name)) return m;
        }
        // Naming the missing marker in the failure shows which lookup found nothing.
        throw new AssertionError("no marker " + name);
    }

    @Test
    public void stationModeCentresDrawsFenceAndStations() {
        MainActivity main = home();
        AMap map = map(main);
        CameraPosition cam = map.getCameraPosition();
        assertEquals(LAT, cam.target.latitude, 1e-9);
        // Station mode opens centred on the device at zoom 17.
        assertEquals(17f, cam.zoom, 0);
        // stations 11 and 13 (fenced), no-parking zone 14; 12 is a round station, drawn as a circle
        assertEquals(List.of("Station", "nostop", "Station"), snippets(map));
        // Round station 12 is drawn as one circle and not as a marker, so only three snippets
        // appear.
        assertEquals(1, map.getCircles().size());
        waitFor("the area fence", () -> fence(map) != null);
        // The fence has five points: four corners with the first repeated to close the ring.
        assertEquals(5, fence(map).getOptions().getPoints().size());
        assertEquals("1", com.obranix.greenant.util.SharedUtil.getArea());

        Marker hubin = marker(map, "Station", "湖滨银泰站");
        map.clickMarker(hubin);
        View panel = main.findViewById(R.id.parent_bike_point);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("湖滨银泰站", ((TextView) main.findViewById(R.id.stationname)).getText().toString());
        // The panel counts the vehicles at the tapped station: two here.
        assertEquals("当前站点有2辆车", ((TextView) main.findViewById(R.id.station_bike_number)).getText().toString());
        View bubble = hubin.getInfoWindow();
        waitFor("the walking route", () -> ((TextView) bubble.findViewById(R.id.station_distance)).length() > 0);
        // The walking route from the device to the station shows in the info window as 1.9 km and
        // 26 minutes and is drawn as the width-16 polyline.
        assertEquals("1.9公里", ((TextView) bubble.findViewById(R.id.station_distance)).getText().toString());
        assertEquals("26分钟", ((TextView) bubble.findViewById(R.id.station_minute)).getText().toString());
        assertTrue(walkRoute(map) != null);
        // the camera follows the station without reloading the markers while the bubble is open
        assertEquals(30.259, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(3, map.getMapScreenMarkers().size());

        bubble.findViewById(R.id.nav_btn).performClick();
        Intent nav = nextScreen(main);
        assertEquals(AMapNaviActivity.class.getName(), nav.getComponent().getClassName());
        // The navigation screen gets the device's point as current and the station as target, and
        // shows the same 1.9 km.
        assertEquals(LAT, nav.getDoubleExtra("currentLat", 0), 1e-9);
        assertEquals(30.259, nav.getDoubleExtra("targetLat", 0), 1e-9);
        AMapNaviActivity navi = start(AMapNaviActivity.class, nav);
        waitFor("the navigation route", () -> ((TextView) navi.findViewById(R.id.navi_distance)).length() > 0);
        assertEquals("1.9公里", ((TextView) navi.findViewById(R.id.navi_distance)).getText().toString());

        // tapping the map closes the bubble; the locate and zoom buttons move the camera
        map.clickMap(new LatLng(30.30, 120.16));
        assertEquals(View.GONE, panel.getVisibility());
        waitFor("the stations near the tap", () -> map.getMapScreenMarkers().size() == 3);
        click(main, R.id.location);
        waitFor("the stations here", () -> map.getMapScreenMarkers().size() == 3);
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-9);
        // The locate button recentres on the device at zoom 15.
        assertEquals(15f, map.getCameraPosition().zoom, 0);
        click(main, R.id.smaller);
        // R.id.smaller raises the zoom by one and each R.id.bigger lowers it by one: 15 to 16,
        // then 16 to 15 and 15 to 14.
        assertEquals(16f, map.getCameraPosition().zoom, 0);
        click(main, R.id.bigger);
        click(main, R.id.bigger);
        assertEquals(14f, map.getCameraPosition().zoom, 0);

        // moving the camera at the same zoom reloads the stations around the new centre (none 10 km north)
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(LAT + 0.09, LNG)));
        waitFor("the reload", () -> map.getMapScreenMarkers().isEmpty());
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(LAT, LNG)));
        waitFor("the stations again", () -> map.getMapScreenMarkers().size() == 3);
    }

    @Test
    public void vehicleModeShowsNearbyVehicles() {
        MainActivity main = home();
        AMap map = map(main);
        click(main, R.id.ele_car_mode);
        // Vehicle mode replaces the station markers with eight vehicle markers and draws no
        // polygon.
        waitFor("the vehicles", () -> map.getMapScreenMarkers().size() == 8);
        assertTrue(snippets(map).stream().allMatch("Car"::equals));
        assertTrue(map.getPolygons().isEmpty());

        Marker bike = marker(map, "Car", "10008");
        map.clickMarker(bike);
        assertEquals(View.VISIBLE, main.findViewById(R.id.parent_bike).getVisibility());
        assertEquals("10008", ((TextView) main.findViewById(R.id.carmode_number)).getText().toString());
        // The panel shows the tapped vehicle's number and its remaining range.
        assertEquals("可骑行50公里", ((TextView) main.findViewById(R.id.journey)).getText().toString());
        View bubble = bike.getInfoWindow();
        waitFor("the walking route", () -> ((TextView) bubble.findViewById(R.id.car_distance)).length() > 0);
        // 534 m and 7 minutes on foot from the device to vehicle 10008.
        assertEquals("534米", ((TextView) bubble.findViewById(R.id.car_distance)).getText().toString());
        assertEquals("7分钟", ((TextView) bubble.findViewById(R.id.car_minute)).getText().toString());

        // with the bubble closed, a camera move reloads the vehicles near the new centre (Hubin: 10003/10004 are too far)
        map.clickMap(new LatLng(30.2591, 120.1652));
        waitFor("the vehicles near Hubin", () -> map.getMapScreenMarkers().size() == 6);
        assertTrue(snippets(map).stream().allMatch("Car"::equals));

        // Switching back to station mode must leave no vehicle marker behind.
        click(main, R.id.network_ele_mode);
        waitFor("the stations", () -> snippets(map).contains("Station") && !snippets(map).contains("Car"));
    }

    /** A second no-parking zone, a box round the point like the seed's zones. */
    static void noParkingZone(double lat, double lng) {
        State.Station z = new State.Station();
        z.id = "15"; z.areaId = "1"; z.name = "北山街禁停区"; z.type = "1"; z.forbid = "1"; z.lat = lat; z.lng = lng; z.range = 80;
        // Corners lie 0.0008 of latitude and 0.0009 of longitude from the point; for 30.2650,
        // 120.1450 they are 30.2658/120.1441, 30.2658/120.1459, 30.2642/120.1459 and
        // 30.2642/120.1441.
        for (double[] d : new double[][]{{1, -1}, {1, 1}, {-1, 1}, {-1, -1}}) z.path.add(new double[]{lat + d[0] * 0.0008, lng + d[1] * 0.0009});
        server.state().stations.add(z);
    }

    /** Two operating areas as a server with neighbouring areas answers: the seed's, then one east of it. */
    static List<MainAreaModel> twoAreas() {
        String west = "[{lat:30.305,lng:120.12},{lat:30.308,lng:120.185},{lat:30.245,lng:120.19},{lat:30.24,lng:120.125}]";
        String east = "[{lat:30.31,lng:120.20},{lat:30.31,lng:120.26},{lat:30.25,lng:120.26},{lat:30.25,lng:120.20}]";
        // Gson parses this lenient JSON with unquoted keys and single-quoted strings into
        // MainAreaModel objects, each with four corners: west starting at longitude 120.12 and
        // east at 120.20.
        return new Gson().fromJson("[{area_id:'1',is_tips:'0',gfixed_path:" + west + "},{area_id:'2',is_tips:'1',gfixed_path:" + east + "}]",
                new TypeToken<List<MainAreaModel>>() {}.getType());
    }

    /** Each area of twoAreas drawn once, closed, as the last two fences on the map. */
    static void assertTwoFences(AMap map) {
        List<Polyline> fences = new ArrayList<>();
        // Only width-14 lines are fences; the last two are taken, as the fence drawn at start can
        // come before them.
        for (Polyline p : map.getPolylines()) if (p.getOptions().getWidth() == 14) fences.add(p);
        List<LatLng> west = fences.get(fences.size() - 2).getOptions().getPoints();
        List<LatLng> east = fences.get(fences.size() - 1).getOptions().getPoints();
        assertEquals(5, west.size());
        assertEquals(5, east.size());
        assertEquals(120.12, west.get(0).longitude, 1e-9);
        assertEquals(120.20, east.get(0).longitude, 1e-9);
        // East's first and fifth points share longitude 120.20, so its four corners are closed
        // back to the first.
        assertEquals(120.20, east.get(4).longitude, 1e-9);
    }

    @Test
    public void severalZonesAndAreasAreDrawnOnceAndCleared() {
        noParkingZone(30.2650, 120.1450);
        MainActivity main = home();
        AMap map = map(main);
        // Waits for zone 15 to join seed zone 14 as a second nostop marker.
        waitFor("both no-parking zones", () -> Collections.frequency(snippets(map), "nostop") == 2);
        // Station mode with both zones present draws four polygons.
        assertEquals(4, map.getPolygons().size());
        // no stations 10 km north: every zone leaves the map with the reload
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(LAT + 0.09, LNG)));
        waitFor("the reload", () -> map.getMapScreenMarkers().isEmpty());
        // Every polygon leaves the map with the reload, the zones included.
        assertEquals(0, map.getPolygons().size());

        // getAreaSuccess gets the two areas directly, without a server call; each must be drawn
        // once as a closed fence and area 1 stays the stored area.
        main.getAreaSuccess(twoAreas());
        assertTwoFences(map);
        assertEquals("1", com.obranix.greenant.util.SharedUtil.getArea());
    }

    static Polyline fence(AMap map) {
        // Returns the first width-14 line, the area fence, or null while none is drawn.
        for (Polyline p : map.getPolylines()) if (p.getOptions().getWidth() == 14) return p;
        return null;
    }

    static Polyline walkRoute(AMap map) {
        // Returns the first width-16 line, the walking route, or null while none is drawn.
        for (Polyline p : map.getPolylines()) if (p.getOptions().getWidth() == 16f) return p;
        return null;
    }
}
