/*
 * Sends a tap on a comment's user name to that user's profile. The adapter's getCurrent value
 * selects which host communicator the adapter supplies, and the comment's user id is passed to it.
 * Video calls navigateToProfile, shop calls gotoProfile, and the others call goToProfile.
 */
package app.posts.listeners2;

import android.util.Log;
import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.postDetails.RecyclerView_Comment_Adapter;

public final class CommentUserClickListener implements View.OnClickListener {
    public final RecyclerView_Comment_Adapter.viewHolder holder;
    public final Comment comment;

    public CommentUserClickListener(RecyclerView_Comment_Adapter.viewHolder viewHolder, Comment comment) {
        this.holder = viewHolder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        String current = RecyclerView_Comment_Adapter.getCurrent(this.holder.adapter);
        // A null current throws NullPointerException from the string switch itself; a value
        // matching no case falls to default and the click does nothing. For example, "home" calls
        // goToProfile on getHCommunicator's result.
        switch (current) {
          case "profile":
             Log.d("SUNHOTY", "setData: here here ");
             // Only the profile branch is wrapped: a NullPointerException there is printed and the
             // click ends quietly, while the other branches let it propagate.
             try {
               RecyclerView_Comment_Adapter.getPCommunicator(this.holder.adapter).goToProfile(this.comment.getUserId());
               return;
             } catch (NullPointerException exception) {
               exception.printStackTrace();
                 return;
            }
          case "settings":
               // The user id comes from the comment captured at construction, not from the
               // holder's current binding.
               RecyclerView_Comment_Adapter.getSettingsView(this.holder.adapter).goToProfile(this.comment.getUserId());
               return;
            case "messages":
                RecyclerView_Comment_Adapter.getMessagesFragment(this.holder.adapter).goToProfile(this.comment.getUserId());
                return;
            case "home":
                RecyclerView_Comment_Adapter.getHCommunicator(this.holder.adapter).goToProfile(this.comment.getUserId());
                return;
            case "video":
              RecyclerView_Comment_Adapter.getView(this.holder.adapter).navigateToProfile(this.comment.getUserId());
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
