/*
 * Looks up five views in the row's layout and stores them in the holder's fields, then wires three
 * views to holder methods; unbind() undoes both, so the holder drops its view references.
 */
package co.ixdevia.itop.ui.main.videos;

import android.view.View;

import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

/**
 * Binds the views of a VideoPlayerViewHolder to its fields and wires its click methods; unbind() clears them.
 */
public class VideoPlayerViewHolder_ViewBinding implements Unbinder {
  private VideoPlayerViewHolder target;

  private View viewDelete_img;
  private View viewVoice_btn;
  private View viewCancel_voice_btn;

  @UiThread
  public VideoPlayerViewHolder_ViewBinding(final VideoPlayerViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once with an exception naming the field when the id is
    // missing or the view has another type.
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", ImageView.class);
    // voice_btn is looked up twice: once into the voice field and again below for its click.
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice_btn, "field 'voice'", ImageButton.class);
    target.cancelVoice = Utils.findRequiredViewAsType(source, R.id.cancel_voice_btn, "field 'cancelVoice'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.cmTimer, "field 'chronometer'", Chronometer.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "method 'removeImg'");
    // The clicked views are kept so that unbind() can remove their listeners.
    viewDelete_img = view;
    // The listener is debounced, so a fast double tap calls removeImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_btn, "method 'startRecord'");
    viewVoice_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_voice_btn, "method 'stopRecord'");
    viewCancel_voice_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerViewHolder target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's view fields are null, so its methods must not touch them.
    target.privacy = null;
    target.voice = null;
    target.cancelVoice = null;
    target.chronometer = null;
    target.voiceLayout = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the holder.
    viewDelete_img.setOnClickListener(null);
    viewDelete_img = null;
    viewVoice_btn.setOnClickListener(null);
    viewVoice_btn = null;
    viewCancel_voice_btn.setOnClickListener(null);
    viewCancel_voice_btn = null;
  }
}
