/*
 * Stand-in for Google Maps' UiSettings (com.google.android.gms.maps), because the maps library
 * runs only on a device with Google Play services, which the Robolectric host lacks. The stand-in
 * map draws no controls, so the switches GoogleMapActivity sets change nothing.
 */
package com.google.android.gms.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
