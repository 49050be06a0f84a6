/*
 * Holds an int type with device and token strings; unset values read as 0 or null.
 */
package com.obranix.greenant.response;

public class VehicleStatusResponse {
    private int type;
    private String device;
    private String token;

    public int getType() {
        return type;
    }

    public String getDevice() {
        return device;
    }

    public String getToken() {
        return token;
    }
}
