/*
 * Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model), because the maps
 * library runs only on a device with Google Play services, which the Robolectric host lacks: the
 * bitmap of a marker icon, as BitmapDescriptorFactory.fromBitmap makes it.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
