/*
 * Stand-in for Play in-app update's UpdateAvailability (com.google.android.play.core.install.model),
 * because in-app updates come from the Play Store on a device with Google Play services, which the
 * Robolectric host lacks: the availability codes AppUpdateSuccessListener compares, and the one
 * the stand-in AppUpdateManager answers.
 */
package com.google.android.play.core.install.model;

public final class UpdateAvailability {

    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
