/*
 * Click handler that closes the notifications screen by popping the top entry off the back stack
 * of the notifications fragment passed to the constructor.
 */
package app.notifications.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.notifications.NotificationsFragment;

public final class NotificationsBackClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    public final void onClick(View view) {
        // The fragment must be attached here, since getFragmentManager returns null otherwise.
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        // popBackStack only queues the pop for the main thread, and it does nothing when the back
        // stack is empty.
        fragmentManager.popBackStack();
    }

    public NotificationsBackClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
