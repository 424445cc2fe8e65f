/*
 * Binds the service list fragment's recycler field and routes taps on its back button to backbtn;
 * unbind clears both and throws if it is called a second time.
 */
package co.ixdevia.itop.ui.main.settings.EditeProfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class LinearService_ViewBinding implements Unbinder {
  private LinearService target;

  /**
   * Stored so unbind can remove the back button's listener, which holds a reference to the
   * fragment.
   */
  private View viewBackbtn;

  @UiThread
  public LinearService_ViewBinding(final LinearService target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    viewBackbtn = view;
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
    LinearService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above instead of clearing the
    // fields again.
    this.target = null;

    target.recycler = null;

    viewBackbtn.setOnClickListener(null);
    viewBackbtn = null;
  }
}
