/*
 * Public-field holder for an operating area: its id, an is_tips string and the path points in
 * gfixed_path.
 */
package com.obranix.greenant.bean;

import java.util.List;

/**
 * 运营区域
 */
public class MainAreaModel {
    public String area_id;
    public String is_tips;
    public List<GfixedPathBean> gfixed_path;

    /**
     * Read-only point with lat and lng getters only.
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
