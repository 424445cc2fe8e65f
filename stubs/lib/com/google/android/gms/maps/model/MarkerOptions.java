/*
 * Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model), because the maps
 * library runs only on a device with Google Play services, which the Robolectric host lacks: the
 * position and title of a marker to add.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
