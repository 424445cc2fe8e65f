/*
 * Handles the back key on the shop screen by popping the fragment back stack, unless the stack has
 * one entry or fewer. The key release is consumed in both cases.
 */
package app.ui.shop;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.main.shop.shop_fragment;

/**
 * Implements View.OnKeyListener
 * onKey : returns to previous fragment if back key is pressed
 */
public final class ShopBackKeyListener implements View.OnKeyListener {

    public final shop_fragment fragment;
    public final FragmentManager fragmentManager;

    public ShopBackKeyListener(shop_fragment fragment, FragmentManager fragmentManager){
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Log.d("MAS", "onBackStackChanged: count  shop frag inside" + fragmentManager.getBackStackEntryCount());
                // With one entry or fewer the press is still consumed, so back at the shop root
                // does nothing. Example: at count 2 a press pops to count 1, and a further press
                // at count 1 is swallowed.
                if (fragmentManager.getBackStackEntryCount() > 1) {
                    fragment.getFragmentManager().popBackStack();
                }
                return true;
            }
        }
        return false;
    }

}
