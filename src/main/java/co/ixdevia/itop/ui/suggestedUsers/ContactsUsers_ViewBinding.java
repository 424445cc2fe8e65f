/*
 * Binds the contacts fragment's progress bar, no-data view and list into its public fields after
 * its layout is inflated, and clears them again in unbind; each lookup fails if the layout lacks
 * that id.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ContactsUsers_ViewBinding implements Unbinder {
  private ContactsUsers target;

  @UiThread
  public ContactsUsers_ViewBinding(ContactsUsers target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // noData is looked up as a plain View, so no cast is needed.
    target.noData = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'noData'");
    target.contactsRecycler = Utils.findRequiredViewAsType(source, R.id.contact_recycler, "field 'contactsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsUsers target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.noData = null;
    target.contactsRecycler = null;
  }
}
