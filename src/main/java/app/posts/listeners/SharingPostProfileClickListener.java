/*
 * On click, stops the ViewHolder2's voice playback and then asks the adapter's communication
 * object to open the profile of the shared post's user.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.SharingPost;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class SharingPostProfileClickListener implements View.OnClickListener {

    public final SharingPost sharingPost;
    public final PostsAdapter.ViewHolder2 holder;

    public SharingPostProfileClickListener(PostsAdapter.ViewHolder2 holder, SharingPost sharingPost) {
        this.holder = holder;
        this.sharingPost = sharingPost;
    }
    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder2 v = holder;
        SharingPost sharingPostx = sharingPost;
        // Playback is halted before navigation, so the profile request is made with no voice post
        // still playing from this holder.
        v.stopVoicePost();
        PostsAdapter.getCommunication(v.adapter).goToProfile(sharingPostx.getUserId());

    }

}
