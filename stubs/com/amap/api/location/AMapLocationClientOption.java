package com.amap.api.location;

/** Stand-in for the AMap SDK's location options: kept and followed by AMapLocationClient. */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true, onceLocation, mockEnable = true;
    long interval = 2000;

    /**
     * The mode is stored but this stub's client never reads it and always takes the GPS fix; in
     * the SDK the mode picks the location sources.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }
    public AMapLocationClientOption setNeedAddress(boolean need) { needAddress = need; return this; }
    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public AMapLocationClientOption setMockEnable(boolean enable) { mockEnable = enable; return this; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }
}
