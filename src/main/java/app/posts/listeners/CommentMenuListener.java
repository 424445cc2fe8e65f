/*
 * Handles the popup menu of a single reply under a comment. Delete asks the adapter's
 * communication object to remove the reply, hides its row and drops it from the parent comment's
 * reply list. Edit swaps the reply text for a prefilled input box and points the save button at a
 * new edit listener. Report stops voice playback and opens ReportActivity with the reply id.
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

/**
 * Implements PopupMenu.OnMenuItemClickListener for a reply
 * onMenuItemClick : deletes the reply, opens it for editing by replacing the reply text view with an input box,
 * or reports it
 */
public final class CommentMenuListener implements PopupMenu.OnMenuItemClickListener{

    public final PostsAdapter.ViewHolder1 holder;
    public final Comment comment;
    public final RelativeLayout layout;
    public final Replay reply;
    public final View view;
    public final EditText input;
    public final TextView text;
    public final ImageButton button;

    public CommentMenuListener(PostsAdapter.ViewHolder1 holder, Comment comment, RelativeLayout layout, Replay reply,
                               View view, EditText input, TextView text, ImageButton button){
        this.holder = holder;
        this.comment = comment;
        this.layout = layout;
        this.reply = reply;
        this.view = view;
        this.input = input;
        this.text = text;
        this.button = button;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.delete) {
            // The delete request goes out first, then the row is hidden and the reply removed from
            // the comment, so a later bind of this comment leaves it out.
            PostsAdapter.getCommunication(holder.adapter).deleteReply(reply.getId(), holder.getPosition());
            layout.setVisibility(View.GONE);
            comment.getReplays().remove(reply);
        } else if (itemId == R.id.edit) {
            // Edit shows the input container, seeds it with the displayed text as shown, and
            // hides the text view.
            view.setVisibility(View.VISIBLE);
            input.setText(text.getText().toString());
            text.setVisibility(View.GONE);
            // The save button is given a new CommentEditClickListener for this reply each time
            // edit is chosen, replacing whatever click listener it had.
            button.setOnClickListener(new CommentEditClickListener(holder, reply, input, view, text));
        } else if (itemId == R.id.report) {
            // Playback is stopped before leaving for the report screen, which gets the reply id
            // under the comment_id extra.
            holder.stopVoicePost();
            PostsAdapter.getContext(holder.adapter)
                    .startActivity(new Intent(PostsAdapter.getContext(holder.adapter), ReportActivity.class)
                    .putExtra("comment_id", reply.getId()));
        }
        // Returns true for every item, including unrecognised ids, so the menu click always counts
        // as handled.
        return true;
    }
}
