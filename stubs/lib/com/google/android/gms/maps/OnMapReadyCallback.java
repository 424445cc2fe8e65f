/*
 * Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps), because the maps
 * library runs only on a device with Google Play services, which the Robolectric host lacks.
 * SupportMapFragment.getMapAsync calls it back with the map.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
