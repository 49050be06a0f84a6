package com.amap.api.maps;

/** Stand-in for the AMap SDK's UI settings: keeps the gesture, control and logo settings so a run can read them. */
public class UiSettings {
    private boolean tiltGestures = true, rotateGestures = true, zoomControls = true;
    private int logoBottomMargin;

    UiSettings() {
    }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public void setLogoBottomMargin(int margin) { logoBottomMargin = margin; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public int getLogoBottomMargin() { return logoBottomMargin; }
}
