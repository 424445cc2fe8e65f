/*
 * Popup-menu handler that passes each chosen item, plus the context captured at construction, to
 * the view holder's onCommentMenuItemClick.
 */
package app.ui.videos.actions;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.ui.main.videos.VideoPlayerViewHolder;

public final class VideoMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final VideoPlayerViewHolder viewHolder;
    public final Context context;

    public VideoMenuItemListener(VideoPlayerViewHolder viewHolder, Context context) {
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.viewHolder.onCommentMenuItemClick(this.context, item);
        // Always reports the item as handled, so PopupMenu treats the selection as consumed.
        return true;
    }
}
