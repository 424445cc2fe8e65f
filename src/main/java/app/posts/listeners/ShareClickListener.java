/*
 * Opens ShareActivity for the holder's post. On click it stops voice playback and puts the post
 * under media_object with isPost set to true. It then starts the activity from the adapter's
 * context.
 */
package app.posts.listeners;

import android.content.Intent;
import android.view.View;

import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.share.ShareActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final PostsAdapter.ViewHolder2 holder;

    public ShareClickListener(PostsAdapter.ViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        PostsAdapter.ViewHolder2 v = holder;
        PostsAdapter.ViewHolder2 itx = v;
        itx.stopVoicePost();
        Intent intent = new Intent(PostsAdapter.getContext(v.adapter), ShareActivity.class);
        // The whole post object goes into the intent, so its type must be one putExtra accepts,
        // such as Serializable or Parcelable.
        intent.putExtra("media_object", v.post);
        intent.putExtra("isPost", true);
        v.stopVoicePost();
        PostsAdapter.getContext(v.adapter).startActivity(intent);
    }

}
