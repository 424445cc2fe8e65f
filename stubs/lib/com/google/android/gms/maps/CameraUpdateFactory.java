/*
 * Stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps), because the maps
 * library runs only on a device with Google Play services, which the Robolectric host lacks: the
 * two camera moves GoogleMapActivity asks for.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
