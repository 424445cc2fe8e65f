/*
 * On click, stops the ViewHolder1's voice playback and asks the adapter's communication object to
 * open the profile of the reply's author.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ReplayProfileClickListener implements View.OnClickListener {

    public final Replay replay;
    public final PostsAdapter.ViewHolder1 holder;

    public ReplayProfileClickListener(PostsAdapter.ViewHolder1 holder, Replay replay) {
        this.holder = holder;
        this.replay = replay;
    }
    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder1 v = holder;
        Replay replayx = replay;
        // Playback is stopped before the profile request is made, so navigation never starts with
        // audio still running from this holder.
        v.stopVoicePost();
        PostsAdapter.getCommunication(v.adapter).goToProfile(replayx.getUserId());
    }

}
