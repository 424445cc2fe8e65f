/*
 * Acts on the item picked from a comment's popup menu, chosen by item id. Delete asks the
 * adapter's listener to delete the comment, hides the comment's row and removes it from the post's
 * comment list. Edit shows the editor in place of the text and turns the menu button into a save
 * button backed by CommentEditSaveListener. Report stops voice playback and opens ReportActivity
 * with the comment id.
 */
package app.posts.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.report.ReportActivity;

public final class CommentMenuItemClick implements PopupMenu.OnMenuItemClickListener {
    public final PostsAdapter.ViewHolder2 holder;
    public final Comment comment;
    public final View bodyView;
    public final View editView;
    public final EditText editText;
    public final TextView textView;
    public final ImageButton menuButton;

    public CommentMenuItemClick(PostsAdapter.ViewHolder2 viewHolder2, Comment comment, View bodyView, View editView, EditText editText, TextView textView, ImageButton button) {
        this.holder = viewHolder2;
        this.comment = comment;
        this.bodyView = bodyView;
        this.editView = editView;
        this.editText = editText;
        this.textView = textView;
        this.menuButton = button;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.delete) {
            PostsAdapter.getListener(holder.adapter).deleteComment(comment.getId(), holder.getPosition());
            bodyView.setVisibility(View.GONE);
            // List.remove matches by equals, so the post's list loses this comment object and the
            // model agrees with the hidden row.
            holder.post.getComments().remove(comment);
        } else if (itemId == R.id.edit) {
            editView.setVisibility(View.VISIBLE);
            // Fills the editor from the text as shown, as plain text for
            // editing.
            editText.setText(textView.getText().toString());
            textView.setVisibility(View.GONE);
            // Replaces the button's click listener, so its next click saves the edit instead of
            // opening the menu.
            menuButton.setOnClickListener(new CommentEditSaveListener(holder, comment, editText, editView, textView));
        } else if (itemId == R.id.report) {
            holder.stopVoicePost();
            PostsAdapter.getContext(holder.adapter)
                    .startActivity(new Intent(PostsAdapter.getContext(holder.adapter), ReportActivity.class)
                    .putExtra("comment_id", comment.getId()));
        }
        // True is returned for every id, matched or not.
        return true;
    }
}
