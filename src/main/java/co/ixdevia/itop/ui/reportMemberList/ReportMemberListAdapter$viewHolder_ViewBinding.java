/*
 * Fills the four view fields of a ReportMemberListAdapter.viewHolder by looking each one up by id
 * inside the row view, and clears them again in unbind. The constructor does every lookup at once.
 * unbind may run only once, since it nulls the stored target and a second call throws.
 */
package co.ixdevia.itop.ui.reportMemberList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ReportMemberListAdapter$viewHolder_ViewBinding implements Unbinder {
  private ReportMemberListAdapter.viewHolder target;

  @UiThread
  public ReportMemberListAdapter$viewHolder_ViewBinding(ReportMemberListAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row layout or the view is
    // not of the expected type.
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.date_text = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_text'", TextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMemberListAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_txt = null;
    target.date_text = null;
    target.user_img = null;
    target.trusted = null;
  }
}
