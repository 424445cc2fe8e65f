/*
 * Key handler with the same code as NotificationsBackKeyListener: a released back key pops the
 * notifications fragment's back stack and is consumed. Other keys and actions return false and
 * pass on.
 */
package app.notifications.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.notifications.NotificationsFragment;

public final class NotificationsKeyPopListener implements View.OnKeyListener {
    public final NotificationsFragment fragment;

    /**
     * The press (ACTION_DOWN) is left unhandled, so each back press triggers a single pop.
     */
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        NotificationsFragment notificationsFragment = this.fragment;
        // back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            FragmentManager fragmentManager = notificationsFragment.getFragmentManager();
            // The pop is queued, not run at once, and an empty back stack leaves it with nothing
            // to do.
            fragmentManager.popBackStack();
            return true;
        }else {
            // False hands the key on to normal processing.
            return false;
        }
    }

    public NotificationsKeyPopListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
