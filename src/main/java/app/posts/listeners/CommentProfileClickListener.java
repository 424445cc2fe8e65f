/*
 * On click, stops voice playback on the ViewHolder2 and then asks the adapter's communication
 * object to open the profile of the comment's author.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class CommentProfileClickListener implements View.OnClickListener {

    public final Comment comment;
    public final PostsAdapter.ViewHolder2 holder;

    public CommentProfileClickListener(PostsAdapter.ViewHolder2 holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder2 v = holder;
        Comment commentx = comment;
        // Playback is stopped before the profile request is made.
        v.stopVoicePost();
        PostsAdapter.getCommunication(v.adapter).goToProfile(commentx.getUserId());
    }

}
