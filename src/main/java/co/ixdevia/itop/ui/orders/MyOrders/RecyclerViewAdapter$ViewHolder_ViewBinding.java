/*
 * Fills a row holder's title, image, time and applicants fields from the row view and nulls them
 * again on unbind. The row layout must contain all four ids with matching view types, or
 * construction fails.
 */
package co.ixdevia.itop.ui.orders.MyOrders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder target;

  /**
   * Lookups run in declaration order, so a missing id stops construction at that field and leaves
   * the later fields unset.
   */
  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_title, "field 'order_title'");
    target.order_title = Utils.castView(view, R.id.order_title, "field 'order_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_img, "field 'order_img'");
    target.order_img = Utils.castView(view, R.id.order_img, "field 'order_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_time, "field 'order_time'");
    target.order_time = Utils.castView(view, R.id.order_time, "field 'order_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applicants_txt, "field 'applicants_txt'");
    target.applicants_txt = Utils.castView(view, R.id.applicants_txt, "field 'applicants_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw instead of clearing the
    // holder twice.
    RecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_title = null;
    target.order_img = null;
    target.order_time = null;
    target.applicants_txt = null;
  }
}
