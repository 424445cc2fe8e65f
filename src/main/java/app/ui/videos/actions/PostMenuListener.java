/*
 * Popup-menu handler for a post. It hands each selected item, together with the context, post
 * Datum and contract view captured at construction, to the view holder's onPostMenuItemClick.
 */
package app.ui.videos.actions;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.ui.main.videos.VideoPlayerViewHolder;
import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.main.videos.model.Datum;

public final class PostMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final VideoPlayerViewHolder viewHolder;
    public final Context context;
    public final Datum datum;
    public final VideosContractor.view contractorView;

    public PostMenuListener(VideoPlayerViewHolder viewHolder, Context context, Datum datum, VideosContractor.view contractorView) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.datum = datum;
        this.contractorView = contractorView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.viewHolder.onPostMenuItemClick(this.context, datum, contractorView, item);
        // Returns true for every item, so PopupMenu treats each selection as consumed whatever the
        // view holder did with it.
        return true;
    }
}
