/*
 * Opens the chat screen over the shop posts screen when a view is clicked. It adds a new
 * ChatsFragment into the containerFrameShop container through the posts fragment's manager and
 * records the change on the back stack.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;

/**
 * Implements View.OnClickListener
 * onClick : opens chats fragment
 */
public final class ChatsOpenListener implements View.OnClickListener {

    public final ShopPostsFragment fragment;

    public ChatsOpenListener(ShopPostsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
        Fragment chatsFragment = new ChatsFragment();
        fragmentTransaction.add(R.id.containerFrameShop, chatsFragment);
        // The fragment was added without a tag, so the back stack entry has no name; pressing back
        // pops the entry and removes the chat screen again.
        fragmentTransaction.addToBackStack(chatsFragment.getTag());
        fragmentTransaction.commit();
    }

}
