/*
 * Stand-in for Google Maps' Marker (com.google.android.gms.maps.model), because the maps library
 * runs only on a device with Google Play services, which the Robolectric host lacks: a marker the
 * stand-in GoogleMap keeps. Nothing is drawn, so showInfoWindow changes nothing.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public void showInfoWindow() {
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
