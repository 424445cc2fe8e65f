/*
 * Observer for the profile image upload that ignores the value, logs a fixed debug line and hides
 * the fragment's centre progress bar.
 */
package app.profile.listeners;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.ui.main.profile.ProfileFragment;

public final class ProfileUploadObserver implements Observer {
    public final ProfileFragment fragment;

    public final void onChanged(Object it) {
        Log.d("MAS", "observeData upload image: err");
        // GONE also removes the bar from the layout.
        this.fragment.progressbarCenter.setVisibility(View.GONE);
    }

    public ProfileUploadObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
