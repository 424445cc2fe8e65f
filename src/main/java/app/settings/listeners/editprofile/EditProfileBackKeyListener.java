package app.settings.listeners.editprofile;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.main.settings.EditeProfile.EditProfileFragment;

public final class EditProfileBackKeyListener implements View.OnKeyListener {
    public final EditProfileFragment fragment;

    /**
     * Every key event is logged, including presses and non-back keys.
     */
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        EditProfileFragment editProfileFragment = this.fragment;
        Log.d("MAS", "keyCode: " + keyCode);
        // back key released: close the image picker first, otherwise leave the screen
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Log.d("MAS", "onKey Back listener is working!!!");
            // A visible picker swallows this back release, so leaving the screen takes a second
            // one.
            if (editProfileFragment.pickImgLayout.getVisibility() == View.VISIBLE) {
                editProfileFragment.pickImgLayout.setVisibility(View.GONE);
                return true;
            }
            FragmentManager fragmentManager = editProfileFragment.getFragmentManager();
            fragmentManager.popBackStack();
            return true;
        }else {
            return false;
        }
    }

    public EditProfileBackKeyListener(EditProfileFragment fr) {
        this.fragment = fr;
    }
}
