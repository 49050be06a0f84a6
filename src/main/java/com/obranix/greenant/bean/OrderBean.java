/*
 * Trip order record with start and end times and paths, distance, duration and money, all as
 * Strings. It is Serializable, so it can be put in an Intent extra or Bundle.
 */
package com.obranix.greenant.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    public String number;
    public String status;
    public String order_code;
    public String end_path;

    public String order_id;
    public String money;
    public String start_time;
    public String vehicle_id;
    public String end_time;
    public String distance;
    public String duration_time;
    public String start_path;
}
