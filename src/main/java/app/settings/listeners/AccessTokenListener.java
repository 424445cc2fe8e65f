/*
 * Completion callback for a task that yields a device token string. On success it stores the token
 * in the settings fragment's deviceTokenId field and logs it; on failure it logs the exception and
 * leaves the field unchanged.
 */
package app.settings.listeners;

import android.util.Log;

import co.ixdevia.itop.ui.main.settings.settings_fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AccessTokenListener implements OnCompleteListener {
    public final settings_fragment fragment;

    public final void onComplete(Task task) {
        String tag = "ContentValues";
        if (task.isSuccessful()) {
            settings_fragment settings = this.fragment;
            // The result is cast to String, so a non-String result throws here.
            settings.deviceTokenId = (String)task.getResult();
            Log.d(tag, "getAccessToken: success " + (String)task.getResult());
        } else {
            // Nothing is stored on failure, so deviceTokenId keeps whatever value it held before.
            Log.d(tag, "getAccessToken: failed " + task.getException());
        }

    }

    public AccessTokenListener(settings_fragment fragment) {
        this.fragment = fragment;
    }
}
