/*
 * Holds duration, vehicle number, money, start time and places as Strings, plus a feedback id and
 * the route as gd_gps points.
 */
package com.obranix.greenant.response;

import java.util.List;

public class OrderDetailResponse {
    private String duration;
    private String vehicle_number;
    private String money;
    private String start_time;
    private String start_path;
    private String end_path;
    /**
     * A primitive int, so a reply without a feedback id gives 0.
     */
    private int feedback_id;
    /**
     * Null, not empty, when the reply carries no route.
     */
    private List<GdGpsBean> gd_gps;

    public String getDuration() {
        return duration;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public String getMoney() {
        return money;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStart_path() {
        return start_path;
    }

    public String getEnd_path() {
        return end_path;
    }

    public int getFeedback_id() {
        return feedback_id;
    }

    public List<GdGpsBean> getGd_gps() {
        return gd_gps;
    }

    public static class GdGpsBean {
        /**
         * A missing coordinate reads as 0.0.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
