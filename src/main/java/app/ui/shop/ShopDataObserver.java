package app.ui.shop;

import android.view.View;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.main.shop.shop_fragment;

import java.util.List;

/**
 * Implements Observer
 * onChanged : passes recently received data to the recycler view and hides the progress bar
 */
public final class ShopDataObserver implements Observer<List<ServiceField>> {

    public final shop_fragment fragment;

    public ShopDataObserver(shop_fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ServiceField> serviceFields) {
        // The list goes to the recycler view first, and only then is the progress bar hidden.
        fragment.handleRecyclerView(serviceFields);
        fragment.progressbar.setVisibility(View.GONE);
    }

}
