/*
 * On a click, stops the holder's voice playback and then passes the user id of the given
 * SharingPost to goToProfile on the adapter's listener; the clicked view itself is not used.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class SharingPostProfileClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder2 holder;
    public final SharingPost sharingPost;

    public SharingPostProfileClick(PostsAdapter.ViewHolder2 viewHolder2, SharingPost sharingPost) {
        this.holder = viewHolder2;
        this.sharingPost = sharingPost;
    }

    @Override
    public final void onClick(View view) {
        holder.stopVoicePost();
        PostsAdapter.getListener(holder.adapter).goToProfile(sharingPost.getUserId());
    }
}
