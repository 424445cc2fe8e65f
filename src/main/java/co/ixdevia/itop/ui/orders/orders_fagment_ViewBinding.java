/*
 * Binds the title, refresh layout, empty-state view, list and progress bar of orders_fagment from
 * its layout, and sends back button taps to its backbtn method. Every id is required, so a missing
 * one or a view of the wrong type fails in the constructor. unbind may run only once; it nulls the
 * fields and removes the click listener, so the button no longer refers to the fragment.
 */
package co.ixdevia.itop.ui.orders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class orders_fagment_ViewBinding implements Unbinder {
  private orders_fagment target;

  private View backbtnView;

  @UiThread
  public orders_fagment_ViewBinding(final orders_fagment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'");
    target.SwipeRefreshLayout = Utils.castView(view, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'nodatatoshow'");
    // The empty-state view stays a plain View, so any view type works for that id.
    target.nodatatoshow = view;
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = Utils.castView(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = Utils.castView(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    backbtnView = view;
    // Debouncing ignores further taps until the next frame, so a burst of taps gives one backbtn
    // call.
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
    orders_fagment target = this.target;
    // Taking target first makes a second unbind throw rather than clear the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.SwipeRefreshLayout = null;
    target.nodatatoshow = null;
    target.recycler_view = null;
    target.progressbar = null;

    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
