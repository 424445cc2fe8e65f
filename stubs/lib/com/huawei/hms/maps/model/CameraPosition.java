/*
 * Stand-in for Huawei HMS Maps' CameraPosition (com.huawei.hms.maps.model), because the HMS maps
 * library is not served here (it comes only from Huawei's own repository): where the stand-in
 * HuaweiMap's camera is (HuaweiMap.getCameraPosition, for tests).
 */
package com.huawei.hms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
