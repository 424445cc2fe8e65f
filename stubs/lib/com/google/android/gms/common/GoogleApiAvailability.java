/*
 * Stand-in for Play services' GoogleApiAvailability (com.google.android.gms.common), because the
 * Play services libraries run only on a device with Google Play services, which the Robolectric
 * host lacks. Written from its callers (MainActivity, RegisterActivity, ChatActivity,
 * add_order_fragment, ShopPostsFragment, CustomVideoFragment): it answers SUCCESS, since the
 * stand-ins for maps, location and messaging serve the app's calls here.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public String getErrorString(int errorCode) {
        return errorCode == ConnectionResult.SUCCESS ? "SUCCESS" : "UNKNOWN_ERROR_CODE(" + errorCode + ")";
    }
}
