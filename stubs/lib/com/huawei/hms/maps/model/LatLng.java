/*
 * Stand-in for Huawei HMS Maps' LatLng (com.huawei.hms.maps.model), because the HMS maps library
 * is not served here (it comes only from Huawei's own repository): a point in degrees.
 */
package com.huawei.hms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
