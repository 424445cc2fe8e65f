/*
 * Fills a RecyclerViewAdapter row holder's image, title and direction-arrow fields from its item
 * view, and clears them again on unbind.
 */
package co.ixdevia.itop.ui.auth.ChooseService;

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

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or holds a view of another type.
    target.home_item_img = Utils.findRequiredViewAsType(source, R.id.home_item_img, "field 'home_item_img'", ImageView.class);
    target.home_item_title = Utils.findRequiredViewAsType(source, R.id.home_item_title, "field 'home_item_title'", TextView.class);
    target.home_item_direction = Utils.findRequiredViewAsType(source, R.id.home_item_direction, "field 'home_item_direction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_item_img = null;
    target.home_item_title = null;
    target.home_item_direction = null;
  }
}
