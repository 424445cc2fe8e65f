/*
 * Routes a tap on a reply author's profile picture to that user's profile through the screen
 * hosting the reply list. The adapter's getCurrent string picks one of its communicators, and each
 * receives the reply's user id. Video uses navigateToProfile, shop uses gotoProfile, and the rest
 * use goToProfile.
 */
package app.posts.listeners2;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.postDetails.RecyclerView_Reply_Adapter;

 public final class ReplyProfileClickListener implements View.OnClickListener {
    public final RecyclerView_Reply_Adapter.viewHolder holder;
    public final Replay reply;

    public ReplyProfileClickListener(RecyclerView_Reply_Adapter.viewHolder viewHolder, Replay replay) {
        this.holder = viewHolder;
        this.reply = replay;
    }

    @Override
    public final void onClick(View view) {
        String current = RecyclerView_Reply_Adapter.getCurrent(this.holder.adapter);
        // A null current throws NullPointerException from the switch; an unknown value reaches
        // default and returns without navigating. For example, "messages" calls goToProfile on
        // getMessagesFragment's result.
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
                // Only the profile branch catches NullPointerException, printing it and returning,
                // so a failed lookup there ends the click silently.
                try {
                    // The user id is taken from the reply given at construction, not from the
                    // holder's current binding.
                    RecyclerView_Reply_Adapter.getProfileCommunicator(this.holder.adapter).goToProfile(this.reply.getUserId());
                    return;
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                    return;
                }
            case "service":
                RecyclerView_Reply_Adapter.getServicesCommunicator(this.holder.adapter).goToProfile(this.reply.getUserId());
                return;
            default:
                return ;
        }
    }
}
