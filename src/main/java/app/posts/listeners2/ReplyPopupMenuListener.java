/*
 * Handles the popup menu on a reply row, using the holder's views, its bound reply and its
 * adapter. Edit swaps the shown text for an inline editor prefilled with it. Report opens
 * ReportActivity for the reply. Delete tells the communicator, then removes the row from the
 * adapter's own list and notifies it.
 */
package app.posts.listeners2;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.postDetails.RecyclerView_Reply_Adapter;
import co.ixdevia.itop.ui.report.ReportActivity;

 public final class ReplyPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final RecyclerView_Reply_Adapter.viewHolder holder;

    public ReplyPopupMenuListener(RecyclerView_Reply_Adapter.viewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
         int itemId = menuItem.getItemId();
            if (itemId == R.id.edit) {
                this.holder.edite_lyt.setVisibility(View.VISIBLE);
                this.holder.edite_edt.setText(this.holder.comment_content.getText().toString());
                this.holder.comment_content.setVisibility(View.GONE);
            } else if (itemId == R.id.report) {
                // The reply's id is sent under the comment_id extra key.
                this.holder.adapter.context.startActivity(new Intent(this.holder.adapter.context, ReportActivity.class).putExtra("comment_id", this.holder.reply.getId()));
            } else if (itemId == R.id.delete) {
                // The communicator is called first, with the post id from the adapter and the
                // row's position taken before the list changes.
                this.holder.adapter.communicator.deleteReply(this.holder.reply.getId(), RecyclerView_Reply_Adapter.getPostId(this.holder.adapter), this.holder.getPosition());
                // Removing from the adapter's replies list and then notifying keeps the list and
                // the displayed rows in step for the removed position.
                RecyclerView_Reply_Adapter.getReplies(this.holder.adapter).remove(this.holder.getPosition());
                this.holder.adapter.notifyItemRemoved(this.holder.getPosition());
            }
       // True is returned for every item, including ids no branch matches.
       return true;
    }
}
