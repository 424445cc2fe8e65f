/*
 * Saves an edited reply on click: sends the post position, reply id and typed text to the adapter
 * listener's editComment, then hides the editor and shows the text view again.
 */
package app.posts.listeners;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2ReplyEditClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder2 holder;
    public final Replay reply;
    public final EditText editText;
    public final View view;
    public final TextView textView;

    public ViewHolder2ReplyEditClick(PostsAdapter.ViewHolder2 viewHolder2, Replay reply, EditText editText, View view, TextView textView) {
        this.holder = viewHolder2;
        this.reply = reply;
        this.editText = editText;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        PostsAdapter.getListener(holder.adapter).editComment(holder.getPosition(), reply.getId(), editText.getText().toString());
        // this.view is the editor container; the parameter named view is the clicked button.
        this.view.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        // The shown text is parsed as HTML, while the request and the reply's stored description
        // keep the raw typed text.
        textView.setText(Html.fromHtml(editText.getText().toString()));
        reply.setDescription(editText.getText().toString());
    }
}
