package app.posts.listeners2;

import co.ixdevia.itop.ui.postDetails.post_details;

/**
 * Scrolls to the y position of the fifth visible child of the comment list.
 */
public final class PostScrollToCommentRunnable implements Runnable {
   public final post_details fragment;

    public PostScrollToCommentRunnable(post_details post_details) {
        this.fragment = post_details;
    }

    @Override
    public final void run() {
      // getChildAt(4) returns null when fewer than five children are laid out, and getY then
      // throws.
      final float y = fragment.comment_recycler_view.getChildAt(4).getY();
       this.fragment.nestedScroll.post(() -> fragment.scrollToComment(y));
  }
}
