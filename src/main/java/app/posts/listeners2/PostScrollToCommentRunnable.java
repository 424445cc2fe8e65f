package app.posts.listeners2;

import co.ixdevia.itop.ui.postDetails.post_details;

/**
 * Scrolls to the y position of the comment list's child at the notification's comment index.
 */
public final class PostScrollToCommentRunnable implements Runnable {
   public final post_details fragment;

    public PostScrollToCommentRunnable(post_details post_details) {
        this.fragment = post_details;
    }

    @Override
    public final void run() {
      // getChildAt returns null when the index is past the laid-out children, and getY then
      // throws.
      // the row's y is within the list, so the list's own top in the scrolled content is added
      final float y = fragment.comment_recycler_view.getTop()
              + fragment.comment_recycler_view.getChildAt(fragment.commentNotificationIndex).getY();
       this.fragment.nestedScroll.post(() -> fragment.scrollToComment(y));
  }
}
