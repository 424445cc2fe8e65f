/*
 * Opens the shared post's first attachment, at index 0, through handle_images_clicked unless its
 * type is voice. Needs at least one entry in the shared post's images, with a non-null type,
 * because the first entry's type is read directly.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ViewHolder2FirstImageClick implements View.OnClickListener {
    public final PostsAdapter.ViewHolder2 holder;

    public ViewHolder2FirstImageClick(PostsAdapter.ViewHolder2 viewHolder2) {
        this.holder = viewHolder2;
    }

    @Override
    public final void onClick(View view) {
        // voice attachments are not opened as images
        if (!holder.post.getSharingPost().getImages().get(0).getType().equals("voice")) {
            holder.handle_images_clicked(0);
        }
    }
}
