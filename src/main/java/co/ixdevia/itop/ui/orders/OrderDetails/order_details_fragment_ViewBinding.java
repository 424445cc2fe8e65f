/*
 * Wires the views of the order details layout into the fragment's fields and hooks seven of those
 * views to fragment methods. The constructor looks up each required view inside the source view,
 * casts it to the field's type and assigns it straight into the fragment. For clickable views it
 * also keeps the view itself so the listener can be taken off later. unbind reverses all of this:
 * it clears every fragment field and every listener, and it may run only once per binding object.
 */
package co.ixdevia.itop.ui.orders.OrderDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class order_details_fragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards is how a second unbind is detected.
   */
  private order_details_fragment target;

  /**
   * Each ...ListenerView field keeps the exact view a click listener was set on, so unbind can
   * remove that listener without looking the view up again.
   */
  private View userImgListenerView;
  private View userNameListenerView;
  private View showmenuListenerView;
  private View chatListenerView;
  private View callListenerView;
  private View addofferListenerView;
  private View removeorderListenerView;

  @UiThread
  public order_details_fragment_ViewBinding(final order_details_fragment fragment, View source) {
    this.target = fragment;

    // Reused for every view that needs both a field and a click listener, since the untyped view
    // is needed for both steps.
    View view;
    fragment.order_deleted = Utils.findRequiredViewAsType(source, R.id.order_deleted, "field 'order_deleted'", LinearLayout.class);
    fragment.applicants_count = Utils.findRequiredViewAsType(source, R.id.applicants_count, "field 'applicants_count'", TextView.class);
    fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    fragment.opentlocation = Utils.findRequiredViewAsType(source, R.id.opentlocation, "field 'opentlocation'", TextView.class);
    fragment.order_description = Utils.findRequiredViewAsType(source, R.id.order_description, "field 'order_description'", TextView.class);
    fragment.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    fragment.order_img = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'order_img'", ImageView.class);
    // The profile image and the user name both call NavigateToProfile, giving two tap targets for
    // one action.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'NavigateToProfile'");
    fragment.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", ImageView.class);
    userImgListenerView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before it re-enables
    // itself on the main thread, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.NavigateToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'user_name' and method 'NavigateToProfile'");
    fragment.user_name = Utils.castView(view, R.id.user_name, "field 'user_name'", TextView.class);
    userNameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.NavigateToProfile();
      }
    });
    fragment.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
    fragment.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // Field content_lyt is bound to the id content, so renaming either one must keep this pairing.
    fragment.content_lyt = Utils.findRequiredViewAsType(source, R.id.content, "field 'content_lyt'", LinearLayout.class);
    fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showmenu, "field 'showmenu' and method 'showmenu'");
    fragment.showmenu = Utils.castView(view, R.id.showmenu, "field 'showmenu'", ImageView.class);
    showmenuListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.showmenu();
      }
    });
    fragment.nodatatoshow = Utils.findRequiredViewAsType(source, R.id.nodatatoshow, "field 'nodatatoshow'", LinearLayout.class);
    fragment.contact_lyt = Utils.findRequiredViewAsType(source, R.id.contact_lyt, "field 'contact_lyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'chatOrderOwner'");
    fragment.chat = Utils.castView(view, R.id.chat, "field 'chat'", ImageView.class);
    chatListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.chatOrderOwner();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'callOrderOwner'");
    fragment.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
    callListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.callOrderOwner();
      }
    });
    fragment.actions_lyt = Utils.findRequiredViewAsType(source, R.id.actions_lyt, "field 'actions_lyt'", LinearLayout.class);
    // addoffer and removeorder are bound as Buttons, unlike the ImageView click targets above, so
    // a layout using another widget type here fails at the cast.
    view = Utils.findRequiredView(source, R.id.addoffer, "field 'addoffer' and method 'addoffer'");
    fragment.addoffer = Utils.castView(view, R.id.addoffer, "field 'addoffer'", Button.class);
    addofferListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.addoffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeorder, "field 'removeorder' and method 'removeorder'");
    fragment.removeorder = Utils.castView(view, R.id.removeorder, "field 'removeorder'", Button.class);
    removeorderListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.removeorder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method still
    // reaches the fragment while any later call sees null and throws.
    order_details_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment no longer holds views from a layout it has let go
    // of.
    target.order_deleted = null;
    target.applicants_count = null;
    target.recyclerview = null;
    target.opentlocation = null;
    target.order_description = null;
    target.order_name = null;
    target.order_img = null;
    target.user_img = null;
    target.user_name = null;
    target.trusted = null;
    target.order_time = null;
    target.progressBar = null;
    target.content_lyt = null;
    target.title = null;
    target.showmenu = null;
    target.nodatatoshow = null;
    target.contact_lyt = null;
    target.chat = null;
    target.call = null;
    target.actions_lyt = null;
    target.addoffer = null;
    target.removeorder = null;

    // Listeners are removed through the stored views, not through the fragment fields just
    // cleared. Each anonymous listener captures the fragment, so removing it stops the views from
    // holding on to the fragment.
    userImgListenerView.setOnClickListener(null);
    userImgListenerView = null;
    userNameListenerView.setOnClickListener(null);
    userNameListenerView = null;
    showmenuListenerView.setOnClickListener(null);
    showmenuListenerView = null;
    chatListenerView.setOnClickListener(null);
    chatListenerView = null;
    callListenerView.setOnClickListener(null);
    callListenerView = null;
    addofferListenerView.setOnClickListener(null);
    addofferListenerView = null;
    removeorderListenerView.setOnClickListener(null);
    removeorderListenerView = null;
  }
}
