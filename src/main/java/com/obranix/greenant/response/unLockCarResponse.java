/*
 * Holds an int type and six strings, among them order_id, device and token. With no setters, all
 * values come by reflection; unset ones read as null, or 0 for type.
 */
package com.obranix.greenant.response;

public class unLockCarResponse {
    private int type;
    private String state;
    private String order_id;
    private String number;
    private String setting_id;
    private String device;
    private String token;

    public int getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getNumber() {
        return number;
    }

    public String getSetting_id() {
        return setting_id;
    }

    public String getDevice() {
        return device;
    }

    public String getToken() {
        return token;
    }
}
