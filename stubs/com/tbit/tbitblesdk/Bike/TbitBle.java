/*
 * No Bluetooth link is made: connect only checks that the adapter is enabled. Lock states sit in a
 * static map of this process, so they are lost when the process restarts.
 */
package com.tbit.tbitblesdk.Bike;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tbit.tbitblesdk.Bike.model.BikeState;
import com.tbit.tbitblesdk.Bike.services.command.callback.StateCallback;
import com.tbit.tbitblesdk.protocol.ProtocolAdapter;
import com.tbit.tbitblesdk.protocol.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tbit Bluetooth lock SDK (a device): simulated locks, one per device id, locked until unlocked.
 * connect needs initialize, Bluetooth on (BluetoothAdapter) and a device id and key; unlock/lock act on the
 * connected lock. Results (0 = success, negative = failure) and state updates arrive on the main looper.
 */
public class TbitBle {
    private static final int NOT_INITIALIZED = -1, BLUETOOTH_OFF = -2, BAD_ARGUMENT = -3, NOT_CONNECTED = -4;
    private static final Map<String, Boolean> locks = new HashMap<>();
    private static Context context;
    private static ProtocolAdapter adapter;
    private static String connected;
    private static StateCallback stateCallback;

    private TbitBle() {
    }

    public static void initialize(Context c, ProtocolAdapter protocolAdapter) {
        context = c.getApplicationContext();
        adapter = protocolAdapter;
    }

    public static void connect(final String deviceId, final String key, final ResultCallback callback, final StateCallback state) {
        post(new Runnable() {
            @Override
            public void run() {
                int code = context == null || adapter == null ? NOT_INITIALIZED : !bluetoothOn() ? BLUETOOTH_OFF
                        : TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(key) ? BAD_ARGUMENT : 0;
                if (code == 0) {
                    connected = deviceId;
                    stateCallback = state;
                    if (!locks.containsKey(deviceId)) locks.put(deviceId, true);
                }
                callback.onResult(code);
                if (code == 0) reportState();
            }
        });
    }

    public static void unlock(ResultCallback callback) {
        command(false, callback);
    }

    public static void lock(ResultCallback callback) {
        command(true, callback);
    }

    private static void command(final boolean lock, final ResultCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (connected == null || !bluetoothOn()) {
                    connected = null;
                    callback.onResult(NOT_CONNECTED);
                    return;
                }
                locks.put(connected, lock);
                callback.onResult(0);
                reportState();
            }
        });
    }

    private static void reportState() {
        if (stateCallback != null) stateCallback.onStateUpdated(new BikeState(connected, locks.get(connected)));
    }

    private static boolean bluetoothOn() {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        return bt != null && bt.isEnabled();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
