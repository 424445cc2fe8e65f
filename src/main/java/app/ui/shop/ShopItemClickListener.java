package app.ui.shop;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.ServicesFields.ServiceField;
import co.ixdevia.itop.ui.main.shop.RecyclerViewAdapter;

/**
 * Handles user click on shop item
 * onClick : dispatches method for listener class with the selected item
 */

public final class ShopItemClickListener implements View.OnClickListener {

    public final RecyclerViewAdapter.ViewHolder holder;

    public ShopItemClickListener(RecyclerViewAdapter.ViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up by the holder's current position at click time, so it tracks rows
        // that have moved; a position outside the list would throw.
        holder.adapter.communicator.getSelectedItem((ServiceField) RecyclerViewAdapter.getItems(holder.adapter).get(holder.getPosition()));
    }
}
