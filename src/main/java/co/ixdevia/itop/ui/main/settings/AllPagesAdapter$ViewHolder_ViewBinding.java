/*
 * Binds and releases the view of an AllPagesAdapter.ViewHolder: the constructor finds R.id.text in
 * the row view and stores it in the holder's text field, and unbind clears that field and the
 * stored holder.
 */
package co.ixdevia.itop.ui.main.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class AllPagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllPagesAdapter.ViewHolder target;

  @UiThread
  public AllPagesAdapter$ViewHolder_ViewBinding(AllPagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPagesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
