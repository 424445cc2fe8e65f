/*
 * Looks up the views of AddPostActivity's layout by id, stores them in the activity's fields, and
 * attaches debounced click listeners that forward taps to activity methods; unbind later reverses
 * both steps. The single-argument constructor searches the activity's window decor view, so the
 * layout must already be set when it runs. Each clickable view is also kept in a private field
 * here, because unbind needs it to remove the listener, even for views the activity holds no field
 * for. unbind may be called once; a second call throws.
 */
package co.ixdevia.itop.ui.addPost;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddPostActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private AddPostActivity target;

  /**
   * Views that carry click listeners, held so unbind can detach each listener; the backbtn and
   * record_voice_text views are reachable only through these fields, since the activity has no
   * field for them.
   */
  private View viewSentdata;

  private View viewVoiceBtn;

  private View viewSendBtn;

  private View viewSendBtn2;

  private View viewOpenGallery;

  private View viewOpenVideoGallery;

  private View viewCancelVoice;

  private View viewBackbtn;

  private View viewRecordVoiceText;

  @UiThread
  public AddPostActivity_ViewBinding(AddPostActivity target) {
    // Uses the whole window's decor view as the search root, so any id in the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPostActivity_ViewBinding(final AddPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the description string names the field in the message.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    // sentdata is stored as a plain View, so no cast is done; the same view also gets a listener
    // that calls sendData.
    view = Utils.findRequiredView(source, R.id.sentdata, "field 'sentdata' and method 'sendData'");
    target.sentdata = view;
    viewSentdata = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a fast double tap
    // does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendData();
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.selectdimageList = Utils.findRequiredViewAsType(source, R.id.selectdimageList, "field 'selectdimageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.voice_btn, "field 'voice_btn' and method 'startRecord'");
    target.voice_btn = Utils.castView(view, R.id.voice_btn, "field 'voice_btn'", ImageButton.class);
    viewVoiceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", ImageButton.class);
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_btn();
      }
    });
    // send_btn2 forwards to the same send_btn method as send_btn, so both buttons trigger one
    // action.
    view = Utils.findRequiredView(source, R.id.send_btn2, "field 'send_btn2' and method 'send_btn'");
    target.send_btn2 = Utils.castView(view, R.id.send_btn2, "field 'send_btn2'", ImageButton.class);
    viewSendBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.opengellery, "field 'openGallery' and method 'selectImage'");
    target.openGallery = Utils.castView(view, R.id.opengellery, "field 'openGallery'", LinearLayout.class);
    viewOpenGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.openvideogellery, "field 'openVideoGallery' and method 'selectVideo'");
    target.openVideoGallery = Utils.castView(view, R.id.openvideogellery, "field 'openVideoGallery'", LinearLayout.class);
    viewOpenVideoGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_voice_btn, "field 'cancelVoice' and method 'stopRecord'");
    target.cancelVoice = Utils.castView(view, R.id.cancel_voice_btn, "field 'cancelVoice'", TextView.class);
    viewCancelVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRecord();
      }
    });
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.cmTimer, "field 'chronometer'", Chronometer.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", TextView.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    viewBackbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_voice_text, "method 'addVoiceText'");
    viewRecordVoiceText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVoiceText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the activity's fields are
    // nulled.
    AddPostActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind hit the exception above.
    this.target = null;

    target.description = null;
    target.sentdata = null;
    target.progress_bar = null;
    target.selectdimageList = null;
    target.voice_btn = null;
    target.send_btn = null;
    target.send_btn2 = null;
    target.openGallery = null;
    target.openVideoGallery = null;
    target.cancelVoice = null;
    target.privacy = null;
    target.voiceLayout = null;
    target.chronometer = null;
    target.userImg = null;
    target.username = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer reference it.
    viewSentdata.setOnClickListener(null);
    viewSentdata = null;
    viewVoiceBtn.setOnClickListener(null);
    viewVoiceBtn = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
    viewSendBtn2.setOnClickListener(null);
    viewSendBtn2 = null;
    viewOpenGallery.setOnClickListener(null);
    viewOpenGallery = null;
    viewOpenVideoGallery.setOnClickListener(null);
    viewOpenVideoGallery = null;
    viewCancelVoice.setOnClickListener(null);
    viewCancelVoice = null;
    viewBackbtn.setOnClickListener(null);
    viewBackbtn = null;
    viewRecordVoiceText.setOnClickListener(null);
    viewRecordVoiceText = null;
  }
}
