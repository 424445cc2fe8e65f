/*
 * Connects the fragment's four view fields to views found by id in the given root, and clears them
 * again on unbind.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class suggestedusers_fragment_ViewBinding implements Unbinder {
  private suggestedusers_fragment target;

  @UiThread
  public suggestedusers_fragment_ViewBinding(suggestedusers_fragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here at bind time
    // rather than later.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodatatoshow = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'nodatatoshow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    suggestedusers_fragment target = this.target;
    // A second unbind is refused with an exception, since the first one already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment's views be released while the fragment itself
    // stays alive.
    target.progressbar = null;
    target.recyclerView = null;
    target.SwipeRefreshLayout = null;
    target.nodatatoshow = null;
  }
}
