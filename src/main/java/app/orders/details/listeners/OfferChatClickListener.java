/*
 * Opens the chat screen for an offer. On click it builds an Intent for ChatActivity from the
 * adapter's context and adds the offer author's user id, name and avatar plus the order details.
 * It then starts the activity from that same context. Every extra comes from the offer captured at
 * construction.
 */
package app.orders.details.listeners;

import android.content.Intent;
import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Order.OrderDetails.Offer;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.orders.OrderDetails.RecyclerViewAdapter;

public final class OfferChatClickListener implements View.OnClickListener {
   public final RecyclerViewAdapter.ViewHolder holder;
   public final Offer offer;

   public OfferChatClickListener(RecyclerViewAdapter.ViewHolder holder, Offer offer) {
        this.holder = holder;
        this.offer = offer;
    }

   @Override
    public final void onClick(View view) {
       // The context is fetched twice, here and when starting, and both calls must give a context
       // able to start an activity.
       Intent intent = new Intent(RecyclerViewAdapter.getContext(this.holder.adapter), ChatActivity.class);
       intent.putExtra("to_user_id", this.offer.getUserId());
       intent.putExtra("username", this.offer.getUserName());
       intent.putExtra("avatar", this.offer.getAvatar());
       // The offer's order id is sent under the "order_id" key, together with type "order", and
       // finishing is enabled in the chat.
       intent.putExtra("order_id", this.offer.getOrderId());
       intent.putExtra("finish_enabled", true);
       intent.putExtra("type", "order");
       RecyclerViewAdapter.getContext(this.holder.adapter).startActivity(intent);
    }
}
