/*
 * Starts ChatActivity from a post row. On click it stops voice playback and fills an intent with
 * the post author's id, name and avatar, the post id, finish_enabled set to true and a type of
 * post. It then launches the activity from the adapter's context.
 */
package app.posts.listeners;

import android.content.Intent;
import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class DatumChatClickListener implements View.OnClickListener {

    public final Datum datum;
    public final PostsAdapter.ViewHolder1 holder;

    public DatumChatClickListener(PostsAdapter.ViewHolder1 holder, Datum datum) {
        this.holder = holder;
        this.datum = datum;
    }
    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder1 v = holder;
        Datum datumx = datum;
        v.stopVoicePost();
        Intent intent = new Intent(PostsAdapter.getContext(v.adapter), ChatActivity.class);
        // to_user_id carries the author's user id, while post_id below carries the post's own id.
        intent.putExtra("to_user_id", datumx.getUserId());
        intent.putExtra("username", datumx.getUserName());
        intent.putExtra("avatar", datumx.getAvatar());
        intent.putExtra("post_id", datumx.getId());
        intent.putExtra("finish_enabled", true);
        intent.putExtra("type", "post");
        v.stopVoicePost();
        PostsAdapter.getContext(v.adapter).startActivity(intent);
    }

}
