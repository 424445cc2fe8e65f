/*
 * Forwards any click to the ViewHolder1's handle_images_clicked with the fixed index 4; the
 * clicked view itself is ignored.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder1Image4ClickListener implements View.OnClickListener {

    public final PostsAdapter.ViewHolder1 holder;

    public ViewHolder1Image4ClickListener(PostsAdapter.ViewHolder1 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.handle_images_clicked(4);
    }

}
