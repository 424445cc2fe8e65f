/*
 * Forwards a tap on the second image to handle_images_clicked with index 2; the sibling listeners
 * pass 1 and 3.
 */
package app.posts.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class ImageTwoClickListener implements View.OnClickListener {

    public final PostsAdapter.ViewHolder1 holder;

    public ImageTwoClickListener(PostsAdapter.ViewHolder1 holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.handle_images_clicked(2);
    }

}
