/*
 * Stand-in for Google Maps' CameraPosition (com.google.android.gms.maps.model), because the maps
 * library runs only on a device with Google Play services, which the Robolectric host lacks: where
 * the stand-in GoogleMap's camera is (GoogleMap.getCameraPosition, for tests).
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
