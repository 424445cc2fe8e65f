/*
 * Reacts to an image upload error posted through LiveData by logging it and hiding the centre
 * progress bar on the shop posts fragment, so the screen stops showing loading.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.ui.main.shop.ShopPosts.ShopPostsFragment;

/**
 * Implements Observer
 * onChanged : logs the upload error and hides the progress bar
 */
public final class UploadImageErrorObserver implements Observer<String> {

    public final ShopPostsFragment fragment;

    public UploadImageErrorObserver(ShopPostsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        Log.d("MAS", "observeData upload image: err");
        fragment.progressbarCenter.setVisibility(View.GONE);
    }

}
