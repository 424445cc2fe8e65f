/*
 * Stand-in for Huawei HMS Maps' MapFragment (com.huawei.hms.maps), because the HMS maps library is
 * not served here (it comes only from Huawei's own repository). Written from its caller
 * (HuaweiActivity, which finds it through the platform fragment manager): an android.app.Fragment
 * showing an empty view (no map is drawn); getMapAsync hands its one HuaweiMap to the callback on
 * the main thread, after the current message, as the real call answers asynchronously.
 */
package com.huawei.hms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends Fragment {

    private final HuaweiMap map = new HuaweiMap();

    public MapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
