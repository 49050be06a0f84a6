/*
 * Shows a walking route between two points on an AMap map and fills in its length and time.
 * initView reads both coordinates from the intent extras, marks them, centres the camera on the
 * target and starts an asynchronous walk-route search with this activity as the listener. The
 * result arrives in onWalkRouteSearched, which draws the first path and sets the two text views;
 * the other route callbacks are left empty. The lifecycle methods share the MapView field, and
 * each forwards its event to the map after the super call.
 */
package com.obranix.greenant.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行导航: the walking route from (currentLat, currentLng) to (targetLat, targetLng) on the map,
 * with its distance and time.
 */
public class AMapNaviActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navi_distance)
    TextView naviDistance;
    @BindView(R.id.navi_time)
    TextView naviTime;
    /**
     * Assigned in initView. The lifecycle overrides below dereference it, so it must be set before
     * they run.
     */
    private MapView mapView;
    private AMap aMap;

    @Override
    public int getContentViewId() {
        return R.layout.activity_amap_navi;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        customInit(false);
        title.setText("步行导航");
        // With no extras an empty Bundle is used, so getDouble returns 0.0 for each missing key
        // and both points fall at 0,0 instead of throwing.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        LatLng start = new LatLng(bundle.getDouble("currentLat"), bundle.getDouble("currentLng"));
        LatLng target = new LatLng(bundle.getDouble("targetLat"), bundle.getDouble("targetLng"));
        mapView = findViewById(R.id.map);
        aMap = mapView.getMap();
        aMap.addMarker(new MarkerOptions().position(start).title("我的位置"));
        aMap.addMarker(new MarkerOptions().position(target).title("目的地"));
        // Zoom level 16, centred on the destination rather than the start point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16));
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The search is asynchronous, so no route line exists until onWalkRouteSearched is called
        // back.
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(
                new LatLonPoint(start.latitude, start.longitude), new LatLonPoint(target.latitude, target.longitude))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is read here, so initView must already have assigned it by the time
        // super.onCreate returns; otherwise this call throws a NullPointerException.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int code) {
        // The result code is not checked. A null result, or one with no paths, is treated as a
        // walk too long to suggest, and only a toast is shown.
        if (walkRouteResult == null || walkRouteResult.getPaths().size() == 0) {
            ToastUtil.showToast("步行路程过长，建议采用其他出行方式");
            return;
        }
        // Only the first path is used, even when several are returned.
        WalkPath path = walkRouteResult.getPaths().get(0);
        List<LatLng> points = new ArrayList<>();
        // The polylines of all steps are joined in step order into one point list, so the route is
        // drawn as a single continuous line.
        for (WalkStep walkStep : path.getSteps()) {
            for (LatLonPoint point : walkStep.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        // Width 16, drawn with the customer_img bitmap as a texture instead of a plain colour.
        aMap.addPolyline(new PolylineOptions().addAll(points).width(16f).setUseTexture(true)
                .setCustomTexture(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.customer_img))));
        int dis = (int) path.getDistance();
        // The duration is cast to int before dividing, so minutes are truncated: 150 s gives 2 and
        // 59 s gives 0.
        int min = (int) path.getDuration() / 60;
        // At least 1 is shown, so a 59 s walk reads 1分钟.
        naviTime.setText((min > 1 ? min : 1) + "分钟");
        // Below 1000 m the metre count is shown as is, so 800 gives 800米. From 1000 m the value is
        // converted to kilometres and passed to MyUtil.formatBy2Float with 1: for 1500 it passes
        // 1.5 before 公里 is appended.
        naviDistance.setText(dis >= 1000 ? MyUtil.formatBy2Float(dis / 1000f, 1) + "公里" : dis + "米");
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int code) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int code) {
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
