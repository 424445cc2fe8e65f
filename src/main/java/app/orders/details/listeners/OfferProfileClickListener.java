/*
 * Click handler that opens the profile of the user who made an offer. It passes the offer's user
 * id to navigatetoProfile on the communicator the adapter returns from getCommunicatoOrderr.
 */
package app.orders.details.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.Offer;
import co.ixdevia.itop.ui.orders.OrderDetails.RecyclerViewAdapter;

 public final class OfferProfileClickListener implements View.OnClickListener {
    public final RecyclerViewAdapter.ViewHolder holder;
    public final Offer offer;

    public OfferProfileClickListener(RecyclerViewAdapter.ViewHolder viewHolder, Offer offer) {
        this.holder = viewHolder;
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        // The holder is used only to reach its adapter; nothing about the row's position is read.
        RecyclerViewAdapter.getCommunicatoOrderr(this.holder.adapter).navigatetoProfile(this.offer.getUserId());
    }
}
