/*
 * The constructor looks up every view the fragment needs by id, stores it in the fragment's
 * fields, and hangs a debouncing click listener on nine views that calls the matching fragment
 * method. It keeps its own reference to each clicked view so that unbind can later detach those
 * listeners. unbind runs once, after which the fragment's view fields are null and the clicked
 * views no longer point back to it.
 */
package co.ixdevia.itop.ui.main.profile;

import android.view.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

/**
 * Binds the views of a ProfileFragment to its fields and wires its click methods; unbind() clears them.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ProfileFragment target;

  /**
   * Views that got click listeners, kept so unbind can remove each listener; several are also
   * stored in the fragment's fields.
   */
  private View viewReport_user;
  private View viewBackbtn;
  private View viewBlock;
  private View viewCall_phone;
  private View viewChat;
  private View viewMy_header_communication_txt;
  private View viewFollow_unfollow;
  private View viewFolloweing_lyt;
  private View viewFollowers_lyt;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clicked view in turn; each one is copied into its own field right after the
    // lookup.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressbarCenter = Utils.findRequiredViewAsType(source, R.id.progressbarCenter, "field 'progressbarCenter'", ProgressBar.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.img_user2 = Utils.findRequiredViewAsType(source, R.id.img_user2, "field 'img_user2'", ImageView.class);
    target.brief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'brief'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
    // These few use findRequiredView, so the field gets a plain View with no type check.
    target.no_data_to_show = Utils.findRequiredView(source, R.id.no_data_to_show, "field 'no_data_to_show'");
    // The field my_header_edite_txt is bound to the id my_header_communication_txt; the same view
    // later gets the editProfile click.
    target.my_header_edite_txt = Utils.findRequiredViewAsType(source, R.id.my_header_communication_txt, "field 'my_header_edite_txt'", TextView.class);
    target.other_header_communication_lyt = Utils.findRequiredView(source, R.id.other_header_communication_lyt, "field 'other_header_communication_lyt'");
    target.follow_unfollow = Utils.findRequiredViewAsType(source, R.id.follow_unfollow, "field 'follow_unfollow'", TextView.class);
    target.block = Utils.findRequiredViewAsType(source, R.id.block, "field 'block'", TextView.class);
    target.chat = Utils.findRequiredView(source, R.id.chat, "field 'chat'");
    target.call_phone = Utils.findRequiredView(source, R.id.call_phone, "field 'call_phone'");
    target.add_post_lyt = Utils.findRequiredView(source, R.id.add_post_lyt, "field 'add_post_lyt'");
    target.following_st_txt = Utils.findRequiredViewAsType(source, R.id.following_st_txt, "field 'following_st_txt'", TextView.class);
    target.followers_st_txt = Utils.findRequiredViewAsType(source, R.id.followers_st_txt, "field 'followers_st_txt'", TextView.class);
    target.posts_st_txt = Utils.findRequiredViewAsType(source, R.id.posts_st_txt, "field 'posts_st_txt'", TextView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.blocked_me_info = Utils.findRequiredView(source, R.id.blocked_me_info, "field 'blocked_me_info'");
    // report_user is bound both as the reportUser field and, below, as the view that calls
    // reportUser().
    target.reportUser = Utils.findRequiredViewAsType(source, R.id.report_user, "field 'reportUser'", TextView.class);
    target.upperProfileBoxLyt = Utils.findRequiredViewAsType(source, R.id.upper_profile_box_lyt, "field 'upperProfileBoxLyt'", RelativeLayout.class);
    // The list is bound to the id profile_recyclerView, not recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.profile_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.report_user, "method 'reportUser'");
    viewReport_user = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier one is still being
    // handled, so quick double taps call reportUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportUser();
      }
    });
    // The back button has no field in the fragment; only its click is wired.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    viewBackbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.block, "method 'block'");
    viewBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.block();
      }
    });
    // The call_phone view calls the fragment's call(), not a method named after the id.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'call'");
    viewCall_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'chat'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_header_communication_txt, "method 'editProfile'");
    viewMy_header_communication_txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_unfollow, "method 'follow_unfollow'");
    viewFollow_unfollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow_unfollow();
      }
    });
    // Both the id and the fragment method are named followeing_lyt; renaming either side means
    // changing this lookup too.
    view = Utils.findRequiredView(source, R.id.followeing_lyt, "method 'followeing_lyt'");
    viewFolloweing_lyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followeing_lyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.followers_lyt, "method 'followers_lyt'");
    viewFollowers_lyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followers_lyt();
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the view hierarchy be collected while the fragment
    // object itself lives on.
    target.progressbar = null;
    target.progressbarCenter = null;
    target.img_user = null;
    target.img_user2 = null;
    target.brief = null;
    target.user_name = null;
    target.title = null;
    target.trusted = null;
    target.no_data_to_show = null;
    target.my_header_edite_txt = null;
    target.other_header_communication_lyt = null;
    target.follow_unfollow = null;
    target.block = null;
    target.chat = null;
    target.call_phone = null;
    target.add_post_lyt = null;
    target.following_st_txt = null;
    target.followers_st_txt = null;
    target.posts_st_txt = null;
    target.SwipeRefreshLayout = null;
    target.blocked_me_info = null;
    target.reportUser = null;
    target.upperProfileBoxLyt = null;
    target.recyclerView = null;

    // Each listener is an anonymous class holding target, so it is removed before the view
    // reference is dropped.
    viewReport_user.setOnClickListener(null);
    viewReport_user = null;
    viewBackbtn.setOnClickListener(null);
    viewBackbtn = null;
    viewBlock.setOnClickListener(null);
    viewBlock = null;
    viewCall_phone.setOnClickListener(null);
    viewCall_phone = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewMy_header_communication_txt.setOnClickListener(null);
    viewMy_header_communication_txt = null;
    viewFollow_unfollow.setOnClickListener(null);
    viewFollow_unfollow = null;
    viewFolloweing_lyt.setOnClickListener(null);
    viewFolloweing_lyt = null;
    viewFollowers_lyt.setOnClickListener(null);
    viewFollowers_lyt = null;
  }
}
