package app.profile.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.main.profile.ProfileFragment;

/**
 * Same back-release handling as ProfileBackKeyListener: pops the back stack and consumes only key
 * 4 with action 1.
 */
public final class ProfileFragmentBackKeyListener implements View.OnKeyListener {
    public final ProfileFragment fragment;

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ProfileFragment profileFragment = this.fragment;
        // back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            FragmentManager fragmentManager = profileFragment.getFragmentManager();
            fragmentManager.popBackStack();
            return true;
        }else {
            return false;
        }
    }

    public ProfileFragmentBackKeyListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
