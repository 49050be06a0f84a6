/*
 * Data holder for a vehicle entry; only fixed_id is an int.
 */
package com.obranix.greenant.bean;

public class BikePointVehicle {

    public String vehicle_id;
    public String number;
    public String battery;
    public String device;
    public String journey;
    public int fixed_id;
}
