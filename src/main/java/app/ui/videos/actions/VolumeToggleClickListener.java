/*
 * Click handler that calls toggleVolume on the bound VideoPlayerRecyclerView each time its view is
 * clicked. The clicked view itself plays no part.
 */
package app.ui.videos.actions;

import android.view.View;

import co.ixdevia.itop.ui.main.videos.VideoPlayerRecyclerView;

public final class VolumeToggleClickListener implements View.OnClickListener {

    public final VideoPlayerRecyclerView videoRecyclerView;

    public VolumeToggleClickListener(VideoPlayerRecyclerView videoRecyclerView) {
        this.videoRecyclerView = videoRecyclerView;
    }

    @Override
    public final void onClick(View v) {
        this.videoRecyclerView.toggleVolume();
    }
}
