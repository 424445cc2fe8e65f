/*
 * Handles the back key for the shop posts fragment by calling its backbtn when the key is
 * released, and returns true to consume that event.
 */
package app.listeners;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;

/**
 * Implements View.OnKeyListener
 * onKey : handles if the back button is pressed in the shop posts fragment
 */
public final class ShopPostsKeyListener implements View.OnKeyListener {

    public final ShopPostsFragment fragment;

    public ShopPostsKeyListener(ShopPostsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            // Checking ACTION_UP keeps the handler from running twice per press; other keys and
            // the key-down half return false to the view.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Log.d("MAS", "onCreateView: hereee shop posts");
                fragment.backbtn();
                return true;
            }
        }
        return false;
    }

}
