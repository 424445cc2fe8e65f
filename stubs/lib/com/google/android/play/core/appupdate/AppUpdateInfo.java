/*
 * Stand-in for Play in-app update's AppUpdateInfo (com.google.android.play.core.appupdate), because
 * in-app updates come from the Play Store on a device with Google Play services, which the
 * Robolectric host lacks: the availability that AppUpdateSuccessListener reads.
 */
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
