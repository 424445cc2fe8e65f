/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps), because the maps library
 * runs only on a device with Google Play services, which the Robolectric host lacks: what
 * GoogleMap.animateCamera takes; the stand-in map has no camera, so it holds nothing.
 */
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
