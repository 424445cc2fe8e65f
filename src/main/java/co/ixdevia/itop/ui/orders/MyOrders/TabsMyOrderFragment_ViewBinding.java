/*
 * Wires the title field of TabsMyOrderFragment and its back button click to the fragment's layout.
 * Clicks go through a debouncing listener, so rapid repeated taps call backbtn once; unbind clears
 * the field and detaches the listener.
 */
package co.ixdevia.itop.ui.orders.MyOrders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class TabsMyOrderFragment_ViewBinding implements Unbinder {
  private TabsMyOrderFragment target;

  private View backbtnView;

  @UiThread
  public TabsMyOrderFragment_ViewBinding(final TabsMyOrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    backbtnView = view;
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
    TabsMyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listener drops the button's reference to the fragment.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
