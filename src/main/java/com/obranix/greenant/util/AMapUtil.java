/*
 * Reads the zoom of a MapView's map and animates it to a new level; only the zoom changes.
 */
package com.obranix.greenant.util;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;

public class AMapUtil {

    public static float getZoom(MapView mapView) {
        return mapView.getMap().getCameraPosition().zoom;
    }

    public static void setMapStatus(MapView mapView, float zoom) {
        mapView.getMap().animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }
}
