/*
 * Holds a track as a list of Gps points.
 */
package com.obranix.greenant.response;

import java.util.List;

public class JourneyDetailsResponse {
    private List<Gps> gps;

    public List<Gps> getGps() {
        return gps;
    }

    public static class Gps {
        /**
         * Primitive doubles, so a point missing lat or lng reads as 0.0.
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
