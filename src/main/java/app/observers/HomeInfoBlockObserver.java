/*
 * Hides the home fragment's info block whenever the observed string changes. The emitted value is
 * never read, so any emission, including null, has the same effect.
 */
package app.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.ui.main.home.HomePostsFragment;

public final class HomeInfoBlockObserver implements Observer<String> {

    public final HomePostsFragment fragment;

    public HomeInfoBlockObserver(HomePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String it) {
        this.fragment.infoBlock.setVisibility(View.GONE);
    }
}
