/*
 * Connects a ViewHolder1's fields to the views in its row and sends taps on the image and play
 * button to the holder's ZoomImage and play, then undoes all of that in unbind. Each lookup goes
 * through Butter Knife's Utils, which throws with the quoted field description when an id is
 * missing from the row or the view has the wrong type, so the row layout must contain every id
 * listed here. The image and play views are kept in fields only so unbind can detach their
 * listeners later. unbind may run once per binding.
 */
package co.ixdevia.itop.ui.chat.messages;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class MessagesAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MessagesAdapter.ViewHolder1 target;

  /**
   * Kept so unbind can remove the image's click listener; set to null there.
   */
  private View imageClickView;

  private View playClickView;

  @UiThread
  public MessagesAdapter$ViewHolder1_ViewBinding(final MessagesAdapter.ViewHolder1 holder, View source) {
    this.target = holder;

    View view;
    holder.profile_img = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profile_img'", ImageView.class);
    holder.location_img = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'location_img'", ImageView.class);
    holder.location_card = Utils.findRequiredViewAsType(source, R.id.location_card, "field 'location_card'", CardView.class);
    holder.date_txt = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_txt'", TextView.class);
    holder.image_card = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'image_card'", CardView.class);
    // The view is fetched untyped first because the same View is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'ZoomImage'");
    holder.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    // The debounced listener turns rapid repeated taps into a single ZoomImage call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.ZoomImage();
      }
    });
    holder.message_txt = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'message_txt'", TextView.class);
    holder.chat_status = Utils.findRequiredViewAsType(source, R.id.chat_status, "field 'chat_status'", ImageView.class);
    holder.chat_status1 = Utils.findRequiredViewAsType(source, R.id.chat_status1, "field 'chat_status1'", ImageView.class);
    holder.audio_lyt = Utils.findRequiredView(source, R.id.audio_lyt, "field 'audio_lyt'");
    holder.songTime = Utils.findRequiredViewAsType(source, R.id.txtSongTime, "field 'songTime'", TextView.class);
    holder.songProgress = Utils.findRequiredViewAsType(source, R.id.sBar, "field 'songProgress'", SeekBar.class);
    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progressPlayer, "field 'progressBar'", ProgressBar.class);
    // Same pattern as the image: one lookup serves the btnPlay field and the play click handler.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'play'");
    holder.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.play();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesAdapter.ViewHolder1 target = this.target;
    // A second unbind fails here instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_img = null;
    target.location_img = null;
    target.location_card = null;
    target.date_txt = null;
    target.image_card = null;
    target.image = null;
    target.message_txt = null;
    target.chat_status = null;
    target.chat_status1 = null;
    target.audio_lyt = null;
    target.songTime = null;
    target.songProgress = null;
    target.progressBar = null;
    target.btnPlay = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the holder.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
  }
}
