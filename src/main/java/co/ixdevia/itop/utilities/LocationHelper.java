/*
 * Wraps a context and a LocationManager. isLocationEnabled reports whether a location provider is
 * on, and checkLocationPermission either confirms that a permission is granted or starts the
 * request for it. The two checks are independent, so a caller needs both before asking for the
 * position.
 */
package co.ixdevia.itop.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location checks shared by the screens that ask for the user's position.
 */
public class LocationHelper {

    /**
     * Request code of the location permission request; the screens' onRequestPermissionsResult
     * use the same value (101) and read both results, fine then coarse.
     */
    private static final int REQUEST_CODE = 101;

    private final Context context;
    private final LocationManager locationManager;

    public LocationHelper(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * True when the GPS or the network location provider is switched on.
     */
    public boolean isLocationEnabled() {
        // Says nothing about permissions; that is checked only by checkLocationPermission.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * True when fine or coarse location is already granted. Otherwise the permission is asked
     * for (the context is the screen's activity) and false is returned; the answer arrives in the
     * activity's onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        // Coarse location alone is enough to return true.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The cast needs the context to be an Activity; any other context throws
        // ClassCastException here.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_CODE);
        // false means the permission is not granted yet, not that it was refused: the system
        // dialog may still be showing.
        return false;
    }
}
