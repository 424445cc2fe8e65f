/*
 * Reacts to an error while loading shop categories by logging it and hiding the shop fragment's
 * progress bar, so loading stops showing.
 */
package app.ui.shop;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.ui.main.shop.shop_fragment;

public final class ShopCategoriesErrorObserver implements Observer<String> {

    public final shop_fragment fragment;

    public ShopCategoriesErrorObserver(shop_fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        Log.d("MAS", "observeData: err shop categories");
        fragment.progressbar.setVisibility(View.GONE);
    }

}
