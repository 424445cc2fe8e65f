/*
 * On click, stops the ViewHolder1's voice playback and then asks the adapter's communication
 * object to open the profile of the user who wrote the reply.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ReplayProfileClickListenerB implements View.OnClickListener {

    public final Replay replay;
    public final PostsAdapter.ViewHolder1 holder;

    public ReplayProfileClickListenerB(PostsAdapter.ViewHolder1 holder, Replay replay) {
        this.holder = holder;
        this.replay = replay;
    }

    @Override
    public final void onClick(View v) {
        PostsAdapter.ViewHolder1 holderX = holder;
        Replay replayX = replay;
        // Stopping playback comes first, so the profile request is only made after this holder's
        // voice post has been halted.
        holderX.stopVoicePost();
        PostsAdapter.getCommunication(holderX.adapter).goToProfile( replayX.getUserId());
    }

}
