/*
 * Opens a tapped reply image in full screen. The click builds an Intent for ShowImagesActivity
 * from the adapter's context, puts the reply's image under the photo_comment extra, and starts it
 * from that context.
 */
package app.posts.listeners2;

import android.content.Intent;
import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Replay;
import co.ixdevia.itop.ui.imagePlayer.ShowImagesActivity;
import co.ixdevia.itop.ui.postDetails.RecyclerView_Reply_Adapter;

public final class ReplyImageClickListener implements View.OnClickListener {
   public final RecyclerView_Reply_Adapter.viewHolder holder;
   public final Replay reply;

    public ReplyImageClickListener(RecyclerView_Reply_Adapter.viewHolder viewHolder, Replay replay) {
        this.holder = viewHolder;
        this.reply = replay;
    }

    @Override
    public final void onClick(View view) {
        Intent intent= new Intent(holder.adapter.context, ShowImagesActivity.class);
        // The same photo_comment key carries a reply image here; the value is read from the reply
        // captured at construction.
        intent.putExtra("photo_comment",reply.getImage());
        holder.adapter.context.startActivity(intent);
    }
}
