/*
 * On a click, stops the holder's voice playback and then passes the comment author's user id to
 * goToProfile on the adapter's listener; the clicked view is not used.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder1CommentProfileClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder1 holder;
    public final Comment comment;

    public ViewHolder1CommentProfileClick(PostsAdapter.ViewHolder1 viewHolder1, Comment comment) {
        this.holder = viewHolder1;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        holder.stopVoicePost();
        PostsAdapter.getListener(holder.adapter).goToProfile(comment.getUserId());
    }
}
