/*
 * Connects the six views of one customer-order row to its ViewHolder fields, and clears them
 * later. The constructor finds each view by id under the row's root and casts it to the field's
 * type. unbind clears the held target first and then each field, so a repeated call fails instead
 * of running twice.
 */
package co.ixdevia.itop.ui.orders.OrderDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomersOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomersOrdersAdapter.ViewHolder target;

  @UiThread
  public CustomersOrdersAdapter$ViewHolder_ViewBinding(CustomersOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", TextView.class);
    // The image is looked up as a CircleImageView, so the layout's order_img must be one or a
    // subclass of it.
    target.order_img = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'order_img'", CircleImageView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.service_type = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'service_type'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomersOrdersAdapter.ViewHolder target = this.target;
    // Once the first unbind has cleared target, any further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_title = null;
    target.order_img = null;
    target.order_time = null;
    target.service_type = null;
    target.distance = null;
    target.trusted = null;
  }
}
