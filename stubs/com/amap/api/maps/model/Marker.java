package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

import java.util.List;

/**
 * Stand-in for the AMap SDK's marker: keeps its options, title, snippet and object; showInfoWindow asks the
 * map's InfoWindowAdapter for the window (one open at a time) and keeps the view shown, remove takes it off the map.
 */
public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private final AMap map;
    private String title, snippet;
    private Object object;
    private boolean infoWindowShown;
    private View infoWindow;

    public Marker(MarkerOptions options, List<Marker> owner, AMap map) {
        this.options = options;
        this.owner = owner;
        this.map = map;
        title = options.getTitle();
    }

    public MarkerOptions getOptions() { return options; }
    public LatLng getPosition() { return options.getPosition(); }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public View getInfoWindow() { return infoWindowShown ? infoWindow : null; }
    public void hideInfoWindow() { infoWindowShown = false; }

    public void showInfoWindow() {
        for (Marker m : owner) m.infoWindowShown = false;
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null && (infoWindow = adapter.getInfoWindow(this)) == null) infoWindow = adapter.getInfoContents(this);
        infoWindowShown = true;
    }

    public void remove() {
        infoWindowShown = false;
        owner.remove(this);
    }
}
