/*
 * Stand-in for Huawei HMS Maps' CameraUpdateFactory (com.huawei.hms.maps), because the HMS maps
 * library is not served here (it comes only from Huawei's own repository): the two camera moves
 * HuaweiActivity asks for.
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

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
