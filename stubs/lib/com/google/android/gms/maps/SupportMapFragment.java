/*
 * Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps), because the maps
 * library runs only on a device with Google Play services, which the Robolectric host lacks.
 * Written from its caller (GoogleMapActivity): an androidx Fragment showing an empty view (no map
 * is drawn); getMapAsync hands its one GoogleMap to the callback on the main thread, after the
 * current message, as the real call answers asynchronously.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
