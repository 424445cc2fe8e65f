/*
 * Attaches the fragment's four bound views and detaches them again. The constructor looks up each
 * view by id in the inflated layout and stores it in the matching public field of the target.
 * unbind nulls those fields and the stored target.
 */
package co.ixdevia.itop.ui.orders.MyOrders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class myorders_fragment_ViewBinding implements Unbinder {
  private myorders_fragment target;

  @UiThread
  public myorders_fragment_ViewBinding(myorders_fragment target, View source) {
    this.target = target;

    // The lookups throw when the id is missing from source, or when the view has the wrong type.
    // The quoted field name goes into that error message.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodatatoshow = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'nodatatoshow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    myorders_fragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.recyclerView = null;
    target.SwipeRefreshLayout = null;
    target.nodatatoshow = null;
  }
}
