package app.posts.listeners2;

import co.ixdevia.itop.ui.postDetails.AddCommentCallback;

/**
 * Posted so the scroll runs after layout; 130 is View.FOCUS_DOWN, so the view scrolls to the
 * bottom.
 */
public final class PostScrollRunnable implements Runnable {
   public final AddCommentCallback callback;

    public PostScrollRunnable(AddCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // scroll to the bottom (FOCUS_DOWN)
        this.callback.fragment.nestedScroll.fullScroll(130);
    }
}
