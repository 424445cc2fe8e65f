/*
 * Stand-in for Play in-app update's AppUpdateManager (com.google.android.play.core.appupdate),
 * because in-app updates come from the Play Store on a device with Google Play services, which the
 * Robolectric host lacks. Written from its caller (MainActivity): getAppUpdateInfo answers, as a
 * served play-services-tasks Task, that no update is available (no store to ask here).
 */
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        source.setResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
        return source.getTask();
    }
}
