/*
 * Stand-in for Huawei HMS Maps' OnMapReadyCallback (com.huawei.hms.maps), because the HMS maps
 * library is not served here (it comes only from Huawei's own repository).
 * MapFragment.getMapAsync calls it back with the map.
 */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap huaweiMap);
}
