package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for the AMap SDK's polyline on the map: keeps its options until removed. */
public final class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public PolylineOptions getOptions() { return options; }
    public void remove() { owner.remove(this); }
}
