/*
 * Each time the fragment back stack changes, the shop root view gets focus again and a fresh
 * ShopBackKeyListener. Back presses keep reaching the shop's handler after fragments are added or
 * popped.
 */
package app.ui.shop;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.main.shop.shop_fragment;

/**
 * Implements FragmentManager.OnBackStackChangedListener
 * onBackStackChanged : handles when frag change
 */

public final class ShopBackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final shop_fragment fragment;
    public final FragmentManager fragmentManager;
    public final View view;

    public ShopBackStackListener(shop_fragment fragment, FragmentManager fragmentManager, View view){
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.view = view;
    }

    @Override
    public void onBackStackChanged() {
        Log.d("MAS", "onBackStackChanged: count  shop frag " + fragmentManager.getBackStackEntryCount());
        // A view must be focusable and focused to receive key events; a new key listener replaces
        // the earlier one on each change.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ShopBackKeyListener(fragment, fragmentManager));
    }

}
