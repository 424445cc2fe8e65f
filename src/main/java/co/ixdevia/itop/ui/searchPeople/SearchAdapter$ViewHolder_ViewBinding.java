/*
 * Binds each view field of a search result row holder to the matching view in the row's layout,
 * and later releases those references. The constructor looks up every id in the source view and
 * casts it to the field's type. Unbind nulls the fields and may run only once per binding.
 */
package co.ixdevia.itop.ui.searchPeople;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the given type, so a layout change breaks binding when the row is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.suggested_user_item_lyt = Utils.findRequiredViewAsType(source, R.id.suggested_user_item_lyt, "field 'suggested_user_item_lyt'", LinearLayout.class);
    target.suggested_user_item_img = Utils.findRequiredViewAsType(source, R.id.suggested_user_item_img, "field 'suggested_user_item_img'", ImageView.class);
    target.suggested_user_item_name = Utils.findRequiredViewAsType(source, R.id.suggested_user_item_name, "field 'suggested_user_item_name'", TextView.class);
    target.suggested_user_item_distence = Utils.findRequiredViewAsType(source, R.id.suggested_user_item_distence, "field 'suggested_user_item_distence'", TextView.class);
    target.suggested_user_item_follow_btn = Utils.findRequiredViewAsType(source, R.id.suggested_user_item_follow_btn, "field 'suggested_user_item_follow_btn'", Button.class);
    target.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a second unbind call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.suggested_user_item_lyt = null;
    target.suggested_user_item_img = null;
    target.suggested_user_item_name = null;
    target.suggested_user_item_distence = null;
    target.suggested_user_item_follow_btn = null;
    target.trusted = null;
  }
}
