/*
 * Connects ChatActivity's annotated fields and click handlers to views found by id. The
 * single-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each required view, casts it into the matching field, and gives clickable
 * views a DebouncingOnClickListener that calls one target method. Each clickable view is also kept
 * in a private field, so unbind can both null the target's fields and remove those listeners.
 * Construction must happen after the activity's content view is set, since every lookup is
 * required.
 */
package co.ixdevia.itop.ui.chat.messages;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; its being null is what marks the binding as already released.
   */
  private ChatActivity target;

  /**
   * These View fields exist only so unbind can reach each view that got a click listener,
   * including views like gobackbtn that have no field on the target.
   */
  private View gotoOrderDetailsView;

  private View sendBtnView;

  private View voiceBtnView;

  private View cancelLytView;

  private View openMenuView;

  private View cancelVoiceView;

  private View goBackView;

  private View shareImgView;

  private View captureFromGalleryView;

  private View shareLocationView;

  private View captureFromCameraView;

  private View closeZoomImgView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view is the top of the activity's window, so every id in its content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.gotoorderdetails, "field 'gotoorderdetails' and method 'gotoOrderDetails'");
    // castView checks the found view against Button and throws with the field description if the
    // type differs.
    target.gotoorderdetails = Utils.castView(view, R.id.gotoorderdetails, "field 'gotoorderdetails'", Button.class);
    gotoOrderDetailsView = view;
    // The debouncing listener ignores a rapid repeat click before it reaches gotoOrderDetails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrderDetails();
      }
    });
    // For views with no click handler, lookup and cast happen in one findRequiredViewAsType call.
    target.image_blurred = Utils.findRequiredViewAsType(source, R.id.image_blurred, "field 'image_blurred'", ImageView.class);
    target.upload_img_lyt = Utils.findRequiredViewAsType(source, R.id.upload_img_lyt, "field 'upload_img_lyt'", LinearLayout.class);
    target.profile_img = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profile_img'", CircleImageView.class);
    target.typing_linear_lyt = Utils.findRequiredViewAsType(source, R.id.typing_lyt, "field 'typing_linear_lyt'", LinearLayout.class);
    target.typing_txt = Utils.findRequiredViewAsType(source, R.id.typing_txt, "field 'typing_txt'", TextView.class);
    target.typingloader = Utils.findRequiredViewAsType(source, R.id.typingloader, "field 'typingloader'", LazyLoader.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.showImagezoom = Utils.findRequiredViewAsType(source, R.id.showImagezoom, "field 'showImagezoom'", ImageView.class);
    target.zoom_img_lyt = Utils.findRequiredViewAsType(source, R.id.zoom_img_lyt, "field 'zoom_img_lyt'", LinearLayout.class);
    // send_btn is both a field and a method name on the target; the field gets the button and the
    // click calls the method.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", ImageButton.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_btn();
      }
    });
    // The voice button's click calls startRecord, and cancel_voice_btn later calls stopRecord.
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voice_btn' and method 'startRecord'");
    target.voice_btn = Utils.castView(view, R.id.voice_btn, "field 'voice_btn'", ImageButton.class);
    voiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecord();
      }
    });
    target.message_edt = Utils.findRequiredViewAsType(source, R.id.message_edt, "field 'message_edt'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.share_lyt = Utils.findRequiredViewAsType(source, R.id.share_lyt, "field 'share_lyt'", LinearLayout.class);
    // Tapping cancel_lyt runs the activity's back handling, the same path as the system back key.
    view = Utils.findRequiredView(source, R.id.cancel_lyt, "field 'cancel_lyt' and method 'onBackPressed'");
    target.cancel_lyt = Utils.castView(view, R.id.cancel_lyt, "field 'cancel_lyt'", LinearLayout.class);
    cancelLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.user_name_txt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'user_name_txt'", TextView.class);
    // The openmenu id is bound to the field popupMenu, so the field name and the id differ.
    view = Utils.findRequiredView(source, R.id.openmenu, "field 'popupMenu' and method 'openMenu'");
    target.popupMenu = Utils.castView(view, R.id.openmenu, "field 'popupMenu'", ImageView.class);
    openMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });
    target.typingView = Utils.findRequiredViewAsType(source, R.id.typing_view, "field 'typingView'", LinearLayout.class);
    // The cancel_voice_btn id fills the cancelVoice field, and its click ends recording through
    // stopRecord.
    view = Utils.findRequiredView(source, R.id.cancel_voice_btn, "field 'cancelVoice' and method 'stopRecord'");
    target.cancelVoice = Utils.castView(view, R.id.cancel_voice_btn, "field 'cancelVoice'", TextView.class);
    cancelVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRecord();
      }
    });
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.cmTimer, "field 'chronometer'", Chronometer.class);
    // gobackbtn is required only for its click handler; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goback'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    // share_img, capturefromgallery_txt, sharelocation, capturefromcamera_txt and close_zoom_img
    // follow the same method-only pattern.
    view = Utils.findRequiredView(source, R.id.share_img, "method 'openShareDialog'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShareDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.capturefromgallery_txt, "method 'capturefromgallery'");
    captureFromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capturefromgallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharelocation, "method 'sharelocation'");
    shareLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharelocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.capturefromcamera_txt, "method 'capturefromcamera_txt'");
    captureFromCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capturefromcamera_txt();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_zoom_img, "method 'close_zoom_img'");
    closeZoomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_zoom_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Throws on a second unbind, so this method may only be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each target field releases the activity's references to its views.
    target.gotoorderdetails = null;
    target.image_blurred = null;
    target.upload_img_lyt = null;
    target.profile_img = null;
    target.typing_linear_lyt = null;
    target.typing_txt = null;
    target.typingloader = null;
    target.SwipeRefreshLayout = null;
    target.showImagezoom = null;
    target.zoom_img_lyt = null;
    target.send_btn = null;
    target.voice_btn = null;
    target.message_edt = null;
    target.recyclerview = null;
    target.share_lyt = null;
    target.cancel_lyt = null;
    target.user_name_txt = null;
    target.popupMenu = null;
    target.typingView = null;
    target.cancelVoice = null;
    target.voiceLayout = null;
    target.chronometer = null;

    // Each stored view drops its listener, since that listener holds the target activity, and then
    // the stored reference itself is cleared.
    gotoOrderDetailsView.setOnClickListener(null);
    gotoOrderDetailsView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
    cancelLytView.setOnClickListener(null);
    cancelLytView = null;
    openMenuView.setOnClickListener(null);
    openMenuView = null;
    cancelVoiceView.setOnClickListener(null);
    cancelVoiceView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    captureFromGalleryView.setOnClickListener(null);
    captureFromGalleryView = null;
    shareLocationView.setOnClickListener(null);
    shareLocationView = null;
    captureFromCameraView.setOnClickListener(null);
    captureFromCameraView = null;
    closeZoomImgView.setOnClickListener(null);
    closeZoomImgView = null;
  }
}
