/*
 * One shared, stateless click handler whose onClick body is empty, so any view given it does
 * nothing when tapped.
 */
package app.notifications.listeners;

import android.view.View;

public final class NotificationsAdapterClickListener implements View.OnClickListener {
    public static final NotificationsAdapterClickListener instance = new NotificationsAdapterClickListener();

    // Clicks are ignored.
    public final void onClick(View it) {
    }
}
