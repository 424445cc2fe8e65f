/*
 * Stand-in for Huawei HMS Maps' UiSettings (com.huawei.hms.maps), because the HMS maps library is
 * not served here (it comes only from Huawei's own repository). The stand-in map draws no
 * controls, so the switches HuaweiActivity sets change nothing.
 */
package com.huawei.hms.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
