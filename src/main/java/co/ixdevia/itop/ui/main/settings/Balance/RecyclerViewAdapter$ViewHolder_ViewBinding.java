/*
 * Binds the place_name_txt field of one list row to the TextView in that row's view, and clears it
 * on unbind. A second unbind throws IllegalStateException.
 */
package co.ixdevia.itop.ui.main.settings.Balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain place_name_txt as a TextView, or this lookup throws.
    target.place_name_txt = Utils.findRequiredViewAsType(source, R.id.place_name_txt, "field 'place_name_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.place_name_txt = null;
  }
}
