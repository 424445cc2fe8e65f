/*
 * Sends a tap on a reply's user name to that user's profile. The adapter's getCurrent value
 * selects which host communicator the adapter supplies, and the reply's user id is handed to it.
 * Video calls navigateToProfile, shop calls gotoProfile, and the others call goToProfile.
 */
package app.posts.listeners2;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.postDetails.RecyclerView_Reply_Adapter;

 public final class ReplyUserClickListener implements View.OnClickListener {
    public final RecyclerView_Reply_Adapter.viewHolder holder;
    public final Replay reply;

    public ReplyUserClickListener(RecyclerView_Reply_Adapter.viewHolder viewHolder, Replay replay) {
        this.holder = viewHolder;
        this.reply = replay;
    }

    @Override
    public final void onClick(View view) {
        String current = RecyclerView_Reply_Adapter.getCurrent(this.holder.adapter);
        // With no default branch, an unmatched value simply ends the method; a null value throws
        // NullPointerException from the switch. For example, "settings" calls goToProfile on
        // getSettingsCommunicator's result.
        switch (current) {
            case "messages":
                RecyclerView_Reply_Adapter.getMessagesFragment(this.holder.adapter).goToProfile(this.reply.getUserId());
                return;
           case "shop":
               RecyclerView_Reply_Adapter.getShopCommunicator(this.holder.adapter).gotoProfile(this.reply.getUserId());
                return;
            case "video":
                RecyclerView_Reply_Adapter.getVideoCommunicator(this.holder.adapter).navigateToProfile(this.reply.getUserId());
                return;
           case "settings":
               RecyclerView_Reply_Adapter.getSettingsCommunicator(this.holder.adapter).goToProfile(this.reply.getUserId());
                return;
            case "home":
                RecyclerView_Reply_Adapter.getHomeCommunicator(this.holder.adapter).goToProfile(this.reply.getUserId());
                return;
            case "profile":
                // Here alone a NullPointerException is caught and printed, so the click ends
                // without navigating instead of crashing.
                try {
                    RecyclerView_Reply_Adapter.getProfileCommunicator(this.holder.adapter).goToProfile(this.reply.getUserId());
                    return;
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                    return;
                }
            case "service":
              RecyclerView_Reply_Adapter.getServicesCommunicator(this.holder.adapter).goToProfile(this.reply.getUserId());
                // Every branch returns immediately, so one communicator is asked per tap.
                return;
        }
    }
}
