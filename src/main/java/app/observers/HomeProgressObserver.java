/*
 * Observer bound to one HomePostsFragment that reacts to any emitted string by logging a fixed
 * debug message and hiding the fragment's centered progress bar.
 */
package app.observers;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.ui.main.home.HomePostsFragment;

public final class HomeProgressObserver implements Observer<String> {

    public final HomePostsFragment fragment;

    public HomeProgressObserver(HomePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String it) {
        HomePostsFragment fragment = this.fragment;
        Log.d("MAS", "observeData upload image: err");
        // The value is not inspected, so the bar is hidden whatever was emitted.
        fragment.progressbarCenter.setVisibility(View.GONE);
    }
}
