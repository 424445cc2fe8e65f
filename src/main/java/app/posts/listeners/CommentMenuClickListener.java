/*
 * Opens the action popup for a reply under a comment, choosing the menu resource from who owns the
 * comment and who owns the reply. Ownership is checked through JsonHelper.isCurrentUser against
 * the adapter, and the reply's type string decides whether editing is offered. The popup is
 * anchored on the given image view. Its clicks go to a new CommentMenuListener built from this
 * click's holder, comment, reply, layout and views.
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

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.main.PostsAdapter;

import app.common.helpers.JsonHelper;

public final class CommentMenuClickListener implements View.OnClickListener {

    public final ImageView imageView;
    public final Comment comment;
    public final Replay replay;
    public final RelativeLayout layout;
    public final View anchorView;
    public final EditText editText;
    public final TextView textView;
    public final ImageButton button;
    public final PostsAdapter.ViewHolder1 holder;

    public CommentMenuClickListener(PostsAdapter.ViewHolder1 holder, ImageView imageView, Comment comment, Replay replay, RelativeLayout layout, View anchorView, EditText editText, TextView textView, ImageButton button) {
        this.holder = holder;
        this.imageView = imageView;
        this.comment = comment;
        this.replay = replay;
        this.layout = layout;
        this.anchorView = anchorView;
        this.editText = editText;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder1 v = holder;
        ImageView imageViewx = imageView;
        Comment commentx = comment;
        Replay replayx = replay;
        RelativeLayout layoutx = layout;
        View anchorViewx = anchorView;
        EditText editTextx = editText;
        TextView textViewx = textView;
        ImageButton buttonx = button;

        // The adapter's context builds the popup; the image view is only the anchor it appears
        // next to.
        PopupMenu popupMenu = new PopupMenu(PostsAdapter.getContext(v.adapter), imageViewx);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        // Outer branch: whether the current user owns the parent comment. For example, another
        // user's text reply under the current user's comment gets the delete-only menu, while the
        // same reply under someone else's comment gets the report menu.
        if (JsonHelper.isCurrentUser(v.adapter, commentx.getUserId())) {
            if (JsonHelper.isCurrentUser(v.adapter, replayx.getUserId())) {
                // A voice reply by the current user may only be deleted, never edited. A null type
                // counts as not voice and falls through to the edit-and-delete menu.
                if (replayx.getType() != null && replayx.getType().equals("voice")) {
                    menuInflater.inflate(R.menu.delete, popupMenu.getMenu());
                } else
                    menuInflater.inflate(R.menu.edite_delete, popupMenu.getMenu());
            } else {
                // The comment owner may delete replies written by other users, but gets no edit
                // option for them.
                menuInflater.inflate(R.menu.delete, popupMenu.getMenu());
            }
        } else {
            // Under another user's comment, the reply's owner gets the same voice-or-text split as
            // in the branch above.
            if (JsonHelper.isCurrentUser(v.adapter, replayx.getUserId())) {

                if (replayx.getType() != null && replayx.getType().equals("voice")) {
                    menuInflater.inflate(R.menu.delete, popupMenu.getMenu());
                } else
                    menuInflater.inflate(R.menu.edite_delete, popupMenu.getMenu());
            } else {
                // Neither the comment nor the reply belongs to the current user, so reporting is
                // the only action offered.
                menuInflater.inflate(R.menu.report, popupMenu.getMenu());
            }
        }

        // A fresh listener is made on each click, so it holds exactly the objects captured by this
        // click.
        popupMenu.setOnMenuItemClickListener(new CommentMenuListener(v, commentx, layoutx, replayx, anchorViewx, editTextx, textViewx, buttonx));
        popupMenu.show();
    }

}
