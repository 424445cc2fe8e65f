/*
 * Dialog button handler that, for any button index, asks the adapter's communication object to
 * navigate to the promotion of the holder's post.
 */
package app.posts.listeners;

import android.content.DialogInterface;

import co.ixdevia.itop.ui.main.PostsAdapter;

public final class PromotionDialogClickListener implements DialogInterface.OnClickListener {

    public final PostsAdapter.ViewHolder2 holder;

    public PromotionDialogClickListener(PostsAdapter.ViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PostsAdapter.ViewHolder2 v = holder;
        // The post's last promotion data is dereferenced directly, so the post must have it when
        // this listener is attached.
        PostsAdapter.getCommunication(v.adapter).navigateToPromotion(v.post.getLastPromotionDataForPost().getId());
    }

}
