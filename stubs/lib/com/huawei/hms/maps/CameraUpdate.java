/*
 * Stand-in for Huawei HMS Maps' CameraUpdate (com.huawei.hms.maps), because the HMS maps library
 * is not served here (it comes only from Huawei's own repository): where HuaweiMap.animateCamera
 * moves the camera, and the zoom (NaN: keep the current one).
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
