/*
 * Saves an edited comment on click: sends the post position, comment id and typed text to the
 * adapter listener's editComment, then hides the editor and shows the text view again.
 */
package app.posts.listeners;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder1CommentEditClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder1 holder;
    public final Comment comment;
    public final EditText editText;
    public final View view;
    public final TextView textView;

    public ViewHolder1CommentEditClick(PostsAdapter.ViewHolder1 viewHolder1, Comment comment, EditText editText, View view, TextView textView) {
        this.holder = viewHolder1;
        this.comment = comment;
        this.editText = editText;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        PostsAdapter.getListener(holder.adapter).editComment(holder.getPosition(), comment.getId(), editText.getText().toString());
        // this.view is the editor container; the parameter named view is the clicked button.
        this.view.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        // The text view shows the text parsed as HTML, while the request and the stored
        // description keep the raw typed text.
        textView.setText(Html.fromHtml(editText.getText().toString()));
        comment.setDescription(editText.getText().toString());
    }
}
