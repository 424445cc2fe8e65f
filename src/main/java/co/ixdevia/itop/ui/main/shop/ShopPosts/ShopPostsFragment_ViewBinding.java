/*
 * Connects a ShopPostsFragment to the views of its layout and routes taps on the back button to
 * target.backbtn(). The constructor looks up each view by id in the source hierarchy and assigns
 * it to a field of the fragment. unbind() reverses this by nulling those fields and detaching the
 * click listener. It must be called once, after the constructor, and a second call throws.
 */
package co.ixdevia.itop.ui.main.shop.ShopPosts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ShopPostsFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the fragment so unbind can clear its fields; it is set to null there, and that null is
   * how a repeated unbind is detected.
   */
  private ShopPostsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View viewBackbtn;

  @UiThread
  public ShopPostsFragment_ViewBinding(final ShopPostsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // ProgressBar; the quoted string names the field in that exception's message.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_posts_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodatatoshow = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'nodatatoshow'");
    target.add_post_lyt = Utils.findRequiredView(source, R.id.add_post_lyt, "field 'add_post_lyt'");
    target.img_user2 = Utils.findRequiredViewAsType(source, R.id.img_user2, "field 'img_user2'", ImageView.class);
    target.nested_lyt = Utils.findRequiredViewAsType(source, R.id.nested_lyt, "field 'nested_lyt'", NestedScrollView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.brief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'brief'", TextView.class);
    target.progressbarCenter = Utils.findRequiredViewAsType(source, R.id.progressbarCenter, "field 'progressbarCenter'", ProgressBar.class);
    // The description names the method this view feeds, for the exception thrown when R.id.backbtn
    // is not found.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    viewBackbtn = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so one rapid double tap calls backbtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPostsFragment target = this.target;
    // Unbinding twice is treated as a caller error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.recyclerView = null;
    target.nodatatoshow = null;
    target.add_post_lyt = null;
    target.img_user2 = null;
    target.nested_lyt = null;
    target.img_user = null;
    target.user_name = null;
    target.brief = null;
    target.progressbarCenter = null;

    // Detaching the listener drops the anonymous class that captures target, so the view no longer
    // reaches the fragment.
    viewBackbtn.setOnClickListener(null);
    viewBackbtn = null;
  }
}
