/*
 * Public-field holder for one nearby vehicle: position, battery and number.
 */
package com.obranix.greenant.bean;

/**
 * 附近车辆
 */
public class BikeModel {
    public double glat;
    public double glng;
    public int battery;
    public String journey;
    public String number;
    public String red_packet;
}
