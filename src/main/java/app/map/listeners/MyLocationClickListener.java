package app.map.listeners;

import co.ixdevia.itop.ui.map.GoogleMapActivity;
import co.ixdevia.itop.ui.map.HuaweiActivity;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;

/**
 * The map screens' my-location button: puts the selection back on the user's location. One class
 * serves the Google map screen and the Huawei map screen; each constructor sets one pair.
 */
public final class MyLocationClickListener implements GoogleMap.OnMyLocationButtonClickListener,
        HuaweiMap.OnMyLocationButtonClickListener {

    public final GoogleMapActivity activity;
    public final GoogleMap map;
    public final HuaweiActivity huaweiActivity;
    public final HuaweiMap huaweiMap;

    public MyLocationClickListener(GoogleMapActivity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
        this.huaweiActivity = null;
        this.huaweiMap = null;
    }

    public MyLocationClickListener(HuaweiActivity activity, HuaweiMap map) {
        this.activity = null;
        this.map = null;
        this.huaweiActivity = activity;
        this.huaweiMap = map;
    }

    /**
     * Returning false lets the map still run its default centering on the user's location after
     * the activity callback.
     */
    @Override
    public final boolean onMyLocationButtonClick() {
        if (activity != null) {
            return activity.showSelectedLocation(map);
        }
        return huaweiActivity.showSelectedLocation(huaweiMap);
    }
}
