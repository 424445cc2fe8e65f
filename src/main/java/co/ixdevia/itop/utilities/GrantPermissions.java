/*
 * Two static checks, each a single ContextCompat.checkSelfPermission call compared with
 * PERMISSION_GRANTED: one for the camera and one for reading external storage.
 */
package co.ixdevia.itop.utilities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks for permissions the screens need before opening the camera or the gallery. Nothing is
 * requested here; a missing permission just makes the caller skip the action.
 */
public class GrantPermissions {

    public static boolean isCameraePermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReadStoragePermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
