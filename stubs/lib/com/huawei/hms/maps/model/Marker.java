/*
 * Stand-in for Huawei HMS Maps' Marker (com.huawei.hms.maps.model), because the HMS maps library
 * is not served here (it comes only from Huawei's own repository): a marker the stand-in HuaweiMap
 * keeps. Nothing is drawn, so showInfoWindow changes nothing.
 */
package com.huawei.hms.maps.model;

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
