/*
 * One row of a violation list, all strings. create_time is passed through as text, not as a parsed
 * date, and the getters change nothing.
 */
package com.obranix.greenant.response;

public class ViolationListResponse {
    private String violation_id;
    private String title;
    private String create_time;
    private String vehicle_number;
    private String status_name;

    public String getViolation_id() {
        return violation_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public String getStatus_name() {
        return status_name;
    }
}
