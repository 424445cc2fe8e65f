/*
 * Forwards a popup menu selection on a comment to the owning ViewHolder1. At construction it
 * captures the comment and the anchor, container, editor, text and button views. On each item
 * click it passes all of them, with the chosen MenuItem, to handleCommentMenu, which decides what
 * the item does.
 */
package app.posts.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class CommentEditMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final Comment comment;
    public final View anchorView;
    public final View contentView;
    public final EditText editText;
    public final TextView textView;
    public final ImageButton button;
    public final PostsAdapter.ViewHolder1 holder;

    public CommentEditMenuClickListener(PostsAdapter.ViewHolder1 holder, Comment comment, View anchorView, View contentView, EditText editText, TextView textView, ImageButton button) {
        this.holder = holder;
        this.comment = comment;
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.editText = editText;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        PostsAdapter.ViewHolder1 v = holder;
        Comment commentx = comment;
        View anchorViewx = anchorView;
        View contentViewx = contentView;
        EditText editTextx = editText;
        TextView textViewx = textView;
        ImageButton buttonx = button;
        // Which item was chosen is left to handleCommentMenu; the stored objects are passed in the
        // same order the constructor took them.
        v.handleCommentMenu(commentx, anchorViewx, contentViewx, editTextx, textViewx, buttonx, it);
        // Returning true reports every item as handled, whatever handleCommentMenu did with it.
        return true;
    }

}
