/*
 * On a click, stops the holder's voice playback and then passes the reply author's user id to
 * goToProfile on the adapter's listener; the clicked view is not used.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2ReplyProfileClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder2 holder;
    public final Replay reply;

    public ViewHolder2ReplyProfileClick(PostsAdapter.ViewHolder2 viewHolder2, Replay reply) {
        this.holder = viewHolder2;
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        holder.stopVoicePost();
        PostsAdapter.getListener(holder.adapter).goToProfile(reply.getUserId());
    }
}
