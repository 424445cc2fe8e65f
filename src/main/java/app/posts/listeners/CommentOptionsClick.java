/*
 * Builds and shows the popup menu for a reply, anchored on the avatar, and picks the menu resource
 * from what the current user owns. Owning the reply gives edit and delete, or delete only when the
 * reply's type is voice. Owning just the parent comment gives delete, and owning neither gives
 * report. For example, a text reply by someone else under the user's own comment gets the delete
 * menu. The picked item is then handled by ReplyMenuItemClick, which gets the same reply and row
 * views.
 */
package app.posts.listeners;

import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.common.helpers.JsonHelper;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class CommentOptionsClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder2 holder;
    public final ImageView avatar;
    public final Comment comment;
    public final Replay reply;
    public final RelativeLayout container;
    public final View editView;
    public final EditText editField;
    public final TextView textView;
    public final ImageButton menuButton;

    public CommentOptionsClick(PostsAdapter.ViewHolder2 viewHolder2, ImageView imageView, Comment comment, Replay replay, RelativeLayout relativeLayout, View editView, EditText editText, TextView textView, ImageButton imageButton) {
        this.holder = viewHolder2;
        this.avatar = imageView;
        this.comment = comment;
        this.reply = replay;
        this.container = relativeLayout;
        this.editView = editView;
        this.editField = editText;
        this.textView = textView;
        this.menuButton = imageButton;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(PostsAdapter.getContext(holder.adapter), avatar);
        MenuInflater menuInflater = menu.getMenuInflater();
        // the menu offered depends on who owns the comment and who owns the reply
        if (JsonHelper.isCurrentUser(holder.adapter, comment.getUserId())) {
            if (JsonHelper.isCurrentUser(holder.adapter, reply.getUserId())) {
                // A null type counts as not voice, so such a reply gets edit and delete.
                if (reply.getType() != null && reply.getType().equals("voice")) {
                    menuInflater.inflate(R.menu.delete, menu.getMenu());
                } else {
                    menuInflater.inflate(R.menu.edite_delete, menu.getMenu());
                }
            } else {
                // The comment's owner may delete replies by others but is not offered edit.
                menuInflater.inflate(R.menu.delete, menu.getMenu());
            }
        } else {
            // When the user owns the reply, the result matches the owned-comment branch above.
            if (JsonHelper.isCurrentUser(holder.adapter, reply.getUserId())) {
                if (reply.getType() != null && reply.getType().equals("voice")) {
                    menuInflater.inflate(R.menu.delete, menu.getMenu());
                } else {
                    menuInflater.inflate(R.menu.edite_delete, menu.getMenu());
                }
            } else {
                menuInflater.inflate(R.menu.report, menu.getMenu());
            }
        }
        // The editor, text and button passed on belong to this reply's row, so edit and delete
        // change only that row.
        menu.setOnMenuItemClickListener(new ReplyMenuItemClick(holder, comment, container, reply, this.editView, editField, textView, menuButton));
        menu.show();
    }
}
