/*
 * Wires ChatsFragment's four @BindView fields to views found by id under the given root view. The
 * constructor fills them, and unbind nulls them again and detaches the target. A missing view or
 * one of the wrong type makes the constructor throw, and the error message uses the field
 * description passed here.
 */
package co.ixdevia.itop.ui.chat;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ChatsFragment_ViewBinding implements Unbinder {
  private ChatsFragment target;

  @UiThread
  public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    this.target = target;

    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.messages_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.info_txt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'info_txt'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.SwipeRefreshLayout = null;
    target.recyclerView = null;
    target.info_txt = null;
    target.progress_bar = null;
  }
}
