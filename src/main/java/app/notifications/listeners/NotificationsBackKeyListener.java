/*
 * Key handler for the notifications screen that turns a released back key into a pop of the
 * fragment back stack and reports the key as consumed. Every other key, and the back key's press,
 * returns false so normal handling still runs.
 */
package app.notifications.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.notifications.NotificationsFragment;

public final class NotificationsBackKeyListener implements View.OnKeyListener {
    public final NotificationsFragment fragment;

    /**
     * Only ACTION_UP acts, so one back press pops once, not once for the press and again for the
     * release.
     */
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        NotificationsFragment notificationsFragment = this.fragment;
        // back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            FragmentManager fragmentManager = notificationsFragment.getFragmentManager();
            fragmentManager.popBackStack();
            // Returning true consumes the release, so no other handler also reacts to this back
            // press.
            return true;
        }else {
            // Unhandled keys fall through to the view's default key handling.
            return false;
        }
    }

    public NotificationsBackKeyListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
