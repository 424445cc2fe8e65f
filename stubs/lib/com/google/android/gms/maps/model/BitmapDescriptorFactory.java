/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model), because
 * the maps library runs only on a device with Google Play services, which the Robolectric host
 * lacks: wraps a bitmap as a marker icon (GoogleMapActivity.bitmapDescriptorFromVector).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
