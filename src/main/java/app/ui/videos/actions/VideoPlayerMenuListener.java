/*
 * Popup-menu handler that sends each selected item, with the context given at construction, to the
 * view holder's onReplyMenuItemClick.
 */
package app.ui.videos.actions;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.ui.main.videos.VideoPlayerViewHolder;

public final class VideoPlayerMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final VideoPlayerViewHolder viewHolder;
    public final Context context;

    public VideoPlayerMenuListener(VideoPlayerViewHolder viewHolder, Context context) {
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.viewHolder.onReplyMenuItemClick(this.context, item);
        // Returns true for every item, so each selection counts as consumed regardless of how the
        // view holder handled it.
        return true;
    }
}
