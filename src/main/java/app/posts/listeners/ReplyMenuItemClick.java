/*
 * Acts on the item picked from a reply's popup menu built by CommentOptionsClick. Delete asks the
 * adapter's listener to delete the reply, hides the reply's container and removes the reply from
 * its parent comment's list. Edit shows the editor filled with the shown text and turns the menu
 * button into a save button backed by ViewHolder2ReplyEditClick. Report stops voice playback and
 * opens ReportActivity.
 */
package app.posts.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.report.ReportActivity;

public final class ReplyMenuItemClick implements PopupMenu.OnMenuItemClickListener {
    public final PostsAdapter.ViewHolder2 holder;
    public final Comment comment;
    public final RelativeLayout container;
    public final Replay reply;
    public final View editView;
    public final EditText editText;
    public final TextView textView;
    public final ImageButton menuButton;

    public ReplyMenuItemClick(PostsAdapter.ViewHolder2 viewHolder2, Comment comment, RelativeLayout relativeLayout, Replay reply, View editView, EditText editText, TextView textView, ImageButton imageButton) {
        this.holder = viewHolder2;
        this.comment = comment;
        this.container = relativeLayout;
        this.reply = reply;
        this.editView = editView;
        this.editText = editText;
        this.textView = textView;
        this.menuButton = imageButton;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.delete) {
            // The delete request passes the reply's id and the post's position.
            PostsAdapter.getListener(holder.adapter).deleteReply(reply.getId(), holder.getPosition());
            container.setVisibility(View.GONE);
            // Removal from the parent comment's replies list keeps the model in step with the
            // hidden container.
            comment.getReplays().remove(reply);
        } else if (itemId == R.id.edit) {
            editView.setVisibility(View.VISIBLE);
            // toString drops any styling from the shown text, so the editor gets plain text.
            editText.setText(textView.getText().toString());
            textView.setVisibility(View.GONE);
            menuButton.setOnClickListener(new ViewHolder2ReplyEditClick(holder, reply, editText, editView, textView));
        } else if (itemId == R.id.report) {
            holder.stopVoicePost();
            PostsAdapter.getContext(holder.adapter)
                    .startActivity(new Intent(PostsAdapter.getContext(holder.adapter), ReportActivity.class)
                    .putExtra("comment_id", reply.getId()));
        }
        // Every id, matched or not, is reported as handled.
        return true;
    }
}
