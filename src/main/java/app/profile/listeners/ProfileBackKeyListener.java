/*
 * Key handler for the profile screen: when the back key is released it pops the profile fragment's
 * back stack and consumes the key. Other keys and the press return false.
 */
package app.profile.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.main.profile.ProfileFragment;

public final class ProfileBackKeyListener implements View.OnKeyListener {
    public final ProfileFragment fragment;
    /**
     * Acting only on ACTION_UP gives one pop per back press instead of two.
     */
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ProfileFragment profileFragment = this.fragment;
        // back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // getFragmentManager is null if the fragment is detached, so this needs an attached
            // fragment.
            FragmentManager fragmentManager = profileFragment.getFragmentManager();
            fragmentManager.popBackStack();
            return true;
        }else {
            // Unconsumed, so default handling still sees the key.
            return false;
        }
    }

    public ProfileBackKeyListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
