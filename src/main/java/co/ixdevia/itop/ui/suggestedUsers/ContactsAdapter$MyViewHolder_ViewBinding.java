/*
 * Wires one suggested-user row for ButterKnife. The constructor looks up the image, name, distance
 * and follow views in the row, stores them in the holder's public fields and attaches click
 * listeners, and unbind reverses this. Image and name clicks both call navigateProfile, and the
 * button calls the holder method of the same name. The three clicked views are kept in fields so
 * that unbind can detach their listeners.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ContactsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.MyViewHolder target;

  private View imgClickView;

  private View nameClickView;

  private View followClickView;

  @UiThread
  public ContactsAdapter$MyViewHolder_ViewBinding(final ContactsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout has no view with this id, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.suggested_user_item_img, "field 'suggested_user_item_img' and method 'navigateProfile'");
    target.suggested_user_item_img = Utils.castView(view, R.id.suggested_user_item_img, "field 'suggested_user_item_img'", ImageView.class);
    imgClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has run
    // on the main thread, so a quick double tap opens the profile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggested_user_item_name, "field 'suggested_user_item_name' and method 'navigateProfile'");
    target.suggested_user_item_name = Utils.castView(view, R.id.suggested_user_item_name, "field 'suggested_user_item_name'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateProfile();
      }
    });
    // The distance text gets no listener, so no view needs to be saved for unbind.
    target.suggested_user_item_distence = Utils.findRequiredViewAsType(source, R.id.suggested_user_item_distence, "field 'suggested_user_item_distence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suggested_user_item_follow_btn, "field 'suggested_user_item_follow_btn' and method 'suggested_user_item_follow_btn'");
    target.suggested_user_item_follow_btn = Utils.castView(view, R.id.suggested_user_item_follow_btn, "field 'suggested_user_item_follow_btn'", Button.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggested_user_item_follow_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggested_user_item_img = null;
    target.suggested_user_item_name = null;
    target.suggested_user_item_distence = null;
    target.suggested_user_item_follow_btn = null;

    // Listeners are removed as well as the references, because each anonymous listener holds the
    // target holder.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
  }
}
