package app.notifications.listeners;

import android.view.View;

import co.ixdevia.itop.ui.notifications.NotificationsAdapter;

/**
 * Shared click listener that does nothing on click.
 */
public final class NotificationsAdapterClickListener implements View.OnClickListener {
    public static final NotificationsAdapterClickListener instance = new NotificationsAdapterClickListener();

    // Clicks are otherwise ignored.
    public final void onClick(View it) {
        int defaultZero = NotificationsAdapter.DEFAULT_ZERO;
    }
}
