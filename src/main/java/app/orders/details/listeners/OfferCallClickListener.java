/*
 * Click handler for an offer row's call control: it reaches the adapter's communicator through the
 * view holder and asks it to call the mobile number stored on the offer given at construction.
 */
package app.orders.details.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.Offer;
import co.ixdevia.itop.ui.orders.OrderDetails.RecyclerViewAdapter;

 public final class OfferCallClickListener implements View.OnClickListener {
   public final RecyclerViewAdapter.ViewHolder holder;
   public final Offer offer;

    public OfferCallClickListener(RecyclerViewAdapter.ViewHolder holder, Offer offer) {
        this.holder = holder;
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        // The number is read from the offer at click time, so it is whatever the offer holds when
        // tapped.
        RecyclerViewAdapter.getCommunicatior(this.holder.adapter).call(this.offer.getMobile());
    }
}
