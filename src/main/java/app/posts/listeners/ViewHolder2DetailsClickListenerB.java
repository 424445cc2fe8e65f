/*
 * On click, stops the ViewHolder2's voice playback and asks the adapter's communication object to
 * show the details of the holder's current post.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2DetailsClickListenerB implements View.OnClickListener {

    public final PostsAdapter.ViewHolder2 holder;

    public ViewHolder2DetailsClickListenerB(PostsAdapter.ViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder2 v = holder;
        PostsAdapter.ViewHolder2 itx = v;
        // The holder's post is read at click time, so it reflects whatever the holder is bound to
        // when tapped.
        itx.stopVoicePost();
        PostsAdapter.getCommunication(v.adapter).showPostDetails(v.post);
    }

}
