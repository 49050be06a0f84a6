/*
 * A Serializable record of a scanned vehicle and its area (ids, city path, number, battery,
 * journey, billing, content, status, start time, remote flag and logo), each kept as a private
 * String with a getter and setter.
 */
package com.obranix.greenant.response;

import java.io.Serializable;

public class ScanInfoResponse implements Serializable {

    /**
     * Every field is a String, the numeric and flag-like ones included, so a field the response
     * leaves out stays null and callers must parse values themselves.
     */
    private String area_id;
    private String city_path;
    private String vehicle_id;
    private String number;
    /**
     * battery and journey are stored exactly as received, with no units attached or checked here.
     */
    private String battery;
    private String journey;
    private String billing;
    private String content;
    /**
     * vehicle_status is a String here, while CurrentPriceResponse holds its own vehicle_status as
     * an int.
     */
    private String vehicle_status;
    private String start_time;
    /**
     * is_remote is a String, so comparing it as a flag needs string equality.
     */
    private String is_remote;
    private String car_logo;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity_path() {
        return city_path;
    }

    public void setCity_path(String city_path) {
        this.city_path = city_path;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getJourney() {
        return journey;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public String getBilling() {
        return billing;
    }

    public void setBilling(String billing) {
        this.billing = billing;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getIs_remote() {
        return is_remote;
    }

    public void setIs_remote(String is_remote) {
        this.is_remote = is_remote;
    }

    public String getCar_logo() {
        return car_logo;
    }

    public void setCar_logo(String car_logo) {
        this.car_logo = car_logo;
    }
}
