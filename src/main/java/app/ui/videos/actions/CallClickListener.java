/*
 * Forwards a view click to the bound VideoPlayerViewHolder's callIntent method. The clicked view
 * is ignored, so one instance can serve any button.
 */
package app.ui.videos.actions;

import android.view.View;

import co.ixdevia.itop.ui.main.videos.VideoPlayerViewHolder;

public final class CallClickListener implements View.OnClickListener {

    public final VideoPlayerViewHolder viewHolder;

    public CallClickListener(VideoPlayerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        this.viewHolder.callIntent();
    }
}
