/*
 * Connects one suggestion row's views to the public fields of a RecyclerViewAdapter.ViewHolder and
 * routes its clicks back into that holder. Each view is found by id inside the given row view. The
 * avatar image and the name both call navigateProfile, and the follow button calls
 * suggested_user_item_follow_btn, each through a debouncing listener. The constructor does all the
 * wiring; unbind undoes it. Calling unbind a second time throws IllegalStateException because the
 * target has already been cleared.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the listener from this same view.
   */
  private View imageClickView;

  private View nameClickView;

  private View followClickView;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(final RecyclerViewAdapter.ViewHolder holder, View source) {
    target = holder;

    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.suggested_user_item_lyt = Utils.findRequiredViewAsType(source, R.id.suggested_user_item_lyt, "field 'suggested_user_item_lyt'", LinearLayout.class);
    View view;
    // The same view is used twice, once cast into the holder field and once given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.suggested_user_item_img, "field 'suggested_user_item_img' and method 'navigateProfile'");
    holder.suggested_user_item_img = Utils.castView(view, R.id.suggested_user_item_img, "field 'suggested_user_item_img'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.navigateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggested_user_item_name, "field 'suggested_user_item_name' and method 'navigateProfile'");
    holder.suggested_user_item_name = Utils.castView(view, R.id.suggested_user_item_name, "field 'suggested_user_item_name'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.navigateProfile();
      }
    });
    // The distance text is bound as a field only and gets no click handler.
    holder.suggested_user_item_distence = Utils.findRequiredViewAsType(source, R.id.suggested_user_item_distence, "field 'suggested_user_item_distence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suggested_user_item_follow_btn, "field 'suggested_user_item_follow_btn' and method 'suggested_user_item_follow_btn'");
    holder.suggested_user_item_follow_btn = Utils.castView(view, R.id.suggested_user_item_follow_btn, "field 'suggested_user_item_follow_btn'", Button.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.suggested_user_item_follow_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so that clearing the field marks the binding as spent.
    RecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.suggested_user_item_lyt = null;
    target.suggested_user_item_img = null;
    target.suggested_user_item_name = null;
    target.suggested_user_item_distence = null;
    target.suggested_user_item_follow_btn = null;

    // The listeners are detached so the row views no longer call into the holder after unbind.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
  }
}
