package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/** Stand-in for the AMap SDK's image factory: wraps the given view, bitmap or drawable resource. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(view, null, 0); }
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(null, bitmap, 0); }
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(null, null, resId); }
}
