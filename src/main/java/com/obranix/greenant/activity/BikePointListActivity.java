/*
 * Shows the vehicles at one bike point in a vertical list and lets the user start one of them.
 * initView reads fixed_id, lat and lng from the launch extras, attaches a StationListAdapter, and
 * asks the presenter for the list by fixed_id. The presenter answers through bikePointListSuccess,
 * which fills the adapter. Tapping a row's use view opens a confirmation dialog. Confirming passes
 * that row's number and the stored coordinates to ScanInfoActivity and closes this screen.
 */
package com.obranix.greenant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.StationListAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.base.OnAskDialogCallBack;
import com.obranix.greenant.dialog.StartCarDialog;
import com.obranix.greenant.module.contract.BikePointListContract;
import com.obranix.greenant.presenter.BikePointListPesnter;
import com.obranix.greenant.response.BikePointResponse;

import java.util.ArrayList;
import java.util.List;

public class BikePointListActivity extends BaseActivity<BikePointListPesnter> implements BikePointListContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private StationListAdapter stationListAdapter;
    private List<BikePointResponse> bikePointVehicleList = new ArrayList<>();
    private String mFixedId;
    /**
     * Filled from the launch extras and passed on unchanged to ScanInfoActivity. Bundle.getDouble
     * gives 0.0 for a key that is missing from bundled extras.
     */
    private Double lat, lng;

    @Override
    public void initView() {
        customInit(true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Stays null when the extra is absent, and that null is what the presenter request
                // receives.
                mFixedId = bundle.getString("fixed_id");
                lat = bundle.getDouble("lat");
                lng = bundle.getDouble("lng");
            }
        }
        title.setText(getString(R.string.bike_point_list_txt));
        //RecyclerView展示Item的形式：以纵向的形式展示
        LinearLayoutManager layoutManager = new LinearLayoutManager(BikePointListActivity.this);
        // 设置方向为纵向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //以下时RecyclerView的适配器的代码
        recyclerView.setLayoutManager(layoutManager);
        stationListAdapter = new StationListAdapter(this);
        recyclerView.setAdapter(stationListAdapter);
        // The request is sent once per initView call. Rows reach the screen only through
        // bikePointListSuccess.
        networkVehicle();

        stationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The item is taken from the adapter, not from bikePointVehicleList, so it is the
                // row the adapter actually shows at that position.
                final BikePointResponse bikePointVehicle = (BikePointResponse) adapter.getItem(position);
                switch (id) {
                    case R.id.use:
                        StartCarDialog.createStartCarDialog(BikePointListActivity.this, getString(R.string.start_car_txt), new OnAskDialogCallBack() {
                            @Override
                            public void onokey(Dialog dialog) {   //直接到扫码页面，vehicle_status=2
                                dialog.dismiss();
                                Intent intent = new Intent(BikePointListActivity.this, ScanInfoActivity.class);
                                Bundle bundle = new Bundle();
                                // Both status extras are put as the string "2", so the receiving
                                // screen has to read them with getString. getInt would return its
                                // default.
                                bundle.putString("devicenumber", bikePointVehicle.getNumber());
                                bundle.putString("vehicle_status", "2");
                                bundle.putString("isRomote", "2");
                                bundle.putDouble("lat", lat);
                                bundle.putDouble("lng", lng);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing here removes this list from the back stack, so leaving
                                // the scan screen does not return to it.
                                finish();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.bike_point_vehicle_list;
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Sends the bike point id read in initView, which is null if the extra was missing.
     */
    private void networkVehicle() {
        mPresenter.getBikePointList(mFixedId);
    }

    @Override
    public void bikePointListSuccess(List<BikePointResponse> bikePointResponseList) {
        try {
            // A null or empty result leaves the adapter's current rows untouched, so an empty
            // answer never clears rows already shown.
            if (bikePointResponseList != null && bikePointResponseList.size() > 0) {
                // Replaces the adapter's rows with the received list as a whole.
                stationListAdapter.setNewData(bikePointResponseList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
