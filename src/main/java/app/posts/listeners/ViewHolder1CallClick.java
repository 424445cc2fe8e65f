/*
 * On a click, stops the holder's voice playback first and then lets the holder start its call
 * through callIntent; the clicked view is unused.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder1CallClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder1 holder;

    public ViewHolder1CallClick(PostsAdapter.ViewHolder1 viewHolder1) {
        this.holder = viewHolder1;
    }

    @Override
    public final void onClick(View view) {
        holder.stopVoicePost();
        holder.callIntent();
    }
}
