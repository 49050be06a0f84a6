package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for the AMap SDK's circle on the map: keeps its options until removed. */
public final class Circle {
    private final CircleOptions options;
    private final List<Circle> owner;

    public Circle(CircleOptions options, List<Circle> owner) {
        this.options = options;
        this.owner = owner;
    }

    public CircleOptions getOptions() { return options; }
    public void remove() { owner.remove(this); }
}
