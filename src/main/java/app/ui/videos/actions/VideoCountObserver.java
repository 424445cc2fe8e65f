/*
 * Shared stateless observer that logs a fixed debug line on every string emission and never reads
 * the value.
 */
package app.ui.videos.actions;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class VideoCountObserver implements Observer<String> {

    public static final VideoCountObserver INSTANCE = new VideoCountObserver();

    @Override
    public final void onChanged(String it) {
        Log.d("MAS", "observeData count: err");
    }
}
