/*
 * Any click on the view it is attached to calls the holder's handle_images_clicked with the fixed
 * index 2, ignoring the view.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2ImageClick2Alt implements View.OnClickListener {
    public final PostsAdapter.ViewHolder2 holder;

    public ViewHolder2ImageClick2Alt(PostsAdapter.ViewHolder2 viewHolder2) {
        this.holder = viewHolder2;
    }

    @Override
    public final void onClick(View view) {
        holder.handle_images_clicked(2);
    }
}
