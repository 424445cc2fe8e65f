/*
 * Connects a settings_fragment to its layout. The constructor looks up twelve views by id and
 * stores them in the fragment's fields. It then attaches click listeners to fifteen views, and
 * each listener calls one no-argument method on the fragment. The fifteen clicked views are also
 * kept in private fields, so unbind can detach their listeners later. The constructor runs on the
 * UI thread once the layout exists, and unbind runs once when the views go away; after that the
 * fragment's view fields are null.
 */
package co.ixdevia.itop.ui.main.settings;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

/**
 * Binds the views of a settings_fragment to its fields and wires its click methods; unbind() clears them.
 */
public class settings_fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private settings_fragment target;

  /**
   * Each of these holds one view that has a click listener; it is kept only so unbind can remove
   * that listener and drop the reference.
   */
  private View viewCancel_lyt;
  private View viewChooseifromlocal;
  private View viewClose_btn;
  private View viewClose_zoom_img;
  private View viewEditprofile_lyt;
  private View viewContacttus;
  private View viewMembers_orders_lyt;
  private View viewMy_notifications;
  private View viewMy_orders_lyt;
  private View viewOpen_myprofile;
  private View viewPromoted_posts_lyt;
  private View viewSendtosocial;
  private View viewShowChangeLanguageDialog;
  private View viewDelete_account_lyt;
  private View viewLogout_lyt;

  @UiThread
  public settings_fragment_ViewBinding(final settings_fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the layout has no view with
    // that id or the view is of another type, so a renamed id breaks the screen at bind time
    // rather than on first use.
    target.change_profile_lyt = Utils.findRequiredViewAsType(source, R.id.change_profile_lyt, "field 'change_profile_lyt'", LinearLayout.class);
    target.showImagezoom = Utils.findRequiredViewAsType(source, R.id.showImagezoom, "field 'showImagezoom'", PhotoView.class);
    target.zoom_img_lyt = Utils.findRequiredViewAsType(source, R.id.zoom_img_lyt, "field 'zoom_img_lyt'", LinearLayout.class);
    target.editeimage_layout = Utils.findRequiredViewAsType(source, R.id.editeimage_layout, "field 'editeimage_layout'", RelativeLayout.class);
    target.selected_img = Utils.findRequiredViewAsType(source, R.id.selected_img, "field 'selected_img'", ImageView.class);
    target.recyclerview_allpages = Utils.findRequiredViewAsType(source, R.id.recyclerview_allpages, "field 'recyclerview_allpages'", RecyclerView.class);
    // The field name and the id differ here: scrollView is bound to R.id.scroll_layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", ScrollView.class);
    target.show_my_phone_number_switchbtn = Utils.findRequiredViewAsType(source, R.id.show_my_phone_number_switchbtn, "field 'show_my_phone_number_switchbtn'", SwitchMaterial.class);
    target.receive_messages_switchbtn = Utils.findRequiredViewAsType(source, R.id.receive_messages_switchbtn, "field 'receive_messages_switchbtn'", SwitchMaterial.class);
    target.show_my_location_switchbtn = Utils.findRequiredViewAsType(source, R.id.show_my_location_switchbtn, "field 'show_my_location_switchbtn'", SwitchMaterial.class);
    // members_orders_lyt is bound as a field here and also gets a click listener below; unbind
    // releases both.
    target.members_orders_lyt = Utils.findRequiredViewAsType(source, R.id.members_orders_lyt, "field 'members_orders_lyt'", LinearLayout.class);
    target.share_app_lyt = Utils.findRequiredViewAsType(source, R.id.share_app_lyt, "field 'share_app_lyt'", LinearLayout.class);
    // One local view variable is reused for each clicked view, so it is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.cancel_lyt, "method 'cancel_lyt'");
    viewCancel_lyt = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls cancel_lyt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel_lyt();
      }
    });
    // The id and the method differ: a tap on chooseifromlocal calls chooseImage.
    view = Utils.findRequiredView(source, R.id.chooseifromlocal, "method 'chooseImage'");
    viewChooseifromlocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close_btn'");
    viewClose_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_zoom_img, "method 'close_zoom_img'");
    viewClose_zoom_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_zoom_img();
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_lyt, "method 'editprofile_lyt'");
    viewEditprofile_lyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editprofile_lyt();
      }
    });
    // A tap on contacttus calls goToContactUs, and the listener field is named after the id, not
    // the method.
    view = Utils.findRequiredView(source, R.id.contacttus, "method 'goToContactUs'");
    viewContacttus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.members_orders_lyt, "method 'members_orders_lyt'");
    viewMembers_orders_lyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.members_orders_lyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_notifications, "method 'my_notifications'");
    viewMy_notifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_notifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_orders_lyt, "method 'my_orders_lyt'");
    viewMy_orders_lyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_orders_lyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_myprofile, "method 'open_myprofile'");
    viewOpen_myprofile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open_myprofile();
      }
    });
    view = Utils.findRequiredView(source, R.id.promoted_posts_lyt, "method 'promoted_posts_lyt'");
    viewPromoted_posts_lyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promoted_posts_lyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendtosocial, "method 'sendtosocial'");
    viewSendtosocial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendtosocial();
      }
    });
    view = Utils.findRequiredView(source, R.id.showChangeLanguageDialog, "method 'showChangeLanguageDialog'");
    viewShowChangeLanguageDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChangeLanguageDialog();
      }
    });
    // delete_account_lyt calls showDeleteAccountAlert and logout_lyt below calls showLogOutAlert;
    // each field is again named after its id.
    view = Utils.findRequiredView(source, R.id.delete_account_lyt, "method 'showDeleteAccountAlert'");
    viewDelete_account_lyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeleteAccountAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_lyt, "method 'showLogOutAlert'");
    viewLogout_lyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogOutAlert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call finds null
    // and throws instead of touching released views.
    settings_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views so they are not held after the layout is gone.
    target.change_profile_lyt = null;
    target.showImagezoom = null;
    target.zoom_img_lyt = null;
    target.editeimage_layout = null;
    target.selected_img = null;
    target.recyclerview_allpages = null;
    target.scrollView = null;
    target.show_my_phone_number_switchbtn = null;
    target.receive_messages_switchbtn = null;
    target.show_my_location_switchbtn = null;
    target.members_orders_lyt = null;
    target.share_app_lyt = null;

    // Each listener is detached before its field is cleared; the anonymous listeners capture
    // target, so leaving them on the views would keep the fragment reachable from its old views.
    viewCancel_lyt.setOnClickListener(null);
    viewCancel_lyt = null;
    viewChooseifromlocal.setOnClickListener(null);
    viewChooseifromlocal = null;
    viewClose_btn.setOnClickListener(null);
    viewClose_btn = null;
    viewClose_zoom_img.setOnClickListener(null);
    viewClose_zoom_img = null;
    viewEditprofile_lyt.setOnClickListener(null);
    viewEditprofile_lyt = null;
    viewContacttus.setOnClickListener(null);
    viewContacttus = null;
    viewMembers_orders_lyt.setOnClickListener(null);
    viewMembers_orders_lyt = null;
    viewMy_notifications.setOnClickListener(null);
    viewMy_notifications = null;
    viewMy_orders_lyt.setOnClickListener(null);
    viewMy_orders_lyt = null;
    viewOpen_myprofile.setOnClickListener(null);
    viewOpen_myprofile = null;
    viewPromoted_posts_lyt.setOnClickListener(null);
    viewPromoted_posts_lyt = null;
    viewSendtosocial.setOnClickListener(null);
    viewSendtosocial = null;
    viewShowChangeLanguageDialog.setOnClickListener(null);
    viewShowChangeLanguageDialog = null;
    viewDelete_account_lyt.setOnClickListener(null);
    viewDelete_account_lyt = null;
    viewLogout_lyt.setOnClickListener(null);
    viewLogout_lyt = null;
  }
}
