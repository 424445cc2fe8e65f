/*
 * Wires add_order_fragment's progress bar, two text fields and add-order button to an inflated
 * view, and clears them again. The constructor looks up each view by id and fails if one is
 * missing, then routes debounced clicks to addOrder. unbind nulls the fields and the click
 * listener.
 */
package co.ixdevia.itop.ui.orders;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class add_order_fragment_ViewBinding implements Unbinder {
  private add_order_fragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View addOrderView;

  @UiThread
  public add_order_fragment_ViewBinding(final add_order_fragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.ordername = Utils.findRequiredViewAsType(source, R.id.ordername, "field 'ordername'", EditText.class);
    target.orderdescroption = Utils.findRequiredViewAsType(source, R.id.orderdescroption, "field 'orderdescroption'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addorder, "method 'addOrder'");
    addOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    add_order_fragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.ordername = null;
    target.orderdescroption = null;

    addOrderView.setOnClickListener(null);
    addOrderView = null;
  }
}
