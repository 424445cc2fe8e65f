/*
 * Keeps the holder's post time label and seek bar in step with the post player, one tick per run.
 * Each run first stores the player's current position in the holder and then reads it back through
 * the getter, so the setter call has to come first.
 */
package co.ixdevia.itop.ui.main;

import java.util.concurrent.TimeUnit;

public class PostsAdapter$ViewHolder1$3 implements Runnable {
    public final PostsAdapter.ViewHolder1 viewHolder;

    public PostsAdapter$ViewHolder1$3(PostsAdapter.ViewHolder1 holder) {
        this.viewHolder = holder;
    }

    // Shows the elapsed playback time as minutes:seconds and reschedules itself every 100 ms.
    @Override
    public void run() {
        PostsAdapter.ViewHolder1.setPostPosition(this.viewHolder, PostsAdapter.ViewHolder1.getPostPlayer(this.viewHolder).getCurrentPosition());
        // Seconds are the total seconds minus the whole minutes, and they are not zero-padded: a
        // position of 65000 ms gives 1 minute and 65 - 60 = 5 seconds, shown as "1:5".
        this.viewHolder.txtSongTimePost.setText(String.format("%d:%d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) PostsAdapter.ViewHolder1.getPostPosition(this.viewHolder))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) PostsAdapter.ViewHolder1.getPostPosition(this.viewHolder)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) PostsAdapter.ViewHolder1.getPostPosition(this.viewHolder))))}));
        this.viewHolder.sBarPost.setProgress(PostsAdapter.ViewHolder1.getPostPosition(this.viewHolder));
        // Each run queues the next one on the holder's post handler, and run has no stop condition
        // of its own.
        PostsAdapter.ViewHolder1.getPostHandler(this.viewHolder).postDelayed(this, 100L);
    }
}
