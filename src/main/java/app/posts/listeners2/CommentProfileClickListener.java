/*
 * Routes a tap on a comment author's profile picture to that user's profile through whichever
 * screen hosts the comment list. The adapter's getCurrent string names the host, and each known
 * value picks a different communicator from the adapter, all given the comment's user id. The
 * video case uses navigateToProfile and the shop case uses gotoProfile; the others use
 * goToProfile.
 */
package app.posts.listeners2;

import android.util.Log;
import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.postDetails.RecyclerView_Comment_Adapter;

 public final class CommentProfileClickListener implements View.OnClickListener {
    public final RecyclerView_Comment_Adapter.viewHolder holder;
    public final Comment comment;

    public CommentProfileClickListener(RecyclerView_Comment_Adapter.viewHolder viewHolder, Comment comment) {
        this.holder = viewHolder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        String current = RecyclerView_Comment_Adapter.getCurrent(this.holder.adapter);
        // A null current makes the string switch throw NullPointerException; an unrecognised value
        // reaches default and does nothing. For example, "video" calls navigateToProfile on
        // getView's result with the comment's user id.
        switch (current) {
            case "profile":
                Log.d("SUNHOTY", "setData: here here ");
                // Only this case catches NullPointerException, from the communicator lookup or
                // from goToProfile, prints its stack trace and returns without navigating; a null
                // communicator in any other case propagates.
                try {
                    RecyclerView_Comment_Adapter.getPCommunicator(this.holder.adapter).goToProfile(this.comment.getUserId());
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            case "settings":
              // Each case returns at once, so exactly one communicator is asked per click.
              RecyclerView_Comment_Adapter.getSettingsView(this.holder.adapter).goToProfile(this.comment.getUserId());
              return;
            case "video":
               RecyclerView_Comment_Adapter.getView(this.holder.adapter).navigateToProfile(this.comment.getUserId());
                return;
            case "messages":
              RecyclerView_Comment_Adapter.getMessagesFragment(this.holder.adapter).goToProfile(this.comment.getUserId());
              return;
            case "home":
                RecyclerView_Comment_Adapter.getHCommunicator(this.holder.adapter).goToProfile(this.comment.getUserId());
                return;
            case "service":
                RecyclerView_Comment_Adapter.getServicesViewFragment(this.holder.adapter).goToProfile(this.comment.getUserId());
                return;
            case "shop":
               RecyclerView_Comment_Adapter.getShopCommunicator(this.holder.adapter).gotoProfile(this.comment.getUserId());
                return;
            default:
        }
    }
}
