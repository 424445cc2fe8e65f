/*
 * Stand-in for Play services' LocationServices (com.google.android.gms.location), because fused
 * location runs only on a device with Google Play services, which the Robolectric host lacks.
 * Written from its callers (GoogleMapActivity, orders_fagment): hands out the location client.
 */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
