/*
 * Runs the screen for a bike ride in progress: an AMap map with the rider's position, parking
 * stations, no-parking zones and service-area borders, plus a running ride time, the fare and
 * buttons to pause, continue or end the ride. Requests go through mPresenter, and the
 * RidingContract.View methods implemented here take the replies, redrawing overlays or switching
 * between the pause and continue buttons. A one-second fare timer starts in initView. Once the map
 * has loaded, location updates and a ten-second track timer start, and the first location fix
 * fetches stations and areas and centres the camera. When the server answers a pause, continue or
 * lock with type 1, the step is finished over Bluetooth through TbitBle and then reported to the
 * server again.
 */
package com.obranix.greenant.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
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
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.SecretProtocolAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.bean.CarPointBean;
import com.obranix.greenant.bean.MainAreaModel;
import com.obranix.greenant.module.contract.RidingContract;
import com.obranix.greenant.presenter.RidingPresenter;
import com.obranix.greenant.response.CurrentPriceResponse;
import com.obranix.greenant.response.JourneyDetailsResponse;
import com.obranix.greenant.response.VehicleStatusResponse;
import com.obranix.greenant.util.CountDownTimerUtils;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.ToastUtil;
import com.tbit.tbitblesdk.Bike.TbitBle;
import com.tbit.tbitblesdk.Bike.model.BikeState;
import com.tbit.tbitblesdk.Bike.services.command.callback.StateCallback;
import com.tbit.tbitblesdk.protocol.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * description:骑行中
 */
public class RidingActivity extends BaseActivity<RidingPresenter> implements AMapLocationListener, RidingContract.View {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.bike_code)
    TextView bikeCode;
    @BindView(R.id.btn_continue)
    ImageView btnContinue;
    @BindView(R.id.btn_pause)
    ImageView btnPause;
    @BindView(R.id.btn_stop)
    ImageView btnStop;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.money)
    TextView money;
    /**
     * Shown when the last known position falls outside the service-area outline in mAreaPoints,
     * and hidden when it is inside; the check runs in onCameraChangeFinish.
     */
    @BindView(R.id.overstepview)
    RelativeLayout overStepView;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_right)
    TextView topRight;

    private MarkerOptions startMarkerOptions;
    /**
     * All five come from string extras of the launching Intent and stay null if the Intent has no
     * extras.
     */
    private String mVehicleId, mVehicleStatus, mNumber, mOrderId, mIsPlay;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Recreated by startLocation, which destroys any previous client first, so one client delivers
     * fixes to onLocationChanged at a time.
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private double currentLat, currentLng;//当前的经纬度
    private LatLng latLng;
    /**
     * Ride time in seconds, shown by pricecountDownTimer and overwritten by the run_times value in
     * each getCurrentPrice reply.
     */
    private int mRunTimes;
    private int runTimes;


    private AMap aMap;
    /**
     * Last zoom level seen when the camera stopped. A changed zoom only updates this field, so
     * station refetches happen on pans at an unchanged zoom.
     */
    private float checkZoomValue = 18f;
    /**
     * True until the first successful fix, which starts the station and area requests and centres
     * the camera once.
     */
    private boolean isFirstLoc = true;
    /**
     * Holds the last free-parking circle drawn; every circle is also kept in mCircleList for
     * removal.
     */
    private Circle mCircle;
    private JSONArray areaJson = null;
    /**
     * Vertices of every service-area outline, appended one after another, used as the polygon for
     * the inside or outside test.
     */
    private List<LatLng> mAreaPoints = new ArrayList<>();
    /**
     * Station refetches after a pan are skipped while this is true.
     */
    private boolean checkNetAction = false;
    /**
     * Title given to station markers after they are added, in place of the title set in their
     * options.
     */
    public String customMarker = "StationMarkers";
    /**
     * Set once the map has finished loading and the location client and timers have started.
     */
    private boolean checkMapInitFinished = false;
    /**
     * Most recent no-parking polygon; getStationSuccess removes it before drawing a new response.
     */
    private Polygon redPolygon;

    /**
     * These lists hold every overlay that mapClear removes. Overlays not added to them, such as
     * the area borders from getAreaSuccess, stay on the map across redraws.
     */
    private List<Polyline> mPolylineList = new ArrayList<>();
    private List<Marker> mStationCarMarker = new ArrayList<>();
    private List<Marker> mJourneyMarker = new ArrayList<>();
    private List<Polygon> mPolygonList = new ArrayList<>();
    private List<Circle> mCircleList = new ArrayList<>();
    /**
     * One icon view shared by every no-parking marker; it is recycled in onDestroy.
     */
    private BitmapDescriptor bitDNoStop;

    /**
     * Reads the ride data passed in, sets up the title bar and map, picks the pause or continue
     * button from the vehicle status and starts the fare timer. Location and the track timer wait
     * for the map's loaded callback in initMap.
     */
    @Override
    public void initView() {
        customInit(true);
        // TbitBle must be initialised before connectTibleBlueTeeth can connect to a vehicle.
        TbitBle.initialize(this, new SecretProtocolAdapter());
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //获取上一个页面的数据
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mVehicleId = bundle.getString("vehicle_id");
                mNumber = bundle.getString("number");
                mOrderId = bundle.getString("order_id");
                mVehicleStatus = bundle.getString("vehicle_status");
                mIsPlay = bundle.getString("isPlay");
            }
        }

        title.setText(getString(R.string.riding));
        topRight.setVisibility(View.VISIBLE);
        topRight.setText(getString(R.string.custom));

        initMap();
        bikeCode.setText(mNumber);

        //vehicle_status:1:骑行中2:骑行暂停
        if ("2".equals(mVehicleStatus)) {
            // A status of "2" shows continue and "1" shows pause; any other value leaves both
            // buttons as the layout sets them.
            btnContinue.setVisibility(View.VISIBLE);
            btnPause.setVisibility(View.GONE);
        } else if ("1".equals(mVehicleStatus)) {
            btnContinue.setVisibility(View.GONE);
            btnPause.setVisibility(View.VISIBLE);
        }


        // The timer is created with the field, so it exists before initView runs. It keeps ticking
        // until onDestroy cancels it, including while the activity is stopped.
        pricecountDownTimer.start();
        bikeCode.setText(mNumber);
        // Plays the locked-car sound only when the launching screen passed isPlay "1".
        if ("1".equals(mIsPlay)) {
            openRawMusicCarLocked();
        }
        // Inflating the no-parking layout once lets every no-parking marker reuse the same
        // descriptor instead of building a view per zone.
        bitDNoStop = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.over_nostop_point, null));

        // The dialog only offers to open the location settings; the ride screen continues either
        // way.
        if (!MyUtil.isGpsEnable(this)) {
            //弹出是否开启gps的dialog
            openGpsDialog();
        }
    }

    /**
     * Configures the map's gestures and location layer and registers the camera and map-loaded
     * listeners. It is called from initView, so the later requests depend on the loaded callback
     * firing.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        title.setText(getString(R.string.riding));
        UiSettings uiSettings = aMap.getUiSettings();
        //设置倾斜手势是否可用
        uiSettings.setTiltGesturesEnabled(false);
        //设置旋转手势是否可用
        uiSettings.setRotateGesturesEnabled(false);
        //设置缩放按钮是否显示
        uiSettings.setZoomControlsEnabled(false);
        //设置logo底部边距
        uiSettings.setLogoBottomMargin(-50);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location layer refreshes every 2000 ms, the same interval used by the
        // AMapLocationClient in startLocation.
        myLocationStyle.interval(2000);
        // Alpha 0 makes the accuracy circle's border and fill fully transparent, so only the
        // location icon is drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // onCameraChange is left empty; all handling waits for the camera to stop.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Example: after the first fix moves the camera to zoom 17, the first finish only
                // records 17 instead of 18. A later pan that ends at zoom 17 reaches the else
                // branch, stores the target, clears overlays and fetches stations around it.
                if (checkZoomValue != cameraPosition.zoom) {
                    checkZoomValue = cameraPosition.zoom;
                } else {
                    latLng = cameraPosition.target;
                    if (!checkNetAction) {
                        mapClear();
                        mPresenter.getStation(cameraPosition.target);
                    }
                    // Before any fix, currentLat and currentLng are 0.0, so the test is made for
                    // the point at 0,0. With mAreaPoints still empty, the result depends on
                    // PtInPolygon's handling of an empty polygon.
                    if (MyUtil.PtInPolygon(new LatLng(currentLat, currentLng), mAreaPoints)) {
                        overStepView.setVisibility(View.GONE);

                    } else {
                        overStepView.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // Location updates, the first fare refresh and the ten-second track polling all start
        // here, so they need a map that has finished loading.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                startLocation();
                currentPrice();
                journey.start();
                checkMapInitFinished = true;
            }
        });

    }

    /**
     * Forwards creation and the saved state to the MapView, which needs these lifecycle calls from
     * the activity hosting it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the MapView store its own state alongside the activity's.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);

    }

    /**
     * Starts continuous high-accuracy fixes every 2000 ms, with mock locations disabled. Each fix
     * arrives in onLocationChanged.
     */
    private void startLocation() {
        // Destroying the old client before replacing it keeps a second client from also calling
        // onLocationChanged.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address data is needed because the first fix passes district, city and province to
        // getArea.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Ignores null fixes and any fix with a non-zero error code. Every good fix updates currentLat
     * and currentLng, which lockCar, redPocketlock and the area test read.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {

            //取出经纬度
            currentLat = aMapLocation.getLatitude();
            currentLng = aMapLocation.getLongitude();
            // The first fix fetches stations and service areas around the position and moves the
            // camera there at zoom 17; later fixes only update the coordinates.
            if (isFirstLoc) {
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                getStation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                getArea(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                        aMapLocation.getDistrict(), aMapLocation.getCity(), aMapLocation.getProvince());

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 17);
                aMap.moveCamera(cameraUpdate);
                isFirstLoc = false;
            }


        }
    }

    /**
     * Releases what the screen started: the map view, the shared no-parking icon, the location
     * client, both timers and the overlay and area lists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bitDNoStop != null) {
            // Recycling frees the bitmap behind the shared no-parking icon; the field is nulled so
            // it is not used again.
            bitDNoStop.recycle();
            bitDNoStop = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient = null;
        }
        if (journey != null) {
            journey.cancel();
            journey = null;
        }
        if (mCircleList != null) {
            mCircleList.clear();
            mCircleList = null;
        }
        // Cancelling the fare timer stops the once-per-second updates to the time view.
        if (pricecountDownTimer != null) {
            pricecountDownTimer.cancel();
            pricecountDownTimer = null;
        }
        if (mAreaPoints != null) {
            mAreaPoints.clear();
            mAreaPoints = null;
        }
    }

    //----------------------启动---------------------

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // onResume fetches the track once each time the screen returns, in addition to the
        // ten-second polling.
        journeyDetail();
    }

    //----------------------暂停---------------------

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    //------------------onStop------------------------
    @Override
    protected void onStop() {
        // Track polling stops while the screen is hidden. onRestart starts it again, and onResume
        // fetches the track once each time the screen returns.
        super.onStop();
        if (journey != null) {
            journey.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A new location client replaces the old one here. isFirstLoc is already false, so the
        // camera is not recentred.
        startLocation();
        // onStop does not cancel pricecountDownTimer, so the local seconds count keeps running;
        // this refresh takes the time and fare from the server again.
        currentPrice();
        journey.start();
    }

    //获取区域
    public void getArea(double latitude, double longitude, String district, String city, String province) {
        // Sends the stored member_id along with the fix position and its district, city and
        // province; getAreaSuccess draws the result.
        mPresenter.getArea(spUtils.getString("member_id"), latitude, longitude, district, city, province);
    }

    private void getStation(LatLng cameraPosition) {
        mPresenter.getStation(cameraPosition);
    }

    /**
     * Routes the title bar and ride control clicks. Pause, continue and end each show a loading
     * dialog and send a server request; the outcome arrives in the matching success or failed
     * callback.
     */
    @OnClick({R.id.back, R.id.btn_continue, R.id.btn_pause, R.id.btn_stop, R.id.riding_findcar, R.id.riding_location, R.id.top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back posts "rfresh_back_location" on the EventBus before finishing, the same as
                // the hardware back key in onKeyDown.
                EventBus.getDefault().post("rfresh_back_location");
                finish();
                break;
            case R.id.btn_continue://骑行继续
                openRawMusicContinue();
                unlockContinue();
                break;
            case R.id.btn_pause://骑行暂停
                openRawMusicPause();
                lockPause();
                break;
            case R.id.btn_stop:
                //结束行程
                lockCar();
                break;
            case R.id.riding_findcar:
                findCars();
                break;
            case R.id.riding_location:    //定位当前
                // From Android M the coarse-location permission is checked at run time. Without
                // it, the permission is requested with code 2 and the camera does not move on this
                // click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // 0.0 for both coordinates means no successful fix has arrived yet, so
                        // there is nowhere to move the camera.
                        if (currentLat == 0.0 && currentLng == 0.0) {
                            return;
                        }
                        // The zoom is set at once and the pan is then animated to the last fix.
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(currentLat, currentLng)));//定位当前位置
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 2);//调用系统请求权限的方法，并创建回调方法（2是请求码 ）请求权限
                    }

                } else {
                    if (currentLat == 0.0 && currentLng == 0.0) {
                        return;
                    }
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(currentLat, currentLng)));
                }

                break;
            case R.id.top_right:
                // Opens the web view screen with the "联系客服" type extra.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("type", "联系客服"));
                break;
        }
    }

    //----------------------------------清除图层--------------------------------------
    private void mapClear() {
        // Removes every overlay held in the five tracking lists and empties them. Area borders
        // from getAreaSuccess are not in these lists, so they stay on the map.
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

        if (mJourneyMarker.size() > 0) {
            for (Marker marker : mJourneyMarker) {
                marker.remove();
            }
            mJourneyMarker.clear();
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


    //计费中-计费的时间和钱
    CountDownTimerUtils pricecountDownTimer = new CountDownTimerUtils(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //时间加1s
            mRunTimes++;
            // Each tick adds one second and shows it through FormatMiss. getCurrentPrice replaces
            // mRunTimes with the server's run_times, so the local count only fills the time
            // between refreshes.
            time.setText(MyUtil.FormatMiss(mRunTimes));
            // Fetches the fare whenever the count is a multiple of 61. Example: a count of 122
            // triggers a refresh, and so does 183.
            if (mRunTimes % 61 == 0) {
                currentPrice();
            }

        }

        @Override
        public void onFinish() {
        }
    };
    //定时刷新骑行轨迹
    CountDownTimerUtils journey = new CountDownTimerUtils(Long.MAX_VALUE, 10000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Fetches the ride track every 10000 ms; each non-empty reply clears the overlays and
            // redraws the start marker and stations.
            journeyDetail();
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * The fare is looked up by the stored member_id, not by order or vehicle.
     */
    public void currentPrice() {
        mPresenter.currentPrice(spUtils.getString("member_id"));
    }

    public void journeyDetail() {
        mPresenter.getjourneyDetail(spUtils.getString("member_id"));
    }

    /**
     * The reply is shown as a toast by findCarSuccess or findCarFailed.
     */
    private void findCars() {
        mPresenter.findCar(mVehicleId);
    }
    //------------------------最终结束行程------------------------------------

    private void lockCar() {
        showLoadingDialog(getString(R.string.revert_car));
        mPresenter.lockCar(mVehicleId, spUtils.getString("member_id"),
                currentLat, currentLng, "1",
                MyUtil.getSystemBARND() + "  " + MyUtil.getSystemModel(),
                MyUtil.getAppInfo(this), "0");
    }

    /**
     * Same request shape as continue, with final flag "0"; after a Bluetooth lock, lockDevice
     * sends it again with "1".
     */
    private void lockPause() {
        showLoadingDialog(getString(R.string.revert_pause));
        mPresenter.pauseUseCar(mVehicleId, spUtils.getString("member_id"),
                "1", MyUtil.getSystemBARND() + "  " + MyUtil.getSystemModel(),
                MyUtil.getAppInfo(this), "0");
    }

    /**
     * After a successful Bluetooth unlock, unlockDevice repeats this request with final flag "1".
     */
    private void unlockContinue() {
        showLoadingDialog(getString(R.string.revert_continue));
        mPresenter.continueUseCar(mVehicleId, spUtils.getString("member_id"),
                "1", MyUtil.getSystemBARND() + "  " + MyUtil.getSystemModel(),
                MyUtil.getAppInfo(this), "0");
    }

    //----------------------------继续行程回调----------------
    @Override
    public void continueUserCarSuccess(VehicleStatusResponse response, int code, String msg) {
        // Type 0 means the server continued the ride, so the pause button returns. Type 1 shows a
        // dialog whose start button connects over Bluetooth and unlocks. Other types only close
        // the loading dialog.
        dismissLoadingDialog();
        try {
            if (response.getType() == 0) {
                btnPause.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.GONE);

                // "fresh_car_list" is posted on the EventBus for other screens that listen to it.
                EventBus.getDefault().post("fresh_car_list");
            } else if (response.getType() == 1) {
                //弹窗连接蓝牙
                final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.activity_dialog);
                // 获取布局
                View view = LayoutInflater.from(this).inflate(R.layout.blue_endcar_dialog, null);
                // The dialog shows the server message. Start checks whether Bluetooth is on: if it
                // is off, the Bluetooth settings open and nothing is sent; if it is on, the
                // connect runs with type "1".
                AlertDialog continueDialog = builder.create();
                continueDialog.setView(view);
                continueDialog.show();
                //控件及点击事件监听
                TextView textView = (TextView) view.findViewById(R.id.content);
                Button btnStartCar = (Button) view.findViewById(R.id.start_cars);
                Button btnCancel = (Button) view.findViewById(R.id.cancel);
                textView.setText(msg);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //取消
                        continueDialog.dismiss();
                    }
                });

                btnStartCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        continueDialog.dismiss();
                        if (!mBluetoothAdapter.isEnabled()) {
                            //蓝牙开关没打开的话跳转打开蓝牙
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                            ToastUtil.showToast(getString(R.string.please_open_blueteeth));
                        } else {
                            //连接蓝牙 顺道进行开锁操作
                            showLoadingDialog("正在连接蓝牙中,请稍候...");
                            // The device and token from this reply are what TbitBle.connect uses
                            // to reach the vehicle.
                            connectTibleBlueTeeth(response.getDevice(), response.getToken(), "1");
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-----------------------------暂停骑行回调-------------------
    @Override
    public void pauseUserCarSuccess(VehicleStatusResponse response, int code, String msg) {
        dismissLoadingDialog();
        try {
            // Mirrors the continue reply: type 0 shows the continue button, and type 1 offers the
            // Bluetooth lock with connect type "2".
            if (response.getType() == 0) {
                btnPause.setVisibility(View.GONE);
                btnContinue.setVisibility(View.VISIBLE);

                EventBus.getDefault().post("fresh_car_list");
            } else if (response.getType() == 1) {
                //弹窗连接蓝牙
                final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.activity_dialog);
                // 获取布局
                View view = LayoutInflater.from(this).inflate(R.layout.blue_endcar_dialog, null);
                AlertDialog pauseDialog = builder.create();
                pauseDialog.setView(view);
                pauseDialog.show();
                //控件及点击事件监听
                TextView textView = (TextView) view.findViewById(R.id.content);
                Button btnStartCar = (Button) view.findViewById(R.id.start_cars);
                Button btnCancel = (Button) view.findViewById(R.id.cancel);
                textView.setText(msg);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //取消
                        pauseDialog.dismiss();
                    }
                });

                btnStartCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pauseDialog.dismiss();
                        if (!mBluetoothAdapter.isEnabled()) {
                            //蓝牙开关没打开的话跳转打开蓝牙
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                            ToastUtil.showToast(getString(R.string.please_open_blueteeth));
                        } else {
                            //连接蓝牙 顺道进行上锁操作
                            showLoadingDialog("正在连接蓝牙中,请稍候...");
                            // Connect type "2" leads to lockDevice("1"), which then reports the
                            // pause with pauseUseCar.
                            connectTibleBlueTeeth(response.getDevice(), response.getToken(), "2");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------结束骑行成功回调--------------------------------
    @Override
    public void lockUserCarSuccess(VehicleStatusResponse response, int code, String msg) {
        // Any non-null reply ends the ride here: the fare screen opens with the order id and
        // vehicle number, two EventBus events are posted, and this activity finishes.
        dismissLoadingDialog();
        if (response != null) {
            try {
                dismissLoadingDialog();
                Intent intent = new Intent(this, RidingPriceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mOrderId);
                bundle.putString("number", mNumber);
                // isPayPlays "1" is passed to the fare screen; its meaning is set by
                // RidingPriceActivity.
                bundle.putString("isPayPlays", "1");
                intent.putExtras(bundle);
                startActivity(intent);
                EventBus.getDefault().post("payment_status");
                EventBus.getDefault().post("fresh_car_list");
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //----------------------当前费用-------------------------------------
    @Override
    public void getCurrentPrice(CurrentPriceResponse response) {
        // A null reply leaves the time and fare as they were; the local counter keeps ticking.
        if (response != null) {
            try {
                // Resets the seconds counter from the server so the next tick continues from the
                // server's value. Example: run_times 125 makes the next tick show 126.
                mRunTimes = response.getRun_times();
                time.setText(response.getRun_time());
                money.setText(response.getMoney());
                // Shows the number from the server, which replaces the number taken from the
                // Intent extras.
                bikeCode.setText(response.getNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //-----------------------------骑行轨迹---------------------------------
    @Override
    public void getJourneyDetailsSuccess(JourneyDetailsResponse response) {
        if (response != null) {
            try {
                // An empty gps list draws nothing. Every non-empty response clears the tracked
                // overlays, then draws the start marker at the first point and refetches stations.
                List<JourneyDetailsResponse.Gps> gpsList = response.getGps();
                if (gpsList.size() > 0) {
                    mapClear();
                    //绘制起点
                    View startView = LayoutInflater.from(this).inflate(R.layout.start_point, null);
                    // The start marker uses the first GPS point of the track; the station refetch
                    // that follows uses the last point, the vehicle's latest position.
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions
                            .position(new LatLng(gpsList.get(0).getLat(), gpsList.get(0).getLng()))
                            .icon(BitmapDescriptorFactory.fromView(startView));
                    mJourneyMarker.add(aMap.addMarker(markerOptions));

                    //车的当前位置 需要在行程点的最后一个

                    mPresenter.getStation(new LatLng(gpsList.get(gpsList.size() - 1).getLat(), gpsList.get(gpsList.size() - 1).getLng()));


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both find-car results only show the given text as a toast.
     */
    @Override
    public void findCarSuccess(String success) {
        ToastUtil.showToast(success);
    }

    @Override
    public void findCarFailed(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    /**
     * Draws fixed_type "1" entries as polygons (a red no-parking zone when is_forbid is "1",
     * otherwise a green fence with a station marker) and fixed_type "0" entries as free-parking
     * circles. An exception in any entry stops the loop, so later entries are not drawn.
     */
    @Override
    public void getStationSuccess(List<CarPointBean> list) {
        if (list != null) {
            try {
                // The most recently drawn no-parking polygon is held in redPolygon and removed on
                // the next response. All zones are also tracked in the lists that mapClear empties.
                if (redPolygon != null)
                    redPolygon.remove();
                for (int i = 0; i < list.size(); i++) {
                    // Entries with a fixed_type other than "1" or "0" are skipped.
                    if ("1".equals(list.get(i).fixed_type)) {
                        List<LatLng> region = new ArrayList<>();
                        List<CarPointBean.GfixedPathBean> path = list.get(i).gfixed_path;
                        // An empty path draws nothing for that entry.
                        if (path.size() > 0) {
                            for (int k = 0; k < path.size(); k++) {
                                region.add(new LatLng(path.get(k).getLat(), path.get(k).getLng()));
                            }
                            // Repeating the first vertex closes the outline for the dotted
                            // polyline. Example: a four-point path gives a region of five points.
                            region.add(new LatLng(path.get(0).getLat(), path.get(0).getLng()));
                            if (region.size() < 2) {
                                return;
                            }
                            if ("1".equals(list.get(i).is_forbid)) {
                                //禁停区域
                                redPolygon = aMap.addPolygon(new PolygonOptions()
                                        .addAll(region)
                                        .fillColor(Color.argb(36, 255, 0, 0))
                                        .strokeColor(Color.argb(0, 0, 0, 0)));
                                mPolygonList.add(redPolygon);

                                // The dashed red border is a separate polyline, because the
                                // polygon itself is drawn with a transparent stroke.
                                mPolylineList.add(aMap.addPolyline(new PolylineOptions().addAll(region).width(4)
                                        .setDottedLine(true).color(Color.RED)));

                                // The no-parking marker goes at the entry's glat and glng, not at
                                // a vertex of the path.
                                MarkerOptions noStopMarkerOptions = new MarkerOptions();
                                noStopMarkerOptions.position(new LatLng(list.get(i).glat, list.get(i).glng))
                                        .icon(bitDNoStop);
                                Marker noStopMarker = aMap.addMarker(noStopMarkerOptions);
                                mStationCarMarker.add(noStopMarker);

                            } else {

                                //电子围栏
                                Polygon polygon = aMap.addPolygon(new PolygonOptions()
                                        .addAll(region)
                                        .fillColor(Color.argb(36, 0, 216, 176))
                                        .strokeColor(Color.argb(0, 0, 0, 0)));
                                mPolygonList.add(polygon);
                                Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(region).width(8)
                                        .setDottedLine(true).color(Color.rgb(0, 216, 176)));
                                mPolylineList.add(polyline);

                                //电子围栏
                                View stationView = LayoutInflater.from(this).inflate(R.layout.over_elecar_point, null);
                                TextView stationNum = (TextView) stationView.findViewById(R.id.station_number_blue_dot);
                                // Counts above 9 show "9+": "12" shows "9+" and "7" shows "7". A
                                // vehicle_number that is not an integer makes parseInt throw,
                                // which ends the whole loop.
                                if (Integer.parseInt(list.get(i).vehicle_number) > 9) {
                                    stationNum.setText("9+");
                                } else {
                                    stationNum.setText(list.get(i).vehicle_number);
                                }

                                MarkerOptions stationMarkerOptions = new MarkerOptions();
                                stationMarkerOptions.position(new LatLng(list.get(i).lat, list.get(i).lng)).title("站点");
                                stationMarkerOptions.icon(BitmapDescriptorFactory.fromView(stationView));
                                Marker stationMarker = aMap.addMarker(stationMarkerOptions);
                                mStationCarMarker.add(stationMarker);
                                // This replaces the "站点" title given in the options, so the marker
                                // ends up titled customMarker. setObject keeps the bean on the
                                // marker.
                                stationMarker.setTitle(customMarker);
                                stationMarker.setObject(list.get(i));

                            }
                        }
                    } else if ("0".equals(list.get(i).fixed_type)) {
                        //自由停车区域
                        int radius = list.get(i).network_range;
                        // network_range is used as the circle radius, which AMap takes in metres,
                        // centred on blat and blng.
                        mCircle = aMap.addCircle(new CircleOptions()
                                .center(new LatLng(list.get(i).blat, list.get(i).blng))
                                .radius(radius)
                                .fillColor(Color.argb(30, 0, 216, 176))
                                .strokeWidth(4)
                                .strokeColor(Color.argb(30, 0, 216, 176)));

                        mCircleList.add(mCircle);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the first entry's area id and is_tips, collects every outline's vertices into
     * mAreaPoints and draws each closed border with the area_img texture. An empty list stores
     * area_id "0".
     */
    @Override
    public void getAreaSuccess(List<MainAreaModel> list) {
        if (list != null) {
            try {
                if (list.size() > 0) {
                    // Points are appended to mAreaPoints without the closing vertex, because they
                    // are used for the inside or outside test. Each drawn border gets its closing
                    // vertex. mAreaPoints is only ever appended to here.
                    for (int i = 0; i < list.size(); i++) {
                        List<LatLng> region = new ArrayList<>();
                        // Each pass stores the values of list.get(0), so the first area's id and
                        // is_tips are what end up saved, however many areas come back.
                        SharedUtil.setArea(list.get(0).area_id);
                        spUtils.put("is_tips", list.get(0).is_tips);
                        List<MainAreaModel.GfixedPathBean> path = list.get(i).gfixed_path;
                        if (path.size() > 0) {
                            for (int j = 0; j < path.size(); j++) {
                                region.add(new LatLng(path.get(j).getLat(), path.get(j).getLng()));
                                mAreaPoints.add(new LatLng(path.get(j).getLat(), path.get(j).getLng()));
                            }
                            region.add(new LatLng(path.get(0).getLat(), path.get(0).getLng()));
                            // These border polylines are not kept in any list, so mapClear does
                            // not remove them.
                            aMap.addPolyline(new PolylineOptions().addAll(region).width(14)
                                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.area_img)));
                        }
                    }
                } else {
                    // An empty reply writes area_id "0" through spUtils, while the non-empty
                    // branch saves it through SharedUtil.setArea.
                    spUtils.put("area_id", "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type 0 only shows the server message. Type 1 offers the Bluetooth return with connect type
     * "3". Type 2 shows a dialog that cannot be dismissed by back or an outside touch, and its
     * confirm button ends the ride through redPocketlock.
     */
    @Override
    public void lockUserCarFailed(VehicleStatusResponse response, String msg) {
        dismissLoadingDialog();

        // response is read without a null check here, unlike lockUserCarSuccess.
        if (response.getType() == 0) {
            ToastUtil.showToast(msg);
        } else if (response.getType() == 1) {
            //弹窗连接蓝牙
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.activity_dialog);
            // 获取布局
            View view = LayoutInflater.from(this).inflate(R.layout.blue_endcar_dialog, null);
            AlertDialog returnDialog = builder.create();
            returnDialog.setView(view);
            returnDialog.show();
            //控件及点击事件监听
            TextView textView = (TextView) view.findViewById(R.id.content);
            Button btnStartCar = (Button) view.findViewById(R.id.start_cars);
            Button btnCancel = (Button) view.findViewById(R.id.cancel);
            textView.setText(msg);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //取消
                    returnDialog.dismiss();
                }
            });

            btnStartCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    returnDialog.dismiss();
                    if (!mBluetoothAdapter.isEnabled()) {
                        //蓝牙开关没打开的话跳转打开蓝牙
                        startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                        ToastUtil.showToast(getString(R.string.please_open_blueteeth));
                    } else {
                        //连接蓝牙 顺道进行还车操作
                        showLoadingDialog("正在连接蓝牙中");
                        // Connect type "3" leads to lockDevice("2"), which sends lockCar with
                        // final flag "1" once the vehicle is locked.
                        connectTibleBlueTeeth(response.getDevice(), response.getToken(), "3");
                    }
                }
            });
        } else if (response.getType() == 2) {
            //红包
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.activity_dialog);
            // 获取布局
            View view = LayoutInflater.from(this).inflate(R.layout.redpocket_dialog, null);
            // The dialog can only be closed with its cancel or confirm button.
            AlertDialog redPocketDialog = builder.create();
            redPocketDialog.setView(view);
            redPocketDialog.setCanceledOnTouchOutside(false);
            redPocketDialog.setCancelable(false);
            redPocketDialog.show();
            //控件及点击事件监听
            TextView textView = (TextView) view.findViewById(R.id.shownostation_txt);
            textView.setText(msg);
            Button btnSure = (Button) view.findViewById(R.id.nostationsure);
            Button btnCancel = (Button) view.findViewById(R.id.cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //取消
                    redPocketDialog.dismiss();
                }
            });

            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    redPocketDialog.dismiss();
                    redPocketlock();
                }
            });
        }
    }

    //------------------------------使用红包结束行程------------------------------------
    private void redPocketlock() {
        // Same request as lockCar with final flag "2" and no loading dialog. Its reply goes to
        // lockUserCarSuccess or lockUserCarFailed like any other lock request.
        mPresenter.lockCar(mVehicleId, spUtils.getString("member_id"),
                currentLat, currentLng, "1",
                MyUtil.getSystemBARND() + "  " + MyUtil.getSystemModel(),
                MyUtil.getAppInfo(this), "2");
    }

    //设置播放音频
    public void openRawMusicCarLocked() {
        // A new MediaPlayer is created for each sound and is not released here. create returns
        // null when the sound cannot be prepared, which this method checks.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.carlocked);
        if (mp != null)
            mp.start();
    }

    //设置暂停的播放音频
    private void openRawMusicPause() {
        // Unlike openRawMusicCarLocked, the pause and continue sounds call start without a null
        // check.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.pause);
        mp.start();
    }

    //设置继续骑行的播放音频
    private void openRawMusicContinue() {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.continuecar);
        mp.start();

    }


    //type:1 continue 2:pause 3:lock
    private void connectTibleBlueTeeth(String device, String token, String type) {
        // Connects with the device and token from a server reply, then runs the step chosen by
        // type: "1" unlocks, "2" locks for a pause, "3" locks to end the ride. A result of 0 means
        // the connection succeeded; any other result closes the loading dialog and shows a failure
        // toast.
        TbitBle.connect(device, token, new ResultCallback() {
            @Override
            public void onResult(int result) {
                if (result == 0) {
                    //蓝牙连接成功，发出开锁、上锁命令
                    if ("1".equals(type)) {
                        unlockDevice();
                    } else if ("2".equals(type)) {
                        // lockDevice gets "1" for a pause and "2" for ending the ride, so one lock
                        // routine can report either outcome.
                        lockDevice("1");
                    } else if ("3".equals(type)) {
                        lockDevice("2");

                    }
                } else {
                    //蓝牙连接失败
                    dismissLoadingDialog();
                    ToastUtil.showToast("蓝牙连接失败，请重新再试");
                }
            }
        }, new StateCallback() {
            @Override
            public void onStateUpdated(BikeState bikeState) {
            }
        });
    }

    //蓝牙车辆开车
    private void unlockDevice() {
        // After the vehicle unlocks (result 0), the continue request is sent again with final flag
        // "1". Any other result only shows a toast.
        TbitBle.unlock(new ResultCallback() {
            @Override
            public void onResult(int result) {
                // The loading dialog is closed before the server request, so no dialog is shown
                // while that request runs.
                dismissLoadingDialog();
                if (result == 0) {
                    mPresenter.continueUseCar(mVehicleId, spUtils.getString("member_id"),
                            "1", MyUtil.getSystemBARND() + "  " + MyUtil.getSystemModel(),
                            MyUtil.getAppInfo(RidingActivity.this), "1");
                } else {
                    //故障
                    ToastUtil.showToast("蓝牙连接失败，请重新再试");
                }
            }
        });
    }

    //蓝牙车辆上锁
    private void lockDevice(final String type) {
        // After the vehicle locks (result 0), type "1" sends pauseUseCar and any other type sends
        // lockCar with the last fix coordinates, both with final flag "1". A failure shows a
        // different toast for a pause than for ending the ride.
        TbitBle.lock(new ResultCallback() {
            @Override
            public void onResult(int result) {
                dismissLoadingDialog();
                if (result == 0) {
                    if ("1".equals(type)) {
                        mPresenter.pauseUseCar(mVehicleId, spUtils.getString("member_id"),
                                "1", MyUtil.getSystemBARND() + "  " + MyUtil.getSystemModel(),
                                MyUtil.getAppInfo(RidingActivity.this), "1");
                    } else {
                        mPresenter.lockCar(mVehicleId, spUtils.getString("member_id"),
                                currentLat, currentLng, "1",
                                MyUtil.getSystemBARND() + "  " + MyUtil.getSystemModel(),
                                MyUtil.getAppInfo(RidingActivity.this), "1");
                    }

                } else {
                    //故障
                    if ("1".equals(type)) {
                        ToastUtil.showToast("蓝牙操作失败，请稍候再试");
                    } else {
                        ToastUtil.showToast("蓝牙还车失败，请稍候再试");
                    }

                }
            }
        });
    }

    //最终退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same "rfresh_back_location" event as the title bar back button
        // and finishes; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("rfresh_back_location");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * description:提示是否开启手机GPS定位
     */
    private void openGpsDialog() {
        // The dialog ignores outside touches. Yes opens the system location settings with request
        // code 6, and close only dismisses it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RcDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.open_gps_dialog, null);

        final AlertDialog gpsDialog = builder.create();
        gpsDialog.setView(view);
        gpsDialog.setCanceledOnTouchOutside(false);
        gpsDialog.show();
        Button btnYes = (Button) view.findViewById(R.id.yes);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 6);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
            }
        });
    }


    @Override
    public int getContentViewId() {
        // initView reads the views from this layout, so the map, code, time and fare views must
        // exist in it.
        return R.layout.activity_riding;
    }


}
