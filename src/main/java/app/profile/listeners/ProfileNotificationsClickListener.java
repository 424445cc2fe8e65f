/*
 * Opens the notifications screen from the profile by adding a NotificationsFragment to the profile
 * container in a back-stack transaction, so back removes it again.
 */
package app.profile.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.notifications.NotificationsFragment;

public final class ProfileNotificationsClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public final void onClick(View view) {
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The new screen gets the profile fragment that owns this listener, the same one whose
        // manager runs the transaction.
        Fragment notificationsFragment = (Fragment)(new NotificationsFragment(this.fragment));
        // add keeps the fragments already in the container; the new one is drawn on top.
        transaction.add(R.id.containerFrameProfile, notificationsFragment);
        // No tag was given to add, so getTag is null and the entry is unnamed.
        transaction.addToBackStack(notificationsFragment.getTag());
        transaction.commit();
    }

    public ProfileNotificationsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
