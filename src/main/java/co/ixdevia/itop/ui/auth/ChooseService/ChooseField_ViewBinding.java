/*
 * Connects ChooseField's progress bar, list and back-button handler to views found in the
 * activity's window, and undoes that wiring on unbind.
 */
package co.ixdevia.itop.ui.auth.ChooseService;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ChooseField_ViewBinding implements Unbinder {
  private ChooseField target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f090191;

  @UiThread
  public ChooseField_ViewBinding(ChooseField target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseField_ViewBinding(final ChooseField target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or holds the wrong view type, so the layout
    // must contain progressbar, recyclerView and goback.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    view7f090191 = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap runs goback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.recyclerView = null;

    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
