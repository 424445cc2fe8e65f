/*
 * Click handler on an offer's user area that sends the offer's user id to navigatetoProfile on the
 * adapter's getCommunicatoOrderr communicator, opening that user's profile.
 */
package app.orders.details.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.Offer;
import co.ixdevia.itop.ui.orders.OrderDetails.RecyclerViewAdapter;

public final class OfferUserClickListener implements View.OnClickListener {
   public final RecyclerViewAdapter.ViewHolder holder;
   public final Offer offer;

   public OfferUserClickListener(RecyclerViewAdapter.ViewHolder holder, Offer offer) {
        this.holder = holder;
        this.offer = offer;
    }

   @Override
    public final void onClick(View view) {
        // The user id is read from the offer given at construction, not from the holder's current
        // binding.
        RecyclerViewAdapter.getCommunicatoOrderr(this.holder.adapter).navigatetoProfile(this.offer.getUserId());
    }
}
