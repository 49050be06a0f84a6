/*
 * Holds the state of a vehicle in use; the text fields are null when absent from the reply.
 */
package com.obranix.greenant.response;

public class CheckUsingResponse {
    private String vehicle_id;
    private String order_id;
    private String number;
    private String run_time;
    /**
     * A primitive int, so an absent value reads as 0 rather than null.
     */
    private int vehicle_status;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getNumber() {
        return number;
    }

    public String getRun_time() {
        return run_time;
    }

    public int getVehicle_status() {
        return vehicle_status;
    }
}
