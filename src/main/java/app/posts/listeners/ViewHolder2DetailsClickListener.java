/*
 * On click, stops the ViewHolder2's voice playback and asks the adapter's communication object to
 * show the details of the holder's post.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2DetailsClickListener implements View.OnClickListener {

    public final PostsAdapter.ViewHolder2 holder;

    public ViewHolder2DetailsClickListener(PostsAdapter.ViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder2 v = holder;
        PostsAdapter.ViewHolder2 itx = v;
        // Playback stops before the details request, so the post does not keep playing once its
        // details are shown.
        itx.stopVoicePost();
        PostsAdapter.getCommunication(v.adapter).showPostDetails(v.post);
    }

}
