/*
 * Keeps a time label and seek bar, given in the constructor, in step with the holder's third audio
 * player. Each run stores that player's current position in the holder and reads it back to show
 * it as text and as seek bar progress. It then posts itself again on the holder's third-audio
 * handler, so the updates repeat until the callback is taken off that handler.
 */
package co.ixdevia.itop.ui.main;

import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class PostsAdapter$ViewHolder1$5 implements Runnable {
    public final SeekBar seekBar;
    public final TextView timeText;
    public final PostsAdapter.ViewHolder1 viewHolder;

    public PostsAdapter$ViewHolder1$5(PostsAdapter.ViewHolder1 holder, TextView textView, SeekBar seekBar) {
        this.viewHolder = holder;
        this.timeText = textView;
        this.seekBar = seekBar;
    }

    // Shows the elapsed playback time as minutes:seconds and reschedules itself every 100 ms.
    @Override
    public void run() {
        PostsAdapter.ViewHolder1.setThirdAudioPosition(this.viewHolder, PostsAdapter.ViewHolder1.getThirdAudioPlayer(this.viewHolder).getCurrentPosition());
        // Because the seconds are not zero-padded, short values lose their leading zero: 59000 ms
        // gives 0 minutes and 59 seconds, shown as "0:59", while 61000 ms shows as "1:1".
        this.timeText.setText(String.format("%d:%d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) PostsAdapter.ViewHolder1.getThirdAudioPosition(this.viewHolder))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) PostsAdapter.ViewHolder1.getThirdAudioPosition(this.viewHolder)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) PostsAdapter.ViewHolder1.getThirdAudioPosition(this.viewHolder))))}));
        this.seekBar.setProgress(PostsAdapter.ViewHolder1.getThirdAudioPosition(this.viewHolder));
        // Schedules the next tick on the third-audio handler rather than on any other holder
        // handler.
        PostsAdapter.ViewHolder1.getThirdAudioHandler(this.viewHolder).postDelayed(this, 100);
    }
}
