/*
 * Stand-in for Huawei HMS Maps' CameraUpdate (com.huawei.hms.maps), because the HMS maps library
 * is not served here (it comes only from Huawei's own repository): what HuaweiMap.animateCamera
 * takes; the stand-in map has no camera, so it holds nothing.
 */
package com.huawei.hms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
