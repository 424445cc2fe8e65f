/*
 * Forwards any click to the ViewHolder2's handle_images_clicked with the fixed index 2; the
 * clicked view itself is ignored.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2Image2ClickListener implements View.OnClickListener {

    public final PostsAdapter.ViewHolder2 holder;

    public ViewHolder2Image2ClickListener(PostsAdapter.ViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.handle_images_clicked(2);
    }

}
