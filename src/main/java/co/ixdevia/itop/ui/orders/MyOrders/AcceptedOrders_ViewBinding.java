/*
 * Connects the annotated view fields of AcceptedOrders to the views in its inflated layout and
 * clears them again on unbind. The constructor looks up each id in the source view and casts it to
 * the field's type.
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

public class AcceptedOrders_ViewBinding implements Unbinder {
  private AcceptedOrders target;

  @UiThread
  public AcceptedOrders_ViewBinding(AcceptedOrders target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = Utils.castView(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.home_recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'");
    target.SwipeRefreshLayout = Utils.castView(view, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'nodatatoshow'");
    target.nodatatoshow = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first unbind succeeds. Afterwards target is null, and any further call throws
    // IllegalStateException.
    AcceptedOrders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.recyclerView = null;
    target.SwipeRefreshLayout = null;
    target.nodatatoshow = null;
  }
}
