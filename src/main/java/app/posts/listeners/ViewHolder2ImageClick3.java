/*
 * On a click, passes the fixed index 3 to the holder's handle_images_clicked; the clicked view
 * itself is never read.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2ImageClick3 implements View.OnClickListener {
    public final PostsAdapter.ViewHolder2 holder;

    public ViewHolder2ImageClick3(PostsAdapter.ViewHolder2 viewHolder2) {
        this.holder = viewHolder2;
    }

    @Override
    public final void onClick(View view) {
        holder.handle_images_clicked(3);
    }
}
