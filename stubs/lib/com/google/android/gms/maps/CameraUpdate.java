/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps), because the maps library
 * runs only on a device with Google Play services, which the Robolectric host lacks: where
 * GoogleMap.animateCamera moves the camera, and the zoom (NaN: keep the current one).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
