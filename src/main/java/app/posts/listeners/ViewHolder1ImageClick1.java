/*
 * On a click, passes the fixed index 1 to the holder's handle_images_clicked; the clicked view
 * itself is never read.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder1ImageClick1 implements View.OnClickListener {
    public final PostsAdapter.ViewHolder1 holder;

    public ViewHolder1ImageClick1(PostsAdapter.ViewHolder1 viewHolder1) {
        this.holder = viewHolder1;
    }

    @Override
    public final void onClick(View view) {
        holder.handle_images_clicked(1);
    }
}
