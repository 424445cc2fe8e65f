/*
 * Stand-in for Huawei HMS Maps' MarkerOptions (com.huawei.hms.maps.model), because the HMS maps
 * library is not served here (it comes only from Huawei's own repository): the position and title
 * of a marker to add.
 */
package com.huawei.hms.maps.model;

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
