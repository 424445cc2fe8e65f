/*
 * Commits an inline edit of a reply when clicked. The edited text, the holder position and the
 * reply id go to the adapter's communication object. Then the editor container is hidden and the
 * read-only text view shown in its place. The same string is also written back into the Replay
 * model, so the in-memory reply matches what is displayed.
 */
package app.posts.listeners;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class CommentEditClickListener implements View.OnClickListener {

    public final Replay replay;
    public final EditText editText;
    public final View contentView;
    public final TextView textView;
    public final PostsAdapter.ViewHolder1 holder;

    public CommentEditClickListener(PostsAdapter.ViewHolder1 holder, Replay replay, EditText editText, View contentView, TextView textView) {
        this.holder = holder;
        this.replay = replay;
        this.editText = editText;
        this.contentView = contentView;
        this.textView = textView;
    }

    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder1 v = holder;
        PostsAdapter.ViewHolder1 itx = v;
        Replay replayx = replay;
        EditText editTextx = editText;
        View contentViewx = contentView;
        TextView textViewx = textView;

        // The text is read from the EditText at click time, so the last typed content is what is
        // sent; the position is the holder's current one, not one captured at bind.
        PostsAdapter.getCommunication(itx.adapter).editComment(itx.getPosition(), replayx.getId(), editTextx.getText().toString());
        contentViewx.setVisibility(View.GONE);
        textViewx.setVisibility(View.VISIBLE);
        // The display uses the string parsed as HTML, while the model keeps the raw string, so
        // markup in the input is rendered here but stored verbatim.
        textViewx.setText( Html.fromHtml(editTextx.getText().toString()) );
        replayx.setDescription(editTextx.getText().toString());
    }

}
