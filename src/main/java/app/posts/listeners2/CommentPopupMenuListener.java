/*
 * Handles the popup menu on a comment row, acting on the holder's views, its bound comment and its
 * adapter. Edit swaps the displayed text for an inline editor. Report opens ReportActivity with
 * the comment's id. Delete passes the id and row position to the adapter's communicator.
 */
package app.posts.listeners2;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.postDetails.RecyclerView_Comment_Adapter;
import co.ixdevia.itop.ui.report.ReportActivity;

public final class CommentPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final RecyclerView_Comment_Adapter.viewHolder holder;

    public CommentPopupMenuListener(RecyclerView_Comment_Adapter.viewHolder viewHolder) {
        this.holder = viewHolder;
    }

   @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
     int itemId = menuItem.getItemId();
     if (itemId == R.id.edit) {
              // Showing the editor layout and hiding comment_content makes the two views alternate
              // in place.
              this.holder.edite_lyt.setVisibility(View.VISIBLE);
              // Edit mode hides the text view and prefills the editor with that text as shown.
              this.holder.edite_edt.setText(this.holder.comment_content.getText().toString());
              this.holder.comment_content.setVisibility(View.GONE);
          } else if (itemId == R.id.report) {
              // Report and delete read the comment from the holder, not from a field of this
              // listener.
              this.holder.adapter.context.startActivity(new Intent(this.holder.adapter.context, ReportActivity.class)
                      .putExtra("comment_id", this.holder.comment.getId()));
          } else if (itemId == R.id.delete) {
              // Delete only notifies the communicator; this listener neither removes the row from
              // the list nor notifies the adapter.
              this.holder.adapter.communicator.deleteComment(this.holder.comment.getId(), this.holder.getPosition());

          }
     // True is returned for every item, including ids matched by no branch, so the menu always
     // treats the click as handled.
     return true;}
}
