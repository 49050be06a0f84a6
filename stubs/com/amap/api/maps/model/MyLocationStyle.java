package com.amap.api.maps.model;

/** Stand-in for the AMap SDK's my-location dot style: kept as set so a run can read it. */
public final class MyLocationStyle {
    private long interval;
    private int myLocationType, strokeColor, radiusFillColor;

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }
    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }
    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }
    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
    public long getInterval() { return interval; }
    public int getMyLocationType() { return myLocationType; }
    public int getStrokeColor() { return strokeColor; }
    public int getRadiusFillColor() { return radiusFillColor; }
}
