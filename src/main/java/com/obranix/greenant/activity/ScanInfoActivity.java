/*
 * Shows a scanned vehicle's details and starts a rental by unlocking it. initView reads the device
 * number, remote flag, status and position from the launching intent, then asks the presenter for
 * scan info. scanInfoSuccess fills the views and stores the vehicle id that the start_car button
 * later sends to unLock. An unlock reply of type 0 opens the riding screen at once. Type 1 offers
 * a Bluetooth path: connect to the lock with the returned device and token, unlock it, then report
 * the order to the presenter, whose success callback also opens the riding screen. Rejected
 * unlocks send the user to the auth, deposit, violation or recharge screens by state code.
 */
package com.obranix.greenant.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.SecretProtocolAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.OpenOrClose;
import com.obranix.greenant.module.contract.ScanInfoContract;
import com.obranix.greenant.presenter.ScanInfoPresenter;
import com.obranix.greenant.response.ScanInfoResponse;
import com.obranix.greenant.response.unLockCarResponse;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.ToastUtil;
import com.tbit.tbitblesdk.Bike.TbitBle;
import com.tbit.tbitblesdk.Bike.model.BikeState;
import com.tbit.tbitblesdk.Bike.services.command.callback.StateCallback;
import com.tbit.tbitblesdk.protocol.callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public class ScanInfoActivity extends BaseActivity<ScanInfoPresenter> implements ScanInfoContract.View {

    @BindView(R.id.car_logo)
    ImageView carLogo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.battery)
    TextView battery;
    @BindView(R.id.billing)
    TextView billing;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.start_car)
    Button startCar;
    @BindView(R.id.journey)
    TextView journey;
    /**
     * deviceNumber and isRemote come from the launching intent and go unchanged into the
     * scan-info request; isRemote is reused for unlock.
     */
    String deviceNumber;
    String isRemote;
    @Override
    public int getContentViewId() {
        return R.layout.activity_scaninfo;
    }

    /**
     * Taken from BluetoothAdapter.getDefaultAdapter in initView and used only to check isEnabled
     * before the Bluetooth unlock path.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Read from the intent and passed unchanged to RidingActivity on both unlock paths.
     */
    private String vehicleStatus;
    /**
     * lat and lng come from the intent extras and go into the unlock request in the order lng,
     * then lat.
     */
    private Double lat;
    private Double lng;
    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        // The Bluetooth SDK is set up here, before connectTibleBlueTeeth or unlockDevice can call
        // connect or unlock.
        TbitBle.initialize(getApplicationContext(), new SecretProtocolAdapter());
        // Both the intent and its extras are checked, so a launch without extras leaves all five
        // fields unset.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            if(bundle!=null){
                deviceNumber = bundle.getString("devicenumber");
                isRemote = bundle.getString("isRomote");
                vehicleStatus = bundle.getString("vehicle_status");
                lat = bundle.getDouble("lat");
                lng = bundle.getDouble("lng");
            }
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        title.setText(getString(R.string.app_name));
        // Runs after the extras are read, because the request sends deviceNumber and isRemote.
        getInfoPrice();
    }
    private void getInfoPrice(){
        // The member id is read from shared preferences under the key "member_id".
        mPresenter.getScanInfo(spUtils.getString("member_id"),deviceNumber,isRemote);
    }

    @Override
    public void scanInfoSuccess(ScanInfoResponse response, String message) {
        if(response!=null){
            // Any exception inside this block is only logged, and the updates after the failing
            // line are skipped, so the views can be left partly filled.
            try {
                number.setText(response.getNumber());
                battery.setText(response.getBattery());
                billing.setText(response.getBilling());
                content.setText(response.getContent());
                journey.setText(response.getJourney());
                address.setText(response.getCity_path());
                // vehicleId is set only here. A start_car click before this response arrives
                // passes null to unLock.
                vehicleId = response.getVehicle_id();
                // The area id is kept in two places, the preferences under "area_id" and
                // SharedUtil.
                spUtils.put("area_id",response.getArea_id());
                SharedUtil.setArea(response.getArea_id());
                GlideUtil.loadImageView(getApplicationContext(),response.getCar_logo(),carLogo);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void scanInfoFailed(String message) {
        ToastUtil.showToast(message);
    }
    @Override
    public void getScanInfoLoginErrorFailed(int code, String message) {
        // Only code 1002 acts: it clears every stored preference and opens the login screen. Any
        // other code is ignored and shows no message.
        if (code == 1002) {
            ToastUtil.showToast(message);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }
    @Override
    public void unLockCarSuccess(unLockCarResponse response, String message){
        dismissLoadingDialog();
        if(response!=null){
            try {
                // Type 0: plays the lock sound, posts OpenOrClose(true) and hands the vehicle id,
                // order id, number and status to RidingActivity. It then finishes so that Back
                // does not return here.
                if(response.getType() == 0){
                    openRawMusicCarLocked();
                    EventBus.getDefault().post(new OpenOrClose(true));
                    Intent intent = new Intent(ScanInfoActivity.this, RidingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicle_id", vehicleId);
                    bundle.putString("isPlay", "1");
                    bundle.putString("order_id", response.getOrder_id());
                    bundle.putString("number", response.getNumber());
                    bundle.putString("vehicle_status",vehicleStatus);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }else if(response.getType() == 1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.activity_dialog);
                    View view = LayoutInflater.from(this).inflate(R.layout.blue_endcar_dialog,null);
                    TextView content = view.findViewById(R.id.content);
                    Button startCars = view.findViewById(R.id.start_cars);
                    Button cancel = view.findViewById(R.id.cancel);
                    AlertDialog dialog = builder.create();
                    dialog.setView(view);
                    dialog.show();
                    content.setText(message);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    startCars.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // With Bluetooth off, this opens the system Bluetooth settings and
                            // stops. The dialog is already closed, so the user must press
                            // start_car again, which repeats the server unlock request.
                            if (!bluetoothAdapter.isEnabled()) {
                                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                                ToastUtil.showToast(getString(R.string.please_open_blueteeth));
                            } else {
                                //弹出蓝牙提示
                                dialog.dismiss();
                                showLoadingDialog("正在连接蓝牙中");
                                // The device, token and order id all come from the type 1
                                // response.
                                connectTibleBlueTeeth(response.getDevice(),response.getToken(),response.getOrder_id());
                            }
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unLockCarFailed(String message){
        dismissLoadingDialog();
        ToastUtil.showToast(message);
    }

    @Override
    public void unLockCarDataFailed(unLockCarResponse response ,String message){
        dismissLoadingDialog();
        // The state is compared as a string. "0" and any unknown value only show the message. None
        // of the branches finish this activity.
        if("0".equals(response.getState())){
            ToastUtil.showToast(message);
        }else if("1".equals(response.getState())){
            ToastUtil.showToast(message);
            Intent intent = new Intent(ScanInfoActivity.this,AuthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("isBackAuth","1");
            intent.putExtras(bundle);
            startActivity(intent);
        }else if("2".equals(response.getState())){
            ToastUtil.showToast(message);
            Intent intent = new Intent(ScanInfoActivity.this,DespoitActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("isDespoitBack","1");
            bundle.putString("setting_id",response.getSetting_id());
            intent.putExtras(bundle);
            startActivity(intent);
        }else if("3".equals(response.getState())){
            ToastUtil.showToast(message);
            JumpActivitys(ViolationListActivity.class);
        }else if("4".equals(response.getState())){
            ToastUtil.showToast(message);
            JumpActivitys(RechargeActivity.class);
        }else{
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void blueunLockCarSuccess(unLockCarResponse response, int type, String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
        EventBus.getDefault().post(new OpenOrClose(true));
        Intent intent = new Intent(ScanInfoActivity.this, RidingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleId);
        bundle.putString("isPlay", "1");
        bundle.putString("order_id", response.getOrder_id());
        bundle.putString("number", response.getNumber());
        bundle.putString("vehicle_status",vehicleStatus);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }

    @Override
    public void blueunLockCarFailed(String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
    }

    @OnClick({R.id.back, R.id.start_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.start_car:
                // This sends the vehicleId field set by scanInfoSuccess together with isRemote
                // from the intent.
                unLock(vehicleId,isRemote);
                break;
        }
    }
    private void openRawMusicCarLocked(){
        // Each call creates a new player, and the completion listener releases it once the sound
        // ends.
        final MediaPlayer player = MediaPlayer.create(ScanInfoActivity.this, R.raw.carlocked); //重新设置要播放的音频
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start(); //开始播放
    }
    /**
     * Written only by scanInfoSuccess. It is read by unLock and by both hand-offs to
     * RidingActivity.
     */
    String vehicleId;
    private void unLock(String vehicleId,String isRemote){
        // The loading dialog is dismissed at the start of unLockCarSuccess, unLockCarFailed and
        // unLockCarDataFailed.
        showLoadingDialog(getString(R.string.open_locking));
        // The device description joins brand and model with two spaces, so brand "X" and model "Y"
        // give "X  Y".
        mPresenter.unLockCar(spUtils.getString("member_id"),vehicleId,isRemote,"1",MyUtil.getSystemBARND() + "  " +
                MyUtil.getSystemModel(),MyUtil.getAppInfo(this),"0",lng,lat);
    }

    /**
     * Two steps: connect with the device number and token, then send unlock only when connect
     * reports 0. orderId is carried through so the server can be told of the result.
     */
    private void connectTibleBlueTeeth(String deviceNumber , String token, String orderId) {
        TbitBle.connect(deviceNumber, token, new ResultCallback() {
            @Override
            public void onResult(int error) {
                // On success the loading dialog stays up until unlockDevice reports. On failure it
                // is dismissed here.
                if (error == 0) {
                    // 连接成功
                    unlockDevice(orderId);
                } else {
                    dismissLoadingDialog();
                    // 连接失败
                    ToastUtil.showToast("蓝牙连接失败，请重新再试");
                }
            }
        }, new StateCallback() {
            // State updates from the lock are ignored.
            @Override
            public void onStateUpdated(BikeState bikeState) {

            }
        });
    }
    /**
     * Called only after a successful connect. It dismisses the loading dialog whatever the result,
     * and only on error 0 does it tell the presenter, with flag "1", which order was unlocked.
     */
    private void unlockDevice(String orderId) {
        TbitBle.unlock(new ResultCallback() {
            @Override
            public void onResult(int error) {
                dismissLoadingDialog();
                if (error == 0) {
                    mPresenter.blueunLockCar(orderId,"1");
                } else {
                    // 控制失败
                    ToastUtil.showToast("蓝牙操作失败，请重新再试");
                }
            }
        });
    }
}
