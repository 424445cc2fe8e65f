/*
 * Handles the post popup menu of a ViewHolder2 by switching on the item id. Delete and edit go to
 * the adapter's communication object with the holder's post and current position. Report starts
 * ReportActivity carrying the post id.
 */
package app.posts.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.report.ReportActivity;

import java.util.Objects;

public final class ViewHolder2MenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final PostsAdapter.ViewHolder2 holder;

    public ViewHolder2MenuClickListener(PostsAdapter.ViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        PostsAdapter.ViewHolder2 v = holder;
        // A null holder fails fast here, before any item is dispatched.
        Objects.requireNonNull(v);
        switch (item.getItemId()) {
            case R.id.delete:
                // The position is read at click time, so the delete request targets where the row
                // is now.
                PostsAdapter.getCommunication(v.adapter).deletePost(v.post, v.getPosition());
                break;
            case R.id.edit:
                // The trailing true is passed straight through to editePost along with the
                // position and post.
                PostsAdapter.getCommunication(v.adapter).editePost(v.getPosition(), v.post, true);
                break;
            case R.id.report:
                // Only the report case stops voice playback, since it alone leaves for a new
                // activity here.
                v.stopVoicePost();
                PostsAdapter.getContext(v.adapter).startActivity(new Intent(PostsAdapter.getContext(v.adapter), ReportActivity.class).putExtra("post_id", v.post.getId()));
                break;
        }
        // Returning true marks every item as handled, including ids that match no case.
        return true;
    }

}
