/*
 * Sends the back key to the shop posts fragment's own back handler, backbtn, instead of letting
 * the system handle it, once per press.
 */
package app.listeners;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;

/**
 * Implements View.OnKeyListener
 * onKey : calls the fragment's back handler when the back key is released
 */


public final class ShopPostsBackListener implements View.OnKeyListener {

    public final ShopPostsFragment fragment;

    public ShopPostsBackListener(ShopPostsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            // Only the release runs the handler, so one press calls backbtn once; the press-down
            // returns false and continues through normal key dispatch.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Log.d("MAS", "onCreateView: hereee here shop posts");
                fragment.backbtn();
                return true;
            }
        }
        return false;
    }

}
