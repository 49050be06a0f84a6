/*
 * Immutable holder for one Bitmap reference, set once by the constructor.
 */
package com.obranix.greenant.event;

import android.graphics.Bitmap;

public class GetPartABitmap {

    public final Bitmap bitmap;

    public GetPartABitmap(Bitmap bitmap) {
        this.bitmap=bitmap;
    }
}
