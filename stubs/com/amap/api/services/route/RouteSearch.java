package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

/**
 * Stand-in for the AMap search SDK's route search (a route server): a walking route is one straight step between
 * the two points, its length by the haversine formula and its time at walking pace (1.2 m/s), handed to the
 * listener on the main looper with code 1000; over 100 km it answers no route (code 3003), as the server does.
 */
public class RouteSearch {
    private static final double EARTH_RADIUS = 6371000, WALK_SPEED = 1.2, MAX_WALK = 100000;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);
        void onDriveRouteSearched(DriveRouteResult result, int code);
        void onWalkRouteSearched(WalkRouteResult result, int code);
        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                LatLonPoint a = query.fromAndTo.from, b = query.fromAndTo.to;
                double d = distance(a, b);
                if (d > MAX_WALK) {
                    listener.onWalkRouteSearched(null, 3003);
                    return;
                }
                WalkStep step = new WalkStep(Arrays.asList(a, b));
                WalkPath path = new WalkPath((float) d, Math.round(d / WALK_SPEED), Collections.singletonList(step));
                listener.onWalkRouteSearched(new WalkRouteResult(Collections.singletonList(path)), 1000);
            }
        });
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
