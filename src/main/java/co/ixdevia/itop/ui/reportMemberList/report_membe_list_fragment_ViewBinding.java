/*
 * Assigns the five view fields of report_membe_list_fragment by looking each one up by id in the
 * fragment's root view, and sends clicks on the backbtn view to backbtn(). unbind nulls those
 * fields and detaches the click listener. It may run only once, since a second call finds target
 * null and throws.
 */
package co.ixdevia.itop.ui.reportMemberList;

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

public class report_membe_list_fragment_ViewBinding implements Unbinder {
  private report_membe_list_fragment target;

  /**
   * Held only so that unbind can remove the click listener from the back button.
   */
  private View view7f090071;

  @UiThread
  public report_membe_list_fragment_ViewBinding(final report_membe_list_fragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View, so its type is not checked.
    target.nodatatoshow = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'nodatatoshow'");
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    view7f090071 = view;
    // The debouncing listener drops a repeat click that arrives too soon after the previous one,
    // so a quick double tap calls backbtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    report_membe_list_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodatatoshow = null;
    target.SwipeRefreshLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.progressbar = null;

    // Removing the listener stops the button from keeping a reference to the fragment through its
    // click handler.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
