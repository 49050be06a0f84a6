/*
 * Runs the app's main map screen. It shows the user's position, fetches data around the camera
 * centre and draws it as overlays: stations with their zones, or nearby vehicles with markers
 * coloured by battery level. Tapping a marker fills a bottom panel, draws a walking route from the
 * current fix and offers navigation. The same screen also handles ads, the unread-message badge,
 * session refresh, ride and payment status routing, and APK download progress. Constant.TYPE is
 * shared state that picks which fetch a camera move triggers. The overlay lists record every drawn
 * object so clearAllMarker can wipe them before each new fetch.
 */
package com.obranix.greenant.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.blankj.utilcode.util.LogUtils;
import com.obranix.greenant.Constant;
import com.obranix.greenant.MyApplication;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.base.OnAskDialogCallBack;
import com.obranix.greenant.bean.BikeModel;
import com.obranix.greenant.bean.CarPointBean;
import com.obranix.greenant.bean.MainAreaModel;
import com.obranix.greenant.dialog.UpdateAppDialog;
import com.obranix.greenant.event.OpenOrClose;
import com.obranix.greenant.module.contract.MainContract;
import com.obranix.greenant.presenter.MainPresenter;
import com.obranix.greenant.response.AdResponse;
import com.obranix.greenant.response.CheckUsingResponse;
import com.obranix.greenant.response.LoginReponse;
import com.obranix.greenant.response.UnReadNumberResponse;
import com.obranix.greenant.response.UpdateResponse;
import com.obranix.greenant.update.DownloadProssDialog;
import com.obranix.greenant.update.DownloadService;
import com.obranix.greenant.util.AMapUtil;
import com.obranix.greenant.util.BadgerUtils;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.widet.CustomGalleryView;
import com.obranix.greenant.widet.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Gets position updates as an AMapLocationListener and presenter results through
 * MainContract.View. Every presenter callback below only turns its payload into map overlays,
 * panel text, stored preferences or the next activity to open.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements AMapLocationListener, MainContract.View {
    /**
     * Created, configured and started by startLocation. Any previous instance is destroyed first,
     * and onDestroy releases it and sets it to null.
     */
    public AMapLocationClient mLocationClient;
    private AMap aMap;
    public AMapLocationClientOption mLocationOption = null;
    private MapView mapView;
    /**
     * Replaced by each getStationSuccess payload. Its index matches the loop index in that method,
     * so both bikePointList.get(i) and mbikePointList.get(i) refer to the same station.
     */
    private List<CarPointBean> mbikePointList = new ArrayList<>();
    private List<BikeModel> mBikeList = new ArrayList<>();
    /**
     * These marker icons are built once in initView from inflated layouts and shared by every
     * marker of their kind. onDestroy recycles them and sets them to null.
     */
    private BitmapDescriptor bitDNoStop;
    private BitmapDescriptor bitDRedPack;
    private BitmapDescriptor bitDNoCarEle;
    private BitmapDescriptor bitDLowCarEle;
    private BitmapDescriptor bitDHalfCarEle;
    private BitmapDescriptor bitDFullCarEle;
    /**
     * Last percentage read from the download binder by listenProgress. A value of -100 is handled
     * there as the error case.
     */
    private int progress;
    @BindView(R.id.parent_bike_point)
    LinearLayout parentBikePoint;
    private TextView mWalkDistance, mWalkMin;
    private final boolean checkNetAction = false;
    private final boolean checkCarAction = false;
    private TextView mCarWalkDistance, mCarWalkMin;
    /**
     * Centre used for the next fetch. It is set by the first fix, by each qualifying camera pan
     * and by the refresh events. While it is null, the two mode buttons do nothing.
     */
    private LatLng latLng;
    @BindView(R.id.parent_bike)
    LinearLayout parentBike;
    @BindView(R.id.emptycarview)
    RelativeLayout emptycarview;
    @BindView(R.id.emptystationview)
    RelativeLayout emptystationview;
    @BindView(R.id.station_bike_number)
    TextView stationBikeNumber;
    @BindView(R.id.stationname)
    TextView stationName;
    @BindView(R.id.cuurent_battery_img)
    ImageView cuurentBatteryImg;
    @BindView(R.id.journey)
    TextView journey;
    @BindView(R.id.carmode_number)
    TextView carmodeNumber;
    @BindView(R.id.customtopgalleryview)
    CustomGalleryView customTopGalleryView;
    @BindView(R.id.top_viewGroup)
    LinearLayout topViewGroup;
    @BindView(R.id.top_close)
    Button topClose;
    @BindView(R.id.unread_msg)
    Button unreadMsg;
    /**
     * Updated on every fix with error code 0 and left at 0.0 before the first one. The location
     * button checks for 0.0 to ignore presses until a fix exists.
     */
    private double currentLat;
    private double currentLng;
    private RouteSearch routeSearch;
    private Circle mCircle;
    /**
     * Last marker whose click went through markerClickListener. A map tap hides its bubble.
     */
    private Marker clickMarker;
    /**
     * Cleared after the first good fix, so centring the camera, the first station fetch and the
     * area request happen once per activity instance.
     */
    private boolean isFirstLoc = true;
    /**
     * Zoom recorded at the previous camera-finish callback. A finish at a different zoom only
     * updates this value, and only a finish at the same zoom counts as a pan that refetches data.
     * It starts at 18 while the first fix moves to 17, so that first finish only records 17.
     */
    private float checkZoomValue = 18f;
    /**
     * walkPolyline holds the walking route currently drawn. Each new route removes the old one
     * first, so at most one stays on the map.
     */
    private Polyline polyline, walkPolyline;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.ele_car_mode)
    Button eleCarMode;
    @BindView(R.id.network_ele_mode)
    Button networkEleMode;
    /**
     * Title that getStationSuccess gives every station marker, replacing the title passed to
     * MarkerOptions.
     */
    public final String customMarker = "StationMarkers";
    /**
     * Every overlay drawn for stations or vehicles goes into one of these lists so that
     * clearAllMarker can remove them from the map together. The lists are set to null in
     * onDestroy.
     */
    private List<Marker> mStationCarMarker = new ArrayList<>();
    private List<Marker> mAllCarMarker = new ArrayList<>();
    private List<Polyline> mPolylineList = new ArrayList<>();
    private List<Polygon> mPolygonList = new ArrayList<>();
    private List<Circle> mCircleList = new ArrayList<>();
    /**
     * Points at the last forbidden-zone polygon drawn. That polygon is also held in mPolygonList.
     */
    private Polygon redPolygon;
    private Polygon greenPolygon;
    /**
     * Set in onServiceConnected. listenProgress polls localBinder for the download percentage,
     * while downloadService is only stored.
     */
    DownloadService downloadService;
    DownloadService.LocalBinder localBinder;
    private DownloadProssDialog downloadProssDialog;
    /**
     * Records the tapped marker and opens its bubble, which makes the map call
     * infoWindowAdapter.getInfoWindow where the real work happens. Returning true consumes the
     * click, so the map does no default marker handling of its own.
     */
    final AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            clickMarker = marker;
            marker.showInfoWindow();
            return true;
        }
    };
    /**
     * Builds the bubble for a tapped marker from the snippet that getStationSuccess or
     * getNearCarSuccess set. Snippet "Station" leads to renderStation and "Car" leads to
     * renderCar.
     */
    final AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(final Marker marker) {
            // Any route from an earlier marker is removed before a new panel or route is shown.
            if (walkPolyline != null) {
                walkPolyline.remove();
            }
            if (polyline != null) {
                polyline.remove();
            }

            // Forbidden-zone markers get no bubble (null is returned below) and hide both panels
            // and the top banner. This also detaches the marker click listener, and initMap is the
            // only place that installs it.
            if ("nostop".equals(marker.getSnippet())) {
                parentBikePoint.setVisibility(View.GONE);
                parentBike.setVisibility(View.GONE);
                aMap.setOnMarkerClickListener(null);

                customTopGalleryView.setVisibility(View.GONE);
                topViewGroup.setVisibility(View.GONE);
                topClose.setVisibility(View.GONE);

            } else if ("Station".equals(marker.getSnippet())) {
                // Shows the station panel and hides the vehicle panel and top banner so only one
                // panel is ever visible.
                parentBikePoint.setVisibility(View.VISIBLE);
                parentBike.setVisibility(View.GONE);
                customTopGalleryView.setVisibility(View.GONE);
                topViewGroup.setVisibility(View.GONE);
                topClose.setVisibility(View.GONE);

                // The inflated bubble's distance and time views are stored in fields so the
                // asynchronous route callback can fill them in later.
                View infoWindow = LayoutInflater.from(mContext).inflate(
                        R.layout.station_bubble, null);
                renderStation(infoWindow, marker);

                return infoWindow;
            } else if ("Car".equals(marker.getSnippet())) {
                // Same as the station branch, but for vehicles, using the car panel and car bubble
                // layout.
                parentBikePoint.setVisibility(View.GONE);
                parentBike.setVisibility(View.VISIBLE);
                customTopGalleryView.setVisibility(View.GONE);
                topViewGroup.setVisibility(View.GONE);
                topClose.setVisibility(View.GONE);


                View infoWindow = LayoutInflater.from(mContext).inflate(
                        R.layout.car_bubble, null);
                renderCar(infoWindow, marker);
                return infoWindow;
            }
            // Any other snippet, including markers without one, falls through to null.
            return null;
        }

        // With getInfoWindow returning a view for stations and vehicles, this hook supplies no
        // content; it returns null for every marker.
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        // Fills the bottom panel from the CarPointBean attached by getStationSuccess. It wires the
        // navigation button and starts a walking-route search from the current fix to the
        // station's lat/lng. The method then animates the camera to the station's glat/glng at
        // zoom 17. That camera move does not refetch, because the station panel is now visible.
        private void renderStation(View view, Marker marker) {
            mWalkDistance = view.findViewById(R.id.station_distance);
            mWalkMin = view.findViewById(R.id.station_minute);
            // The cast holds only for markers whose snippet is "Station", since getStationSuccess
            // attaches a CarPointBean to exactly those.
            final CarPointBean carPointBean = (CarPointBean) marker.getObject();
            Button button = view.findViewById(R.id.nav_btn);

            // vehicle_number is a string, so the empty case is matched on the text "0". Any other
            // value is put into the count sentence as it is.
            if ("0".equals(carPointBean.vehicle_number)) {
                stationBikeNumber.setText("当前站点没有车辆");
            } else {
                stationBikeNumber.setText("当前站点有" + carPointBean.vehicle_number + "辆车");
            }
            stationName.setText(carPointBean.name);

            // The bundle is built at click time, so the navigation screen gets the fix current at
            // that moment, not the fix from when the bubble opened.
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, AMapNaviActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("currentLat", currentLat);
                    bundle.putDouble("currentLng", currentLng);
                    bundle.putDouble("targetLat", carPointBean.lat);
                    bundle.putDouble("targetLng", carPointBean.lng);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // The route targets the station's lat/lng fields, while the camera move below uses
            // glat/glng.
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(currentLat, currentLng), new LatLonPoint(carPointBean.lat, carPointBean.lng));
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);//fromAndTo包含路径规划的起点和终点
            routeSearch.calculateWalkRouteAsyn(query);//开始算路
            // routeSearch is one shared instance, so each renderStation or renderCar call replaces
            // the listener set by the previous tap.
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                    // The result code i is ignored; only a non-null result with at least one path
                    // leads to drawing.
                    if (walkRouteResult != null && walkRouteResult.getPaths().size() != 0) {
                        if (walkRouteResult.getPaths().size() > 0) {

                            List<WalkPath> walkPaths = walkRouteResult.getPaths();
                            List<LatLng> allPoints = new ArrayList<>();

                            // Points from every step of every returned path are joined into one
                            // list. For example, two steps with 3 and 4 points give one polyline
                            // of 7 points.
                            for (WalkPath walkPath : walkPaths) {
                                List<WalkStep> walkSteps = walkPath.getSteps();
                                for (WalkStep walkStep : walkSteps) {
                                    List<LatLonPoint> latLonPoints = walkStep.getPolyline();
                                    for (LatLonPoint latLonPoint : latLonPoints) {
                                        allPoints.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                                    }
                                }
                            }

                            // Removes a route drawn in the meantime so a second result cannot
                            // leave two lines on the map.
                            if (walkPolyline != null) {
                                walkPolyline.remove();
                            }
                            // Draws the route 16 px wide using the customer_img texture. The
                            // handle is kept so panel touches, map taps and refetches can remove
                            // it.
                            walkPolyline = aMap.addPolyline(new PolylineOptions()
                                    .addAll(allPoints)
                                    .width(16f).setUseTexture(true)
                                    .setCustomTexture(BitmapDescriptorFactory
                                            .fromBitmap(BitmapFactory.decodeResource(
                                                    getResources(), R.mipmap.customer_img))));

                            //获取步行路线头对象
                            WalkPath path = walkRouteResult.getPaths().get(0);
                            //获取步行路线的距离，单位：米
                            int dis = (int) path.getDistance();
                            //步行路线预计行驶时间，单位：秒
                            int dur = (int) path.getDuration();
                            // Whole minutes by integer division, never shown as less than 1. For
                            // example, 150 s gives 2 and shows "2分钟", while 90 s gives 1 and 30 s
                            // gives 0, and both show "1分钟".
                            int timeMin = dur / 60;
                            if (timeMin > 1) {
                                mWalkMin.setText(timeMin + "分钟");
                            } else {
                                mWalkMin.setText("1" + "分钟");
                            }
                            // From 1000 m up, the distance is shown in kilometres. For example,
                            // 1234 m passes 1.234 and 1 to MyUtil.formatBy2Float, while 850 m is
                            // shown directly as "850米".
                            if (dis >= 1000) {
                                String format = MyUtil.formatBy2Float(dis / 1000f, 1);
                                mWalkDistance.setText(format + "公里");
                            } else {
                                mWalkDistance.setText(dis + "米");
                            }

                        }

                    } else {
                        // A null result or one without paths produces only this toast, and no line
                        // is drawn.
                        ToastUtil.showToast("步行路程过长，建议采用其他出行方式");
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });

            //手动改变比例尺
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(carPointBean.glat, carPointBean.glng), 17f, 0, 0)));

        }

        // The vehicle version of renderStation. It reads the BikeModel attached by
        // getNearCarSuccess and sets the panel's battery image, range and number. The route search
        // and navigation both use glat/glng, and the camera then animates to that point at zoom
        // 17.
        private void renderCar(View view, Marker marker) {
            // Stored in fields for the same reason as in renderStation: the route callback fills
            // them in after this method returns.
            mCarWalkDistance = view.findViewById(R.id.car_distance);
            mCarWalkMin = view.findViewById(R.id.car_minute);
            Button button = view.findViewById(R.id.nav_btn);
            final BikeModel bike = (BikeModel) marker.getObject();

            // The first matching branch wins. For example, 19 shows low, 20 to 50 show fifty, 51
            // to 80 show eighty, and only values above 80 reach full. These ranges differ from the
            // ones getNearCarSuccess uses to pick map icons.
            if (bike.battery < 20) {
                cuurentBatteryImg.setImageResource(R.mipmap.low_top_battery);
            } else if (bike.battery >= 20 && bike.battery <= 50) {
                cuurentBatteryImg.setImageResource(R.mipmap.fifty_top_battery);
            } else if (bike.battery >= 50 && bike.battery <= 80) {
                cuurentBatteryImg.setImageResource(R.mipmap.eighty_top_battery);

            } else if (bike.battery >= 80) {
                cuurentBatteryImg.setImageResource(R.mipmap.full_top_battery);
            }

            // journey is put into the text as it is, followed by the kilometre unit.
            journey.setText("可骑行" + bike.journey + "公里");
            carmodeNumber.setText(bike.number);


            // As with stations, the current fix is read when the button is pressed.
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, AMapNaviActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("currentLat", currentLat);
                    bundle.putDouble("currentLng", currentLng);
                    bundle.putDouble("targetLat", bike.glat);
                    bundle.putDouble("targetLng", bike.glng);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // Unlike renderStation, both ends of this search use the g-prefixed coordinates of the
            // vehicle.
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(currentLat, currentLng), new LatLonPoint(bike.glat, bike.glng));
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);//fromAndTo包含路径规划的起点和终点
            routeSearch.calculateWalkRouteAsyn(query);//开始算路
            // Replaces whatever route listener the previous tap installed on the shared
            // routeSearch.
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                    // Same drawing and text logic as the station callback, but it writes to the
                    // car panel's views.
                    if (walkRouteResult != null && walkRouteResult.getPaths().size() != 0) {
                        if (walkRouteResult.getPaths().size() > 0) {

                            List<WalkPath> walkPaths = walkRouteResult.getPaths();
                            List<LatLng> allPoints = new ArrayList<>();

                            // Joins all step points of all paths into one polyline, as in the
                            // station route.
                            for (WalkPath walkPath : walkPaths) {
                                List<WalkStep> walkSteps = walkPath.getSteps();
                                for (WalkStep walkStep : walkSteps) {
                                    List<LatLonPoint> latLonPoints = walkStep.getPolyline();
                                    for (LatLonPoint latLonPoint : latLonPoints) {
                                        allPoints.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                                    }
                                }
                            }

                            if (walkPolyline != null) {
                                walkPolyline.remove();
                            }
                            // Any route drawn in the meantime is removed first, so only one
                            // walking line exists at a time.
                            walkPolyline = aMap.addPolyline(new PolylineOptions()
                                    .addAll(allPoints)
                                    .width(16f).setUseTexture(true)
                                    .setCustomTexture(BitmapDescriptorFactory
                                            .fromBitmap(BitmapFactory.decodeResource(
                                                    getResources(), R.mipmap.customer_img))));

                            //获取步行路线头对象
                            WalkPath path = walkRouteResult.getPaths().get(0);
                            //获取步行路线的距离，单位：米
                            int dis = (int) path.getDistance();
                            //步行路线预计行驶时间，单位：秒
                            int dur = (int) path.getDuration();
                            // Same minute rounding as the station route: 150 s shows 2 minutes,
                            // and anything under 120 s shows 1.
                            int timeMin = dur / 60;
                            if (timeMin > 1) {
                                mCarWalkMin.setText(timeMin + "分钟");
                            } else {
                                mCarWalkMin.setText("1" + "分钟");
                            }
                            // Same kilometre threshold: 2500 m passes 2.5 to the formatter, and
                            // 999 m shows as metres.
                            if (dis >= 1000) {
                                String format = MyUtil.formatBy2Float(dis / 1000f, 1);
                                mCarWalkDistance.setText(format + "公里");
                            } else {
                                mCarWalkDistance.setText(dis + "米");
                            }
                        }
                    } else {
                        // Same toast as the station callback when the search returns no usable
                        // path.
                        ToastUtil.showToast("步行路程过长，建议采用其他出行方式");
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });

            //手动改变比例尺
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(bike.glat, bike.glng), 17f, 0, 0)));
        }
    };
    /**
     * Tapping an open bubble only removes the walking route and closes the bubble. The bottom
     * panel keeps its current visibility.
     */
    final AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(final Marker marker) {
            if (walkPolyline != null) {
                walkPolyline.remove();
            }
            marker.hideInfoWindow();
        }
    };
    /**
     * A tap on empty map resets the screen: it closes the bubble, hides both panels, removes
     * routes and zooms to 16 centred on the tap. With both panels hidden again, later
     * camera-finish callbacks can refetch data.
     */
    final AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {

        @Override
        public void onMapClick(LatLng clickedLatLng) {
            // The bubble logic hides the top banner, so the top ad is fetched again to bring it
            // back.
            mPresenter.getTopAd("3");
            if (clickMarker != null) {
                clickMarker.hideInfoWindow();
            }
            if (parentBikePoint.getVisibility() == View.VISIBLE) {
                parentBikePoint.setVisibility(View.GONE);
            }
            if (parentBike.getVisibility() == View.VISIBLE) {
                parentBike.setVisibility(View.GONE);
            }
            if (walkPolyline != null) {
                walkPolyline.remove();
            }
            if (polyline != null) {
                polyline.remove();
            }
            // The zoom is set before the centre. If the map was already at 16, the resulting
            // camera finish can trigger a refetch around the tapped point.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            aMap.moveCamera(CameraUpdateFactory.newLatLng(clickedLatLng));
        }
    };
    /**
     * Counts download error reports so that only the first one shows a toast.
     */
    private int isException = 0;

    /**
     * Setup called by BaseActivity. It registers for EventBus, finds the map view, configures the
     * map, offers the GPS dialog when location is off, prepares marker icons and adds panel touch
     * handling.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        // Paired with the unregister call in onDestroy. The @Subscribe methods below only receive
        // events while the activity is registered.
        EventBus.getDefault().register(this);
        customInit(false);
        // mapView must be assigned before initMap, which reads the map from it, and before
        // onCreate forwards the lifecycle to it.
        mapView = findViewById(R.id.map);
        initMap();
        // Only offers a shortcut to the system location settings; the map setup continues either
        // way.
        if (!MyUtil.isGpsEnable(this)) {
            openGpsDialog();
        }
        // Each descriptor is rendered from its layout once here, so drawing many markers does not
        // inflate a view per marker.
        bitDNoStop = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.over_nostop_point, null));
        bitDRedPack = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.over_redcarpacket_point, null));
        bitDNoCarEle = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.no_car_eletric, null));

        // These three views supply the low, half and full battery icons used by getNearCarSuccess.
        View lowView = LayoutInflater.from(this).inflate(R.layout.low_car_eletric, null);
        View halfView = LayoutInflater.from(this).inflate(R.layout.half_car_eletric, null);
        View fullView = LayoutInflater.from(this).inflate(R.layout.over_green_point, null);

        bitDLowCarEle = BitmapDescriptorFactory.fromView(lowView);
        bitDHalfCarEle = BitmapDescriptorFactory.fromView(halfView);
        bitDFullCarEle = BitmapDescriptorFactory.fromView(fullView);
        // Touching the station panel removes any route and runs MyUtil's down animation on the
        // panel. The listener returns true for every action, so the gesture does not reach the map
        // below.
        parentBikePoint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    if (walkPolyline != null) {
                        walkPolyline.remove();
                    }
                    if (polyline != null) {
                        polyline.remove();
                    }
                    MyUtil.initViewDownAnimation(parentBikePoint, true, false);
                }
                // Consuming ACTION_MOVE and ACTION_UP too keeps the whole gesture on the panel,
                // not just the down event.
                return true;
            }
        });


        // Same handling for the vehicle panel: the route is removed when a touch starts, and the
        // touch is consumed.
        parentBike.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    if (walkPolyline != null) {
                        walkPolyline.remove();
                    }
                    if (polyline != null) {
                        polyline.remove();
                    }
                    MyUtil.initViewDownAnimation(parentBike, true, false);
                }
                return true;
            }
        });
    }

    /**
     * Configures gestures and the location dot, installs the marker, bubble, map-tap and camera
     * listeners, and creates the shared RouteSearch. It then asks the presenter whether an app
     * update exists.
     */
    private void initMap() {
        // The map object is taken from the view once and reused by every overlay call in this
        // class.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // With tilt and rotation turned off, camera positions built here always use 0 for both.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setTiltGesturesEnabled(false);//是否允许俯仰角
        uiSettings.setRotateGesturesEnabled(false);//是否允许旋转角
        uiSettings.setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
        uiSettings.setLogoBottomMargin(-50);//隐藏logo

        //蓝点风格更新
        MyLocationStyle locationStyle = new MyLocationStyle();
        // The location dot refreshes every 2000 ms. Its accuracy circle is drawn with fully
        // transparent stroke and fill, so only the dot is visible.
        locationStyle.interval(2000);
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationType(5);
        // The style is applied before the location layer is switched on so the dot appears in this
        // style from the start.
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);


        // These four listeners are the fields defined above; the bubble flow depends on all of
        // them being installed together.
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);
        aMap.setOnMapClickListener(mapClickListener);
        // Refetches overlays when the camera stops, but only after a pan at an unchanged zoom. For
        // example, going from zoom 17 to 16 only records 16, and a later pan at 16 fetches around
        // the new centre.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Because a zoom change only records the new value, the first camera stop after
                // each zoom change never fetches.
                if (checkZoomValue != cameraPosition.zoom) {
                    checkZoomValue = cameraPosition.zoom;
                } else {
                    //确保infowindow 弹出是不加载数据
                    if (parentBikePoint.getVisibility() == View.GONE && parentBike.getVisibility() == View.GONE) {
                        // Skipped while either panel is visible, so the camera moves made by
                        // renderStation and renderCar keep the tapped marker's overlays in place.
                        // The new centre is also stored for the mode buttons.
                        latLng = cameraPosition.target;
                        // Constant.TYPE 1 leads to the station fetch, and any other value to the
                        // nearby-vehicle fetch. Overlays are cleared first because the success
                        // callbacks only add to the map.
                        if (Constant.TYPE == 1) {
                            clearAllMarker();
                            mPresenter.getStation(latLng);
                        } else {
                            clearAllMarker();
                            mPresenter.getNearCar(latLng);
                        }
                    }
                }
            }
        });
        // Created here, before any marker can be tapped, because renderStation and renderCar both
        // use it without a null check.
        routeSearch = new RouteSearch(this);
        // The update check starts as soon as the map is configured. A non-null result opens the
        // update dialog in updateAppSuccess.
        mPresenter.updateApp();
    }

    /**
     * mapView is assigned only in initView, so this forwarding depends on initView having run
     * inside super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AMap view needs each of these lifecycle calls forwarded, as done here and in the
        // onResume, onPause, onSaveInstanceState and onDestroy methods below.
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Lets the map view save its own state next to the activity's state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.main;
    }

    /**
     * Dependency injection through BaseActivity's component; mPresenter is expected to be set by
     * this call.
     */
    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Marks the first launch as done, then waits for the map to load before starting location and
     * the network requests that fill the screen.
     */
    @Override
    protected void initData() {
        super.initData();
        // Written before the map loads, so the flag is stored even if the map never finishes
        // loading.
        setTarget();

        //监听amap地图加载成功事件回调
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // startLocation runs here, and checkLocationPermissions calls it again when
                // permission is already held or the SDK is below M. The second call destroys the
                // client created by the first one and replaces it.
                startLocation();
                // Asks for coarse location on M and later when it is missing; location then waits
                // for the user's answer.
                checkLocationPermissions();
                getUnreadNumber();
                // Only updates the scan button image: getCheckUsingFirstSuccess switches it to the
                // riding or payment image, and nothing else on screen changes.
                mPresenter.checkFirstUsing(3, spUtils.getString("member_id"));
                mPresenter.getAd("2");//广告
                mPresenter.getTopAd("3");//首页滚动顶上广告
                // Refreshes the session for the stored member with a device id from MyUtil.
                // Success rewrites the stored profile and tokens; a failure with code 1002 sends
                // the user to login.
                mPresenter.loginAgain(spUtils.getString("member_id"), MyUtil.getUniqueId(MainActivity.this));
            }
        });
    }

    /**
     * On M and above with coarse location missing, this only requests the permission with request
     * code 1 and does not start location. Granted or older SDKs start location directly.
     */
    private void checkLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//没有权限，则申请
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            } else {
                startLocation();
            }
        } else {
            startLocation();
        }
    }

    /**
     * Only logged-in users, meaning a non-empty member_id, trigger the unread-count request.
     */
    public void getUnreadNumber() {
        if (!StringUtils.isEmpty(spUtils.getString("member_id"))) {
            mPresenter.getUnreadNumber(spUtils.getString("member_id"));
        }
    }

    /**
     * Tears down the map view, the EventBus registration, the location client and the cached icons
     * and overlays. The overlay lists are set to null here, so clearAllMarker must not run after
     * onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the map view, which owns every overlay added through aMap.
        mapView.onDestroy();
        // Unregisters so EventBus no longer delivers String or OpenOrClose events to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        // Release and stop are both called before the field is set to null, so startLocation
        // cannot reuse this client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient.stopLocation();
            mLocationClient = null;
        }
        // Each bitmap descriptor is recycled and set to null; the null checks keep a repeated call
        // from recycling twice.
        if (bitDFullCarEle != null) {
            bitDFullCarEle.recycle();
            bitDFullCarEle = null;
        }
        if (bitDHalfCarEle != null) {
            bitDHalfCarEle.recycle();
            bitDHalfCarEle = null;
        }
        if (bitDLowCarEle != null) {
            bitDLowCarEle.recycle();
            bitDLowCarEle = null;
        }
        if (greenPolygon != null) {
            greenPolygon.remove();
            greenPolygon = null;
        }
        if (bitDNoCarEle != null) {
            bitDNoCarEle.recycle();
            bitDNoCarEle = null;
        }
        // The lists are only emptied and dropped here; clearAllMarker is the code that removes
        // their overlays from the map.
        if (mCircleList != null) {
            mCircleList.clear();
            mCircleList = null;
        }
        if (bitDRedPack != null) {
            bitDRedPack.recycle();
            bitDRedPack = null;
        }
        if (bitDNoStop != null) {
            bitDNoStop.recycle();
            bitDNoStop = null;
        }
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }

        if (mStationCarMarker != null) {
            mStationCarMarker.clear();
            mStationCarMarker = null;
        }
        if (mPolygonList != null) {
            mPolygonList.clear();
            mPolygonList = null;
        }
        if (redPolygon != null) {
            redPolygon.remove();
            redPolygon = null;
        }
        if (mAllCarMarker != null) {
            mAllCarMarker.clear();
            mAllCarMarker = null;
        }
        if (mPolylineList != null) {
            mPolylineList.clear();
            mPolylineList = null;
        }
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

    /**
     * Builds a fresh client on the application context for continuous high-accuracy fixes every
     * 2000 ms, with address data and no mock locations. onLocationChanged receives the results.
     */
    private void startLocation() {
        // Destroys an earlier client first, so repeated calls from initData and
        // checkLocationPermissions leave only one client sending updates.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Uses the application context, so the client does not hold a reference to this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Ignores null locations and any non-zero error code. Every good fix updates the current
     * position; the first one also starts station mode, centres the camera at zoom 17 and requests
     * stations and area data.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only error code 0 counts as a fix; on failure the last good position stays in place.
            if (aMapLocation.getErrorCode() == 0) {
                currentLat = aMapLocation.getLatitude();
                currentLng = aMapLocation.getLongitude();
                // isFirstLoc is cleared at the end of this block and never set back in this class,
                // so this runs once.
                if (isFirstLoc) {
                    // Station mode is the default on the first fix, matching the station-mode
                    // button styling.
                    Constant.TYPE = 1;
                    latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude()), 17));
                    mPresenter.getStation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    // The district, city and province sent here come from address data, which
                    // startLocation turns on with setNeedAddress.
                    mPresenter.getArea(spUtils.getString("member_id"), aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getDistrict(), aMapLocation.getCity(), aMapLocation.getProvince());
                    spUtils.put("city", aMapLocation.getCity());
                    isFirstLoc = false;
                }
            }
        }
    }

    /**
     * Stores isFirstIn as false in the FirstInfo preferences; apply writes to disk in the
     * background.
     */
    private void setTarget() {
        SharedPreferences preferences = getSharedPreferences("FirstInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();       // 获取编辑器
        editor.putBoolean("isFirstIn", false);
        editor.apply();
    }


    /**
     * Failures are ignored; overlays from the previous fetch stay on the map.
     */
    @Override
    public void getStationFailed(String message) {

    }

    /**
     * Redraws station data, assuming the caller has already cleared overlays. For fixed_type "1",
     * it draws a closed zone polygon with a dotted outline and either a forbidden marker or a
     * count marker. fixed_type "0" gets a circle, and any other value draws nothing. Any exception
     * stops drawing the remaining stations and is only printed.
     */
    @Override
    public void getStationSuccess(List<CarPointBean> bikePointList) {
        // A null list leaves the map and the empty-state views as they are.
        try {
            if (bikePointList != null) {
                emptycarview.setVisibility(View.GONE);
                emptystationview.setVisibility(View.GONE);
                // Routes and the tracked polygons are removed first so old shapes do not stay
                // under the new ones.
                if (walkPolyline != null) {
                    walkPolyline.remove();
                }
                if (polyline != null) {
                    polyline.remove();
                }
                if (redPolygon != null) {
                    redPolygon.remove();
                }
                if (greenPolygon != null) {
                    greenPolygon.remove();
                }
                // Empties the previous payload before the field is pointed at the new one.
                if (mbikePointList != null) {
                    mbikePointList.clear();
                }

                // Markers added below get entries of this list as their object, and renderStation
                // reads them back when the marker is tapped.
                mbikePointList = bikePointList;
                for (int i = 0; i < bikePointList.size(); i++) {

                    // fixed_type is compared as text, so only the exact strings "1" and "0" select
                    // a drawing branch.
                    if ("1".equals(bikePointList.get(i).fixed_type)) {
                        List<LatLng> locationList = new ArrayList<>();
                        locationList.clear();
                        List<CarPointBean.GfixedPathBean> gfixed_path = bikePointList.get(i).gfixed_path;

                        // A zone without vertices is skipped with continue, so later stations are
                        // still drawn.
                        if (gfixed_path.size() > 0) {
                            for (int j = 0; j < gfixed_path.size(); j++) {
                                locationList.add(new LatLng(gfixed_path.get(j).getLat(), gfixed_path.get(j).getLng()));
                            }
                            // The first vertex is added again at the end so the dotted outline
                            // closes. For example, 4 vertices become 5 polyline points.
                            locationList.add(new LatLng(gfixed_path.get(0).getLat(), gfixed_path.get(0).getLng()));
                        } else {
                            continue;
                        }

                        if (locationList.size() < 2) {
                            return;
                        }

                        // is_forbid "1" draws a red translucent polygon, a red 4 px dotted outline
                        // and a no-stop marker at glat/glng. That marker has the snippet "nostop"
                        // but no attached object.
                        if ("1".equals(bikePointList.get(i).is_forbid)) {
                            // The fill alpha of 36 keeps the zone light enough that the map stays
                            // readable underneath.
                            redPolygon = aMap.addPolygon(new PolygonOptions().addAll(locationList)
                                    .fillColor(Color.argb(36, 255, 0, 0))
                                    .strokeColor(Color.argb(0, 0, 0, 0)));
                            mPolygonList.add(redPolygon);

                            Polyline polylineRed = aMap.addPolyline(new PolylineOptions()
                                    .addAll(locationList).width(4)
                                    .setDottedLine(true)
                                    .color(Color.RED));
                            mPolylineList.add(polylineRed);
                            // The no-stop marker is stored in mAllCarMarker, so clearAllMarker
                            // removes it together with the vehicle markers.
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(new LatLng(mbikePointList.get(i).glat, mbikePointList.get(i).glng)).
                                    icon(bitDNoStop);
                            Marker marker = aMap.addMarker(markerOptions);
                            mAllCarMarker.add(marker);
                            marker.setSnippet("nostop");

                        } else {
                            // Allowed zones get a green translucent polygon, an 8 px dotted
                            // outline in the same green, and a count marker at the station's
                            // lat/lng.
                            Polygon polygon = aMap.addPolygon(new PolygonOptions().addAll(locationList)
                                    .fillColor(Color.argb(36, 0, 216, 176))
                                    .strokeColor(Color.argb(0, 0, 0, 0)));
                            mPolygonList.add(polygon);
                            Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(locationList)
                                    .width(8).setDottedLine(true)
                                    .color(Color.rgb(0, 216, 176)));
                            mPolylineList.add(polyline);
                            // A new view is inflated for each station because its count text
                            // differs, unlike the shared vehicle icons.
                            View view = LayoutInflater.from(this).inflate(R.layout.over_elecar_point, null);
                            TextView stationNumber = view.findViewById(R.id.station_number_blue_dot);

                            // vehicle_number is parsed as an int, and text that is not a number
                            // throws into the outer catch, which stops the loop. For example, "12"
                            // shows "9+" and "7" shows "7".
                            if (Integer.parseInt(mbikePointList.get(i).vehicle_number) > 9) {
                                stationNumber.setText("9+");
                            } else {
                                stationNumber.setText("" + mbikePointList.get(i).vehicle_number);
                            }

                            // The icon is rendered from the count view filled in just above, so
                            // the number appears on the marker.
                            Marker stationMarker = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(mbikePointList.get(i).lat, mbikePointList.get(i).lng))
                                    .title("站点")
                                    .icon(BitmapDescriptorFactory.fromView(view)));
                            mStationCarMarker.add(stationMarker);
                            // The title and snippet set here are what infoWindowAdapter uses to
                            // route this marker to renderStation.
                            stationMarker.setTitle(customMarker);
                            stationMarker.setSnippet("Station");
                            stationMarker.setObject(mbikePointList.get(i));
                        }
                    } else if ("0".equals((bikePointList.get(i)).fixed_type)) {
                        // network_range is used directly as the circle radius, which AMap treats
                        // as metres, centred on the blat/blng coordinates.
                        int radius = bikePointList.get(i).network_range;
                        //修改坐标，需要同时修改圆心
                        mCircle = aMap.addCircle(new CircleOptions()
                                .center(new LatLng(mbikePointList.get(i).blat, mbikePointList.get(i).blng))
                                .radius(radius)
                                .fillColor(Color.argb(30, 0, 216, 176))
                                .strokeWidth(4)
                                .strokeColor(Color.argb(30, 0, 216, 176)));
                        // Only the tracked list matters for removal; mCircle keeps just the last
                        // circle added.
                        mCircleList.add(mCircle);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so the overlays drawn before the failing station stay on
            // the map.
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored; vehicle markers from the previous fetch stay on the map.
     */
    @Override
    public void getNearCarFailed(String message) {

    }

    /**
     * Draws a marker for each vehicle, assuming the caller has already cleared overlays. A
     * red_packet of "1" takes priority over battery; otherwise the icon depends on the battery
     * level. Each marker gets the snippet "Car" and its BikeModel so renderCar can fill the panel.
     */
    @Override
    public void getNearCarSuccess(List<BikeModel> bikePointList) {
        try {
            if (bikePointList != null) {
                emptycarview.setVisibility(View.GONE);
                emptystationview.setVisibility(View.GONE);
                if (walkPolyline != null) {
                    walkPolyline.remove();
                }
                if (polyline != null) {
                    polyline.remove();
                }
                if (redPolygon != null) {
                    redPolygon.remove();
                }
                if (greenPolygon != null) {
                    greenPolygon.remove();
                }
                // Empties the previous payload before the field is replaced with the new list.
                if (mBikeList != null) {
                    mBikeList.clear();
                }
                mBikeList = bikePointList;

                // Battery bands for icons: 30 or less shows no charge, 31 to 49 low, 50 to 79 half
                // and 80 or more full. For example, 30 shows no charge, 49 low, 50 half and 80
                // full.
                for (int i = 0; i < mBikeList.size(); i++) {
                    int bicycleBattery = mBikeList.get(i).battery;

                    // A vehicle with red_packet "1" gets the red-packet icon whatever its battery
                    // level.
                    if ("1".equals(mBikeList.get(i).red_packet)) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(mBikeList.get(i).glat, mBikeList.get(i).glng)).
                                title("车辆").icon(bitDRedPack);
                        Marker marker = aMap.addMarker(markerOptions);
                        mAllCarMarker.add(marker);
                        marker.setSnippet("Car");
                        marker.setObject(mBikeList.get(i));
                    } else if (bicycleBattery <= 30) {
                        // Each battery branch builds the same marker and differs only in the icon
                        // it uses.
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(mBikeList.get(i).glat, mBikeList.get(i).glng)).
                                title("车辆").icon(bitDNoCarEle);
                        Marker marker = aMap.addMarker(markerOptions);
                        mAllCarMarker.add(marker);
                        marker.setSnippet("Car");
                        marker.setObject(mBikeList.get(i));
                    } else if ((bicycleBattery > 30) && (bicycleBattery < 50)) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(mBikeList.get(i).glat, mBikeList.get(i).glng)).
                                title("车辆").icon(bitDLowCarEle);
                        Marker marker = aMap.addMarker(markerOptions);
                        mAllCarMarker.add(marker);
                        marker.setSnippet("Car");
                        marker.setObject(mBikeList.get(i));
                    } else if ((bicycleBattery >= 50) && (bicycleBattery < 80)) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(mBikeList.get(i).glat, mBikeList.get(i).glng)).
                                title("车辆").icon(bitDHalfCarEle);
                        Marker marker = aMap.addMarker(markerOptions);
                        mAllCarMarker.add(marker);
                        marker.setSnippet("Car");
                        marker.setObject(mBikeList.get(i));
                    } else if (bicycleBattery >= 80) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(mBikeList.get(i).glat, mBikeList.get(i).glng)).
                                title("车辆").icon(bitDFullCarEle);
                        Marker marker = aMap.addMarker(markerOptions);
                        mAllCarMarker.add(marker);
                        marker.setSnippet("Car");
                        marker.setObject(mBikeList.get(i));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once after the first fix. For each area, it draws a closed, textured 14 px outline;
     * these polylines are not tracked, so clearAllMarker never removes them. A null response
     * stores area_id "0", and an empty list stores nothing.
     */
    @Override
    public void getAreaSuccess(List<MainAreaModel> response) {
        if (response != null) {
            if (response.size() > 0) {
                // Each pass stores the first area's id and is_tips, whatever area is being drawn.
                for (int i = 0; i < response.size(); i++) {
                    List<LatLng> locationList = new ArrayList<>();
                    SharedUtil.setArea(response.get(0).area_id);
                    spUtils.put("is_tips", response.get(0).is_tips);
                    List<MainAreaModel.GfixedPathBean> gfixed_path = response.get(i).gfixed_path;

                    if (gfixed_path.size() > 0) {
                        for (int j = 0; j < gfixed_path.size(); j++) {
                            locationList.add(new LatLng(gfixed_path.get(j).getLat(), gfixed_path.get(j).getLng()));
                        }
                        // Closes the outline by repeating the first vertex, as done for station
                        // zones.
                        locationList.add(new LatLng(gfixed_path.get(0).getLat(), gfixed_path.get(0).getLng()));
                    } else {
                        continue;
                    }
                    if (locationList.size() < 2) {
                        return;
                    }
                    // The returned polyline is not stored, so it stays on the map until the map
                    // view is destroyed.
                    aMap.addPolyline(new PolylineOptions()
                            .addAll(locationList)
                            .width(14).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.area_img)));
                }
            }
        } else {
            // "0" is stored only when the response is null, not when the list is empty.
            spUtils.put("area_id", "0");
        }
    }

    /**
     * A count above zero sets the launcher badge to that number and shows the unread button; zero
     * clears both. A null response changes nothing.
     */
    @Override
    public void getUnreadNumberSuccess(UnReadNumberResponse response) {
        if (response != null) {
            if (response.getUnread_number() > 0) {
                BadgerUtils.addBadger(this, response.getUnread_number());
                unreadMsg.setVisibility(View.VISIBLE);
            } else {
                BadgerUtils.removeCount(this);
                unreadMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only updates the scan button image from the ride status: 1 and 2 show the riding image, 3
     * shows the payment image, and any other value leaves it unchanged.
     */
    @Override
    public void getCheckUsingFirstSuccess(CheckUsingResponse response) {
        if (response != null) {
            try {
                if (response.getVehicle_status() == 1) {
                    scan.setImageResource(R.mipmap.ridings);
                } else if (response.getVehicle_status() == 2) {
                    scan.setImageResource(R.mipmap.ridings);
                } else if (response.getVehicle_status() == 3) {
                    scan.setImageResource(R.mipmap.payment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only code 1001 opens the QR scanner, passing the current fix; other codes do nothing.
     */
    @Override
    public void getCheckUsingFailed(int code) {
        if (code == 1001) {
            Intent intent = new Intent(this, CaptureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", currentLat);
            bundle.putDouble("lng", currentLng);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Code 1002 shows the server message, clears all stored preferences and opens login; other
     * codes are ignored.
     */
    @Override
    public void getLoginAgainFailed(int code, String message) {
        if (code == 1002) {
            ToastUtil.showToast(message);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }

    /**
     * Same as getLoginAgainFailed, but it leaves through JumpKillActivitys.
     */
    @Override
    public void getCheckUsingLoginFailed(int code, String message) {
        if (code == 1002) {
            ToastUtil.showToast(message);
            spUtils.clear();
            JumpKillActivitys(LoginActivity.class);
        }
    }

    @Override
    public void updateAppFailed(String message) {

    }

    /**
     * Opens the update dialog with the server's title, text and isUpdate value. Confirming starts
     * the download; cancelling only closes the dialog.
     */
    @Override
    public void updateAppSuccess(UpdateResponse response) {
        if (response != null) {
            UpdateAppDialog.createUpdateAppDialog(this, response.getTitle(), response.getExplain(), response.getIsUpdate(), new OnAskDialogCallBack() {
                @Override
                public void onokey(Dialog dialog) {
                    dialog.dismiss();
                    // The dialog is dismissed before the download starts, so only the progress
                    // dialog shown by update stays on screen.
                    update(response.getStoreUrl());
                }


                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Result of the scan button's status check. Status 1 and 2 open RidingActivity with the
     * vehicle, order and number, and status 3 opens RidingPriceActivity with the run time. Any
     * other status does nothing.
     */
    @Override
    public void getCheckUsingSuccess(CheckUsingResponse response) {
        if (response != null) {
            try {
                switch (response.getVehicle_status()) {
                    case 1:
                        scan.setImageResource(R.mipmap.ridings);
                        Intent intent = new Intent(this, RidingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("vehicle_id", response.getVehicle_id());
                        bundle.putString("order_id", response.getOrder_id());
                        bundle.putString("number", response.getNumber());
                        // The status is passed as a string, so the riding screen receives "1" or
                        // "2".
                        bundle.putString("vehicle_status", "" + response.getVehicle_status());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        scan.setImageResource(R.mipmap.ridings);
                        Intent intent1 = new Intent(this, RidingActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("vehicle_id", response.getVehicle_id());
                        bundle1.putString("order_id", response.getOrder_id());
                        bundle1.putString("number", response.getNumber());
                        bundle1.putString("vehicle_status", "" + response.getVehicle_status());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    // Status 3 passes the order id under the key "id" and adds the run time,
                    // unlike the riding branches.
                    case 3:
                        scan.setImageResource(R.mipmap.payment);
                        Intent intent2 = new Intent(this, RidingPriceActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("time", response.getRun_time());
                        bundle2.putString("id", response.getOrder_id());
                        bundle2.putString("number", response.getNumber());
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects picture URLs in response order, so an index in the gallery is also the index of its
     * ad in the list. Empty or null responses show nothing.
     */
    @Override
    public void getAdSuccess(List<AdResponse> response) {
        try {
            if (response != null) {
                if (response.size() > 0) {
                    // The array has the same length as the list, which the click handler in
                    // loadBanner depends on.
                    String[] imageBannerUrls = new String[response.size()];
                    for (int i = 0; i < response.size(); i++) {
                        imageBannerUrls[i] = response.get(i).getPicture();
                    }
                    loadBanner(response, imageBannerUrls);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same URL collection as getAdSuccess, for the top strip; the strip only changes when at least
     * one ad is returned.
     */
    @Override
    public void getTopAdSuccess(List<AdResponse> response) {
        try {
            if (response != null) {
                if (response.size() > 0) {
                    String[] topBannerImages = new String[response.size()];
                    for (int i = 0; i < response.size(); i++) {
                        topBannerImages[i] = response.get(i).getPicture();
                    }
                    loadTopBanner(response, topBannerImages);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the refreshed profile fields and token under their keys, mirrors the two tokens into
     * SharedUtil and registers the returned alias through MyApplication.
     */
    @Override
    public void loginAgainSuccess(LoginReponse reponse) {
        if (reponse != null) {
            spUtils.put("member_id", reponse.getMember_id());
            spUtils.put("account", reponse.getAccount());
            spUtils.put("email", reponse.getEmail());
            spUtils.put("mobile", reponse.getMobile());
            spUtils.put("nickname", reponse.getNickname());
            spUtils.put("name", reponse.getName());
            spUtils.put("card", reponse.getCard());
            spUtils.put("face", reponse.getFace());
            spUtils.put("token", reponse.getToken());
            spUtils.put("is_account", reponse.getIs_account());
            spUtils.put("state", reponse.getState());
            spUtils.put("join_tel", reponse.getJoin_tel());
            spUtils.put("service_tel", reponse.getService_tel());
            spUtils.put("remark", reponse.getRemark());
            spUtils.put("is_partner", reponse.getIs_partner());
            spUtils.put("is_deposit", reponse.getIs_deposit());
            spUtils.put("is_bank_card", reponse.getIs_bank_card());

            // The token is stored both in spUtils and through SharedUtil, so readers of either
            // store see the new value.
            SharedUtil.setToken(reponse.getToken());
            SharedUtil.setMemberToken(reponse.getMember_token());
            MyApplication.initJiGuangUser(reponse.getAlias(), this);
        }
    }

    /**
     * Shows a modal ad slideshow that does not close on an outside tap. Its close button dismisses
     * it and stops the slideshow timer. Tapping a slide opens the matching ad's link in
     * AdWebViewActivity.
     */
    private void loadBanner(final List<AdResponse> adList, String[] imageBannerUrls) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RcDialogs);
        View layout = LayoutInflater.from(this).inflate(R.layout.ad_dialog, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(layout);
        // Only the close button can dismiss the dialog this way.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final CustomGalleryView vpSlideShow = layout.findViewById(R.id.vp_slide_show);
        LinearLayout llDots = layout.findViewById(R.id.viewGroup);
        Button btnclose = layout.findViewById(R.id.close);

        // Stopping the timer on close keeps the slideshow from running after the dialog is gone.
        btnclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (vpSlideShow != null) {
                    vpSlideShow.stopTimer();
                }
            }
        });

        // getAdSuccess only calls this with at least one URL, so from there the dots branch below
        // always runs.
        if (imageBannerUrls.length < 1) {
            llDots.setVisibility(View.GONE);
        } else {
            llDots.setVisibility(View.VISIBLE);
            // Starts the slideshow with the 2000 interval value and uses the green and gray dots
            // for the current and other slides.
            vpSlideShow.start(this, imageBannerUrls, null, 2000, llDots, R.drawable.green_dot, R.drawable.gray_dot);
            vpSlideShow.setCustomGalleryOnItemClickListener(new CustomGalleryView.CustomGalleryOnItemClickListener() {

                @Override
                public void onItemClick(int curIndex) {
                    // curIndex indexes adList directly, which relies on the URL array having been
                    // built in list order.
                    startActivity(new Intent(MainActivity.this, AdWebViewActivity.class)
                            .putExtra("titles", adList.get(curIndex).getTitle())
                            .putExtra("url", adList.get(curIndex).getLink_url()));
                }
            });
        }
    }

    /**
     * Shows the top ad strip for one or more images, with a close button that hides it, or hides
     * the strip when there are none. One image and several images are set up the same way.
     */
    private void loadTopBanner(final List<AdResponse> adList, String[] imageBannerUrls) {
        // Hides the strip, its dots and the close button when there are no images.
        if (imageBannerUrls.length < 1) {
            customTopGalleryView.setVisibility(View.GONE);
            topViewGroup.setVisibility(View.GONE);
            topClose.setVisibility(View.GONE);

        } else if (imageBannerUrls.length == 1) {
            // A single image still goes through the gallery, with the same 2000 interval and dot
            // drawables as the multi-image case.
            customTopGalleryView.setVisibility(View.VISIBLE);
            topViewGroup.setVisibility(View.VISIBLE);
            topClose.setVisibility(View.VISIBLE);
            customTopGalleryView.start(this, imageBannerUrls, null, 2000, topViewGroup, R.drawable.green_dot, R.drawable.gray_dot);
            customTopGalleryView.setCustomGalleryOnItemClickListener(new CustomGalleryView.CustomGalleryOnItemClickListener() {

                @Override
                public void onItemClick(int curIndex) {
                    startActivity(new Intent(MainActivity.this, AdWebViewActivity.class)
                            .putExtra("titles", adList.get(curIndex).getTitle())
                            .putExtra("url", adList.get(curIndex).getLink_url()));
                }
            });
            // This closes the strip for the current screen only. A map tap calls getTopAd again,
            // which can show it again.
            topClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    topClose.setVisibility(View.GONE);
                    customTopGalleryView.setVisibility(View.GONE);
                    topViewGroup.setVisibility(View.GONE);
                }
            });
        } else if (imageBannerUrls.length < 0) {
            topViewGroup.setVisibility(View.GONE);
            customTopGalleryView.setVisibility(View.GONE);
            topViewGroup.setVisibility(View.GONE);
        } else {
            // Two or more images: same setup as the single-image branch.
            topClose.setVisibility(View.VISIBLE);
            customTopGalleryView.setVisibility(View.VISIBLE);
            topViewGroup.setVisibility(View.VISIBLE);
            customTopGalleryView.start(this, imageBannerUrls, null, 2000, topViewGroup, R.drawable.green_dot, R.drawable.gray_dot);
            customTopGalleryView.setCustomGalleryOnItemClickListener(new CustomGalleryView.CustomGalleryOnItemClickListener() {

                @Override
                public void onItemClick(int curIndex) {
                    startActivity(new Intent(MainActivity.this, AdWebViewActivity.class)
                            .putExtra("titles", adList.get(curIndex).getTitle())
                            .putExtra("url", adList.get(curIndex).getLink_url()));
                }
            });
            topClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    topClose.setVisibility(View.GONE);
                    customTopGalleryView.setVisibility(View.GONE);
                    topViewGroup.setVisibility(View.GONE);
                }
            });
        }
    }

    @OnClick({R.id.message, R.id.location, R.id.menu, R.id.scan, R.id.main_refresh, R.id.smaller,
            R.id.bigger, R.id.network_ele_mode, R.id.ele_car_mode, R.id.top_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message:
                if (StringUtils.isEmpty(spUtils.getString("member_id"))) {
                    JumpActivitys(LoginActivity.class); //登录
                } else {
                    JumpActivitys(MessageActivity.class); //消息
                }
                break;
            case R.id.location:
                // 0.0 marks "no fix yet", so the button does nothing until onLocationChanged has
                // stored a position.
                if (currentLat == 0.0 || currentLng == 0.0) {
                    return;
                }
                // Snaps to zoom 15, then animates to the current fix.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(currentLat, currentLng)));
                break;
            case R.id.menu:
                if (StringUtils.isEmpty(spUtils.getString("member_id"))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    // Login from the menu is opened with FLAG_ACTIVITY_NEW_TASK, unlike the other
                    // login jumps.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    JumpActivitys(MyActivity.class); //我的
                }
                break;
            case R.id.scan:
                if (StringUtils.isEmpty(spUtils.getString("member_id"))) {
                    JumpActivitys(LoginActivity.class); //登录
                } else {
                    // On M and above without camera permission, this only requests it with request
                    // code 2. Otherwise checkUsing(1, ...) asks the server for the ride state,
                    // which routes through getCheckUsingSuccess or getCheckUsingFailed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(MainActivity.this,
                                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this,
                                    new String[]{android.Manifest.permission.CAMERA},
                                    2);
                        } else {
                            mPresenter.checkUsing(1, spUtils.getString("member_id"));
                        }
                    } else {
                        mPresenter.checkUsing(1, spUtils.getString("member_id"));
                    }
                }
                break;
            case R.id.main_refresh:
                // Opens CustomerWebViewActivity; this button does not refresh the map.
                startActivity(new Intent(this, CustomerWebViewActivity.class));
                break;
            case R.id.top_close:
                topClose.setVisibility(View.GONE);
                customTopGalleryView.setVisibility(View.GONE);
                topViewGroup.setVisibility(View.GONE);
                break;
            case R.id.smaller:
                // R.id.smaller raises the zoom by one level and R.id.bigger lowers it, both
                // through AMapUtil on the map view.
                AMapUtil.setMapStatus(mapView, AMapUtil.getZoom(mapView) + 1);
                break;
            case R.id.bigger:
                AMapUtil.setMapStatus(mapView, AMapUtil.getZoom(mapView) - 1);
                break;
            case R.id.network_ele_mode:
                // Until latLng has a value, pressing either mode button does nothing, so no fetch
                // is sent without a centre.
                if (latLng == null) {
                    return;
                }
                if (walkPolyline != null) {
                    walkPolyline.remove();
                }
                if (polyline != null) {
                    polyline.remove();
                }
                if (redPolygon != null) {
                    redPolygon.remove();
                }
                if (greenPolygon != null) {
                    greenPolygon.remove();
                }
                // Overlays are cleared before the fetch because getStationSuccess only adds to the
                // map.
                clearAllMarker();
                networkEleMode.setBackgroundResource(R.drawable.green_left_choose_bg);
                eleCarMode.setBackgroundResource(R.drawable.green_right_unchoose_bg);
                networkEleMode.setTextColor(Color.WHITE);
                eleCarMode.setTextColor(Color.BLACK);
                // Setting TYPE 1 also makes later camera pans fetch stations instead of vehicles.
                Constant.TYPE = 1;
                mPresenter.getStation(latLng);
                parentBike.setVisibility(View.GONE);
                parentBikePoint.setVisibility(View.GONE);
                break;
            case R.id.ele_car_mode:
                if (latLng == null) {
                    return;
                }
                if (walkPolyline != null) {
                    walkPolyline.remove();
                }
                if (polyline != null) {
                    polyline.remove();
                }
                if (redPolygon != null) {
                    redPolygon.remove();
                }
                if (greenPolygon != null) {
                    greenPolygon.remove();
                }
                clearAllMarker();
                networkEleMode.setBackgroundResource(R.drawable.green_left_unchoose_bg);
                eleCarMode.setBackgroundResource(R.drawable.green_right_choose_bg);
                networkEleMode.setTextColor(Color.BLACK);
                eleCarMode.setTextColor(Color.WHITE);
                // Setting TYPE 2 makes later camera pans fetch nearby vehicles.
                Constant.TYPE = 2;
                mPresenter.getNearCar(latLng);
                parentBike.setVisibility(View.GONE);
                parentBikePoint.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Removes every tracked station and vehicle overlay from the map and empties the lists. Area
     * outlines and walking routes are not in these lists, so they stay. The lists must not be
     * null, so this cannot run after onDestroy.
     */
    private void clearAllMarker() {
        // Each list is only touched when it has entries, so calling this on an empty map does
        // nothing.
        if (mPolylineList.size() > 0) {
            for (Polyline polyline : mPolylineList) {
                polyline.remove();
            }
            mPolylineList.clear();
        }

        if (mStationCarMarker.size() > 0) {
            for (Marker marker : mStationCarMarker) {
                marker.remove();
            }
            mStationCarMarker.clear();
        }

        if (mAllCarMarker.size() > 0) {
            for (Marker marker : mAllCarMarker) {
                marker.remove();
            }
            mAllCarMarker.clear();
        }

        if (mPolygonList.size() > 0) {
            for (Polygon polygon : mPolygonList) {
                polygon.remove();
            }
            mPolygonList.clear();
        }

        if (mCircleList.size() > 0) {
            for (Circle circle : mCircleList) {
                circle.remove();
            }
            mCircleList.clear();
        }
    }

    /**
     * Offers the system location settings when GPS is off; the dialog closes only through its two
     * buttons.
     */
    private void openGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RcDialog);
        final View layout = LayoutInflater.from(this).inflate(R.layout.open_gps_dialog, null);
        AlertDialog gpsDialog = builder.create();
        gpsDialog.setView(layout);
        gpsDialog.setCanceledOnTouchOutside(false);
        gpsDialog.show();

        Button open = layout.findViewById(R.id.yes);
        ImageView close =  layout.findViewById(R.id.close);


        open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gpsDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opens the location settings with request code 6; the map keeps running whether
                // or not GPS is enabled.
                startActivityForResult(intent, 6);
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gpsDialog.dismiss();
            }
        });
    }

    /**
     * Several subscribers here take a String event, so EventBus calls each of them for every
     * String posted, and each one acts only on its own text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRfreshLocationBackEvent(String event) {
        // Returns the screen to station mode centred on the current fix at zoom 16 and fetches
        // stations there; it also updates latLng for the mode buttons.
        if (TextUtils.equals(event, "rfresh_back_location")) {
            networkEleMode.setBackgroundResource(R.drawable.green_left_choose_bg);
            eleCarMode.setBackgroundResource(R.drawable.green_right_unchoose_bg);
            networkEleMode.setTextColor(ContextCompat.getColor(this, R.color.white));
            eleCarMode.setTextColor(ContextCompat.getColor(this, R.color.nav_color_txt));

            clearAllMarker();
            // TYPE is set back to 1 so the next camera pan also fetches stations.
            Constant.TYPE = 1;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLng), 16));
            latLng = new LatLng(currentLat, currentLng);
            mPresenter.getStation(latLng);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessRfreshLocationEvent(String event) {
        // Same reset as onRfreshLocationBackEvent, except the overlays are cleared after the
        // camera moves.
        if (TextUtils.equals(event, "paysuccess_rfresh_location")) {
            networkEleMode.setBackgroundResource(R.drawable.green_left_choose_bg);
            eleCarMode.setBackgroundResource(R.drawable.green_right_unchoose_bg);
            networkEleMode.setTextColor(ContextCompat.getColor(this, R.color.white));
            eleCarMode.setTextColor(ContextCompat.getColor(this, R.color.nav_color_txt));
            Constant.TYPE = 1;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLng), 16));
            latLng = new LatLng(currentLat, currentLng);
            // Clearing right before the fetch keeps old markers from staying next to the new ones.
            clearAllMarker();
            mPresenter.getStation(latLng);
        }
    }

    /**
     * Switches the scan button between the riding image and the plain scan image, depending on the
     * event's isOpen flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenOrClose openOrClose) {
        if (openOrClose.isOpen) {
            //骑行状态
            scan.setImageResource(R.mipmap.ridings);
        } else {
            scan.setImageResource(R.mipmap.scan);
        }
    }

    /**
     * Only "payment_status" switches the scan button to the payment image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (TextUtils.equals(event, "payment_status")) {
            scan.setImageResource(R.mipmap.payment);
        }
    }

    /**
     * Refetches the unread count for the stored member when another screen posts
     * "fresh_unread_msg".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadNumberMessageEvent(String event) {
        if (TextUtils.equals(event, "fresh_unread_msg")) {
            mPresenter.getUnreadNumber(spUtils.getString("member_id"));
        }
    }

    /**
     * Logs out: shows the logout text, clears stored preferences, opens login with
     * FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(String event) {
        if (TextUtils.equals(event, "LoginOut")) {
            ToastUtil.showToast(getString(R.string.login_out_txt));
            spUtils.clear();
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TOP removes any activities above an existing login screen in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    /**
     * 更新apk
     */
    private void update(String apkPath) {
        // Shows the progress dialog (created once and then reused) at 0%, then starts the download
        // service with the APK path and binds to it. Polling starts when the binding connects.
        LogUtils.e("apkpath==" + apkPath);
        // The dialog field is set to null in dismissDialog, so each new download gets a fresh
        // dialog.
        if (downloadProssDialog == null) {
            downloadProssDialog = new DownloadProssDialog(this, R.style.RcDialog);
        }
        downloadProssDialog.show();
        downloadProssDialog.setProgress(0, "连接服务器中,请等待...");

        // ACTION_UPDATE and EXTRA_APK_PATH are the values DownloadService reads to know what to
        // download.
        Intent intent = new Intent(this, DownloadService.class);
        intent.setAction(DownloadService.ACTION_UPDATE);
        intent.putExtra(DownloadService.EXTRA_APK_PATH, apkPath);
        startService(intent);
        // Starting the service and then binding to it keeps the service running after unbinding,
        // while the binder gives access to its progress.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * On connect, stores the service and its binder and starts polling progress. On disconnect,
     * only the service reference is cleared.
     */
    final private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast twice; localBinder is the one listenProgress reads.
            downloadService = ((DownloadService.LocalBinder) iBinder).getService();
            localBinder = (DownloadService.LocalBinder) iBinder;
            listenProgress();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            downloadService = null;
        }
    };
    /**
     * Set to false when progress reaches 100, which ends the polling at the next tick.
     */
    boolean downloading = true;

    /**
     * Polls the binder every 100 ms and handles results on the main thread. Polling runs while
     * progress is at most 100 and downloading is true. Values from 0 to 99 update the dialog, 100
     * or more ends the download, and -100 closes the dialog and reports the error.
     */
    void listenProgress() {
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long tick) {
                        // For example, at progress 100 this still passes, onNext sets downloading
                        // to false and closes the dialog, and the next tick fails the check and
                        // completes the stream.
                        return localBinder.getProgress() <= 100 && downloading;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    // Runs after takeWhile stops the polling and logs the binder's exception info.
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted");
                        LogUtils.e(localBinder.getDownloadExceptionInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError==" + e.toString());
                    }

                    // Reads progress again on the main thread, so the value shown can differ from
                    // the one the takeWhile check saw.
                    @Override
                    public void onNext(Object o) {
                        // Stored in the field so the current percentage is available outside this
                        // callback.
                        progress = localBinder.getProgress();
                        LogUtils.e("当前app下载进度:" + progress);
                        // 0 to 99 shows the dialog (again, if it was hidden) with the current
                        // percentage.
                        if (progress < 100 && progress >= 0) {
                            if (downloadProssDialog != null) {
                                downloadProssDialog.show();
                                downloadProssDialog.setProgress(progress, "正在下载中...");
                            }
                        } else if (progress >= 100) {
                            // Clearing the flag makes the next takeWhile check fail, so polling
                            // stops after this tick.
                            downloading = false;
                            LogUtils.e("下载完成" + downloading);
                            dismissDialog();
                        } else if (progress == -100) {
                            // At -100 the dialog is closed and the binder's exception text is
                            // logged and shown.
                            dismissDialog();
                            // Polling keeps running while progress stays at -100, so this counter
                            // limits the toast and log to the first report.
                            if (isException == 0) {
                                isException++;
                                Log.e("localBinder异常", localBinder.getDownloadExceptionInfo());
                                ToastUtil.showToast(localBinder.getDownloadExceptionInfo());
                            }
                        }
                    }
                });
    }

    /**
     * Closes the progress dialog, tells the binder the download has ended and drops the dialog,
     * then unbinds from the service.
     */
    private void dismissDialog() {
        if (downloadProssDialog != null) {
            downloadProssDialog.dismiss();
            // setDownloadEnd is called only when a dialog still exists, so this runs once per
            // download.
            localBinder.setDownloadEnd();
            downloadProssDialog = null;
        }
        // Unbinding happens even when the dialog was already gone.
        unbindService(mConnection);
    }
}
