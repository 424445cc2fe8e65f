/*
 * Shared observer that ignores the posted value and only writes one fixed debug line under the
 * profile tag.
 */
package app.profile.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ProfileCountObserver implements Observer {
    public static final ProfileCountObserver instance = new ProfileCountObserver();
    @Override
    public final void onChanged(Object obj) {
        Log.d("ProfileFragment", "observeData count: err");
    }
}
