/*
 * Shows the notifications screen over the shop posts screen when a view is clicked. A new
 * NotificationsFragment built with the posts fragment is added to containerFrameShop and recorded
 * on the back stack.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;
import co.ixdevia.itop.ui.notifications.NotificationsFragment;

/**
 * Implements View.OnClickListener
 * onClick : opens notifications fragment
 */
public final class NotificationsOpenListener implements View.OnClickListener {

    public final ShopPostsFragment fragment;

    public NotificationsOpenListener(ShopPostsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        Fragment notificationsFragment = new NotificationsFragment(fragment);
        fragmentTransaction.add(R.id.containerFrameShop, notificationsFragment);
        // The entry is unnamed because the fragment was added without a tag; back removes the
        // notifications screen and leaves the posts screen beneath.
        fragmentTransaction.addToBackStack(notificationsFragment.getTag());
        fragmentTransaction.commit();
    }

}
