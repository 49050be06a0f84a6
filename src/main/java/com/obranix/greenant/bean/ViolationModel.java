/*
 * Violation list record linking an order code and vehicle number to a status; all fields are
 * Strings.
 */
package com.obranix.greenant.bean;

public class ViolationModel {

    public String title;
    public String create_time;
    public String order_code;
    public String vehicle_number;
    public String violation_id;
    public String state;
    public String status_name;
}
