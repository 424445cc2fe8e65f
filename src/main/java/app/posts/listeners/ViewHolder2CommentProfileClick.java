/*
 * On a click, stops the holder's voice playback and then passes the given comment author's user id
 * to goToProfile on the adapter's listener; the clicked view is not used.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2CommentProfileClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder2 holder;
    public final Comment comment;

    public ViewHolder2CommentProfileClick(PostsAdapter.ViewHolder2 viewHolder2, Comment comment) {
        this.holder = viewHolder2;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        holder.stopVoicePost();
        PostsAdapter.getListener(holder.adapter).goToProfile(comment.getUserId());
    }
}
