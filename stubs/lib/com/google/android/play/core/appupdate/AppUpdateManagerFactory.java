/*
 * Stand-in for Play in-app update's AppUpdateManagerFactory (com.google.android.play.core.appupdate),
 * because in-app updates come from the Play Store on a device with Google Play services, which the
 * Robolectric host lacks. Written from its caller (MainActivity): makes the update manager.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
