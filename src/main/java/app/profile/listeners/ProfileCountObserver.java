package app.profile.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.ui.main.profile.ProfileFragment;

/**
 * Stateless shared observer; every change only logs a fixed message, whatever value arrives.
 */
public final class ProfileCountObserver implements Observer {
    public static final ProfileCountObserver instance = new ProfileCountObserver();
    @Override
    public final void onChanged(Object obj) {
        int defaultZero = ProfileFragment.DEFAULT_ZERO;
        Log.d("ProfileFragment", "observeData count: err");
    }
}
