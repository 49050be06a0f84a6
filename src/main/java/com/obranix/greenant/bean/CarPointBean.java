/*
 * Public-field holder for one station: its name, type flags, four coordinate pairs, an int
 * network_range and the list of points in gfixed_path.
 */
package com.obranix.greenant.bean;

import java.util.List;

/**
 * 站点
 */
public class CarPointBean {
    public String name;
    public String fixed_type;
    public String is_forbid;
    public String vehicle_number;
    public double lat;
    public double lng;
    public double glat;
    public double glng;
    public double blat;
    public double blng;
    public int network_range;
    public List<GfixedPathBean> gfixed_path;

    /**
     * Read-only point: lat and lng have getters but no setters.
     */
    public static class GfixedPathBean {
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
