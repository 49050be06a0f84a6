/*
 * A Serializable snapshot of a ride in progress (order id, vehicle number, status, running time
 * and money), kept in private fields with a getter and setter for each.
 */
package com.obranix.greenant.response;

import java.io.Serializable;

public class CurrentPriceResponse implements Serializable {

    private int order_id;
    private String number;
    private int vehicle_status;
    /**
     * run_time is a string and run_times is a separate int; the class does not derive one from the
     * other.
     */
    private String run_time;
    private int run_times;
    /**
     * money stays a String, so callers must parse it before doing any arithmetic.
     */
    private String money;

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setVehicle_status(int vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public int getVehicle_status() {
        return vehicle_status;
    }

    public void setRun_time(String run_time) {
        this.run_time = run_time;
    }

    public String getRun_time() {
        return run_time;
    }

    public void setRun_times(int run_times) {
        this.run_times = run_times;
    }

    public int getRun_times() {
        return run_times;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
