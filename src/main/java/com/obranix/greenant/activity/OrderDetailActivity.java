/*
 * Shows one finished ride: the user's avatar and nickname from shared preferences, the trip's
 * duration, vehicle number, fare and start time, and the ride track on an AMap map. Once the map
 * has loaded, and again whenever a "refresh_order_details" string event arrives, it asks the
 * presenter for the order's details. The request uses the stored member id and the order id from
 * the launching intent. getOrderDetailSuccess then fills the text views, picks between the
 * submit-feedback and view-feedback buttons, and draws the start and end markers and a dotted,
 * textured path. The MapView's lifecycle calls are forwarded from the activity's own.
 */
package com.obranix.greenant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.OrderDetailContract;
import com.obranix.greenant.presenter.MyOrderDetailPesnter;
import com.obranix.greenant.response.OrderDetailResponse;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity<MyOrderDetailPesnter> implements OrderDetailContract.View {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.bike_code)
    TextView bikeCode;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.sub_feedback)
    Button subBtn;
    @BindView(R.id.sub_feedback_info)
    Button subBtnInfo;
    /**
     * Read from the "order_id" extra in initView. It stays null if the intent has no extras, and
     * is passed unchanged to the presenter and to the feedback screen.
     */
    private String orderId;
    private String startPoints;
    private String endPoints;

    /**
     * Taken from the MapView once in initView. Every later listener, camera, marker and polyline
     * call goes through it.
     */
    private AMap aMap;
    /**
     * Track points of the latest response. It is cleared at the start of each
     * getOrderDetailSuccess, so a refresh does not add to the previous route's points. It is set
     * to null in onDestroy.
     */
    private List<LatLng> gps = new ArrayList<>();
    /**
     * Last marker the user tapped, kept so that a tap on empty map can close its info window.
     */
    private Marker clickedMarker;

    final AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        // marker 对象被点击时回调的接口
        // 返回 true 则表示接口已响应事件，否则返回false
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The marker is stored before its window opens so the map click listener below can
            // hide it later.
            clickedMarker = marker;
            marker.showInfoWindow();
            return true;
        }

    };

    /**
     * Builds the whole info window from a layout chosen by the marker's snippet: "start_address"
     * gets the start layout, and any other snippet gets the end layout. The text shown is the
     * marker's attached object, which getOrderDetailSuccess sets to the start or end path of the
     * response.
     */
    final AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            if ("start_address".equals(marker.getSnippet())) {
            View view = LayoutInflater.from(OrderDetailActivity.this)
                    .inflate(R.layout.show_start_point, null);

            TextView showStartAddress = view
                    .findViewById(R.id.show_start_address);
            showStartAddress.setText(marker.getObject().toString());

                return view;

            } else {
                View view = LayoutInflater.from(OrderDetailActivity.this)
                        .inflate(R.layout.show_end_point, null);

                TextView showEndAddress = view
                        .findViewById(R.id.show_end_address);
                showEndAddress.setText(marker.getObject().toString());
                return view;
            }
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

    };

    final AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {
        // 点击infoWindow后的点被点击时回调的接口
        @Override
        public void onInfoWindowClick(Marker marker) {
            marker.hideInfoWindow();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MapView must receive the saved state in onCreate. onSaveInstanceState, onResume, onPause
        // and onDestroy below forward the rest of its lifecycle.
        map.onCreate(savedInstanceState);

    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        // Registers onMessageEvent for delivery; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        if (aMap == null) {
            aMap = map.getMap();
        }

        //地图需要设置的资源 头像，name
        if (!StringUtils.isEmpty(spUtils.getString("face")))
            GlideUtil.loadUserImageViewSize(getApplicationContext(),
                    spUtils.getString("face"), pic);//用户头像

        if (!StringUtils.isEmpty(spUtils.getString("nickname")))
            nickname.setText(spUtils.getString("nickname"));//用户昵称

        title.setText(getResources().getString(R.string.order_details_title));

        // The inner bundle check repeats the getExtras check above. If either is missing, orderId
        // stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderId = bundle.getString("order_id");
            }
        }

        // Tilt and rotate gestures and the on-screen zoom buttons are switched off; other gestures
        // keep their defaults.
        UiSettings settings = aMap.getUiSettings();
        settings.setTiltGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);

        settings.setZoomControlsEnabled(false);
        settings.setLogoBottomMargin(-50);

        // 绑定marker 点击事件监听器
        aMap.setOnMarkerClickListener(markerClickListener);
        // 设置InfoWindow adapter
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        // 设置infoWindow监听器
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);

        // 绑定地图点击事件监听
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                if (null != clickedMarker && clickedMarker.isInfoWindowShown()) {
                    clickedMarker.hideInfoWindow();
                }

            }

        });
        // The first request is made here rather than directly in initView, so the response is
        // drawn on a map that has finished loading.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                getOrderDetails();

            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_orderdetails;
    }

    /**
     * Receives plain String events on the main thread. Only "refresh_order_details" triggers a
     * reload; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String tag) {
        if (TextUtils.equals(tag, "refresh_order_details")) {
            getOrderDetails();
        }
    }

    @SuppressLint("InflateParams")
    private void getOrderDetails() {
        // The member id comes from shared preferences and orderId from the intent.
        // getOrderDetailSuccess, the contract's View callback, renders the resulting
        // OrderDetailResponse.
        mPresenter.getOrderDetailInfo(spUtils.getString("member_id"), orderId);
    }

    @OnClick({R.id.back, R.id.sub_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            // Opens the feedback form for this order, passing orderId under the "mv_id" key.
            case R.id.sub_feedback://反馈

                Intent intent = new Intent(OrderDetailActivity.this,TroubleFeedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mv_id",orderId);
                intent.putExtras(bundle);
                startActivity(intent);


                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // Releases the track list after the map is destroyed, then stops EventBus delivery to this
        // activity.
        if (gps != null) {
            gps.clear();
            gps = null;
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void getOrderDetailSuccess(final OrderDetailResponse response) {
        // A null response is ignored. Any exception thrown while filling the views or the map is
        // printed, and the remaining steps are skipped.
        if (response != null) {
            try {

                if (gps != null) {
                    if (gps.size() > 0) {
                        gps.clear();
                    }
                }
                time.setText(response.getDuration());
                bikeCode.setText("车辆编号:" + response.getVehicle_number());
                money.setText(response.getMoney());
                createTime.setText(response.getStart_time());

                // A feedbackId above 0 means feedback exists, so the view-feedback button is
                // shown. Exactly 0 shows the submit button. A negative value leaves both buttons'
                // visibility unchanged.
                final int feedbackId = response.getFeedback_id();

                //显示反馈信息列表
                if (feedbackId > 0) {
                    subBtnInfo.setVisibility(View.VISIBLE);
                    subBtn.setVisibility(View.GONE);
                }

                else  if(feedbackId == 0){
                    //显示提交feedback
                    subBtnInfo.setVisibility(View.GONE);
                    subBtn.setVisibility(View.VISIBLE);

                }





                // Set again on every response, so the click opens the feedback detail screen with
                // the final feedbackId captured from the latest response.
                subBtnInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderDetailActivity.this, TroubleFeedInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("feedbackId", feedbackId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                List<OrderDetailResponse.GdGpsBean> gdgps = response.getGd_gps();

                // With at least one point, the camera animates to the last point at zoom 17. For
                // example, with three points, point 2 gets the start icon, point 0 gets the end
                // icon, and all three form the polyline. With one point, only the end marker is
                // drawn, at point 0.
                if (gdgps.size() > 0) {
                    LatLng latLng = new LatLng(gdgps.get(gdgps.size() - 1).getLat(),  gdgps.get(gdgps.size() - 1).getLng());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                    for (int i = 0; i < gdgps.size(); i ++) {
                        gps.add(new LatLng(gdgps.get(i).getLat(), gdgps.get(i).getLng()));
                    }
                    if (gdgps.size() > 1) {
						View startView = LayoutInflater.from(this).inflate(R.layout.start_point, null);
						// The start marker sits on the last GPS point with zIndex 99, and the end
						// marker on the first with zIndex 100, so the end marker draws on top when
						// they overlap. The "start_address" snippet is what the info window
						// adapter checks.
						Marker startPointsMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(gdgps.get(gdgps.size() - 1).getLat(), gdgps.get(gdgps.size() - 1).getLng())).icon(BitmapDescriptorFactory.fromView(startView)).zIndex(99));
						startPointsMarker.setObject(response.getStart_path());
						startPointsMarker.setSnippet("start_address");


						View endView = LayoutInflater.from(this).inflate(R.layout.end_point, null);
						Marker endPointsMarker =  aMap.addMarker(new MarkerOptions().position(new LatLng(gdgps.get(0).getLat(), gdgps.get(0).getLng())).icon(BitmapDescriptorFactory.fromView(endView)).zIndex(100));
						endPointsMarker.setObject(response.getEnd_path());
						endPointsMarker.setSnippet("end_address");

					} else {
						View endView = LayoutInflater.from(this).inflate(R.layout.end_point, null);
						Marker endPointsMarker =  aMap.addMarker(new MarkerOptions().position(new LatLng(gdgps.get(0).getLat(), gdgps.get(0).getLng())).icon(BitmapDescriptorFactory.fromView(endView)).zIndex(100));
						endPointsMarker.setObject(response.getEnd_path());
						endPointsMarker.setSnippet("end_address");
					}

                    // A line needs at least two points. The single texture is applied from index
                    // 0, and the path is drawn dotted with width 4.
                    if (gps.size() > 1) {
                        List<BitmapDescriptor> textures = new ArrayList<BitmapDescriptor>();
                        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.textcusture_img));
                        List<Integer> texturesIndexs = new ArrayList<Integer>();
                        texturesIndexs.add(0);
                        aMap.addPolyline(new PolylineOptions()
                                .addAll(gps)
                                .width(4)
                                .setCustomTextureList(textures)
                                .setCustomTextureIndex(texturesIndexs)
                                .setDottedLine(true));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
