// Stand-in for an AMap marker image: a snapshot bitmap of a view, or a drawable resource id.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap mBitmap;
    private final int mResourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        mBitmap = bitmap;
        mResourceId = resourceId;
    }

    /** The view snapshot; null for a resource image. */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** The drawable id; 0 for a view snapshot. */
    public int getResourceId() {
        return mResourceId;
    }
}
