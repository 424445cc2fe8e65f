/*
 * Stand-in for Play services' FusedLocationProviderClient (com.google.android.gms.location),
 * because fused location runs only on a device with Google Play services, which the Robolectric
 * host lacks. Written from its callers (GoogleMapActivity, orders_fagment): getLastLocation answers
 * the device's last known location from android.location.LocationManager, the GPS provider's fix
 * first, else the network provider's, else null, as a served play-services-tasks Task. Without the
 * location permission the task fails with the SecurityException.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = null;
            if (manager != null) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
            source.setResult(location);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
