package app.map.listeners;

import co.ixdevia.itop.ui.map.GoogleMapActivity;

import com.google.android.gms.maps.GoogleMap;

public final class MyLocationClickListener implements GoogleMap.OnMyLocationButtonClickListener {

    public final GoogleMapActivity activity;
    public final GoogleMap map;

    public MyLocationClickListener(GoogleMapActivity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
    }

    /**
     * Returning false lets the map still run its default centering on the user's location after
     * the activity callback.
     */
    public final boolean onMyLocationButtonClick() {
            this.activity.onMyLocationButtonClicked(this.map);
            return false;
    }
}
