/*
 * Observer that shows each posted value as a long toast, using the profile fragment's activity as
 * the context.
 */
package app.profile.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.ui.main.profile.ProfileFragment;

public final class ProfileToastObserver implements Observer {
    public final ProfileFragment fragment;

    public final void onChanged(Object message) {
        Context context = this.fragment.getActivity();
        // Expects a String; any other value fails the cast. getActivity is null while the fragment
        // is detached.
        Toast.makeText(context, (CharSequence)((String)message), Toast.LENGTH_LONG).show();
    }

    public ProfileToastObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
