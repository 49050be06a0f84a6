package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/** Stand-in for the AMap SDK's marker/texture image: keeps the view, bitmap or resource it was made from. */
public final class BitmapDescriptor {
    private View view;
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(View view, Bitmap bitmap, int resId) {
        this.view = view;
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public View getView() { return view; }
    public Bitmap getBitmap() { return bitmap; }
    public int getResId() { return resId; }

    public void recycle() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
        view = null;
    }
}
