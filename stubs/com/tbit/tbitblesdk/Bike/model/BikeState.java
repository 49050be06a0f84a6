package com.tbit.tbitblesdk.Bike.model;

/** Stand-in for the Tbit lock SDK's bike state: which lock, and whether it is locked. */
public class BikeState {
    private final String deviceId;
    private final boolean locked;

    public BikeState(String deviceId, boolean locked) {
        this.deviceId = deviceId;
        this.locked = locked;
    }

    public String getDeviceId() { return deviceId; }
    public boolean isLocked() { return locked; }
}
