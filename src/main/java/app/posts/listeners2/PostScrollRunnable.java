package app.posts.listeners2;

import co.ixdevia.itop.ui.postDetails.post_details$9;

/**
 * Posted so the scroll runs after layout; 130 is View.FOCUS_DOWN, so the view scrolls to the
 * bottom.
 */
public final class PostScrollRunnable implements Runnable {
   public final post_details$9 fragment;

    public PostScrollRunnable(post_details$9 anon) {
        this.fragment = anon;
    }

    @Override
    public final void run() {
        // scroll to the bottom (FOCUS_DOWN)
        this.fragment.this$0.nestedScroll.fullScroll(130);
    }
}
