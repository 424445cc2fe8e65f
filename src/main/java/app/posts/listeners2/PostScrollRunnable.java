package app.posts.listeners2;

import android.view.View;

import co.ixdevia.itop.ui.postDetails.AddCommentCallback;

/**
 * Posted so the scroll runs after layout; the view scrolls to the bottom.
 */
public final class PostScrollRunnable implements Runnable {
   public final AddCommentCallback callback;

    public PostScrollRunnable(AddCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.fragment.nestedScroll.fullScroll(View.FOCUS_DOWN);
    }
}
