/*
 * Opens the shop posts fragment's sort dialog when the attached view is clicked; the listener
 * holds only that fragment reference.
 */
package app.listeners;

import android.view.View;

import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;

public final class SortClickListener implements View.OnClickListener {

    public final ShopPostsFragment fragment;

    public SortClickListener(ShopPostsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showSortDialog();
    }

}
