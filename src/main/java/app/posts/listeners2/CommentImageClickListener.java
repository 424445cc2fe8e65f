/*
 * Opens a tapped comment image in full screen. The click builds an Intent for ShowImagesActivity
 * from the adapter's context, passes the comment's image under the photo_comment extra, and starts
 * it with that same context.
 */
package app.posts.listeners2;

import android.content.Intent;
import android.view.View;

import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import co.ixdevia.itop.ui.imagePlayer.ShowImagesActivity;
import co.ixdevia.itop.ui.postDetails.RecyclerView_Comment_Adapter;

public final class CommentImageClickListener implements View.OnClickListener {
   public final RecyclerView_Comment_Adapter.viewHolder holder;
   public final Comment comment;

    public CommentImageClickListener(RecyclerView_Comment_Adapter.viewHolder viewHolder, Comment comment) {
        this.holder = viewHolder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent= new Intent(holder.adapter.context, ShowImagesActivity.class);
        // The image comes from the comment given at construction, read when clicked, not from
        // whatever the holder shows later.
        intent.putExtra("photo_comment",comment.getImage());
        holder.adapter.context.startActivity(intent);
    }
}
