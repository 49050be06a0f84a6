/*
 * Holds the order and vehicle ids, status, number, start and end times and places, and money. All
 * are Strings, so none has a default other than null, and times and amounts must be parsed by the
 * caller.
 */
package com.obranix.greenant.response;

public class MyOrderResponse {
    private String order_id;
    private String status;
    private String number;
    private String vehicle_id;
    private String start_time;
    private String end_time;
    private String start_path;
    private String end_path;
    private String money;

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getNumber() {
        return number;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_path() {
        return start_path;
    }

    public String getEnd_path() {
        return end_path;
    }

    public String getMoney() {
        return money;
    }
}
