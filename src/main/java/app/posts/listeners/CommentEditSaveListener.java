/*
 * Saves an edited comment. The new text from the input box is sent, with the row position and
 * comment id, through the adapter's communication object. The edit container is then hidden, the
 * text view shown again with the new text, and the Comment model updated.
 */
package app.posts.listeners;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.main.PostsAdapter;

/**
 * Implements View.OnClickListener
 * onClick : used when a comment is within an edit state and handles saving the comment text after the user finishes editting
 */
public final class CommentEditSaveListener implements View.OnClickListener {

    public final PostsAdapter.ViewHolder2 holder;
    public final Comment comment;
    public final EditText input;
    public final View view;
    public final TextView text;

    public CommentEditSaveListener(PostsAdapter.ViewHolder2 holder, Comment comment, EditText input, View view, TextView text){
        this.holder = holder;
        this.comment = comment;
        this.input = input;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The edit request is sent before any local change; the same input string is then used for
        // both the display and the model.
        PostsAdapter.getCommunication(holder.adapter).editComment(holder.getPosition()
                ,comment.getId() ,input.getText().toString());
        this.view.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        // The text view renders the input as HTML, while the model keeps the raw string.
        text.setText(Html.fromHtml(input.getText().toString()));
        comment.setDescription(input.getText().toString());
    }

}
