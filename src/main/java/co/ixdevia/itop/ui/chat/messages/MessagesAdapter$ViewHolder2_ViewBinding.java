/*
 * Connects a ViewHolder2's fields to the views in its row and sends taps on the image and play
 * button to the holder's ZoomImage and play, then undoes all of that in unbind. Each lookup goes
 * through Butter Knife's Utils, which throws with the quoted field description when an id is
 * absent or the view has the wrong type, so the incoming-message layout must also contain
 * typing_linear_lyt. The two clickable views are held only so unbind can detach their listeners.
 * unbind may run once per binding.
 */
package co.ixdevia.itop.ui.chat.messages;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MessagesAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * The bound holder; unbind sets it to null, so a later unbind can tell that it already ran.
   */
  private MessagesAdapter.ViewHolder2 target;

  private View imageClickView;

  private View playClickView;

  @UiThread
  public MessagesAdapter$ViewHolder2_ViewBinding(final MessagesAdapter.ViewHolder2 holder, View source) {
    this.target = holder;

    View view;
    holder.location_img = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'location_img'", ImageView.class);
    holder.location_card = Utils.findRequiredViewAsType(source, R.id.location_card, "field 'location_card'", CardView.class);
    holder.date_txt = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_txt'", TextView.class);
    holder.image_card = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'image_card'", CardView.class);
    // Looked up untyped so the same View fills the image field and receives the ZoomImage
    // listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'ZoomImage'");
    holder.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    // Debounced so a quick double tap opens the zoom view only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.ZoomImage();
      }
    });
    holder.profile_img = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profile_img'", ImageView.class);
    holder.message_txt = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'message_txt'", TextView.class);
    holder.typing_linear_lyt = Utils.findRequiredViewAsType(source, R.id.typing_linear_lyt, "field 'typing_linear_lyt'", LinearLayout.class);
    holder.audio_lyt = Utils.findRequiredView(source, R.id.audio_lyt, "field 'audio_lyt'");
    holder.songTime = Utils.findRequiredViewAsType(source, R.id.txtSongTime, "field 'songTime'", TextView.class);
    holder.songProgress = Utils.findRequiredViewAsType(source, R.id.sBar, "field 'songProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'play'");
    holder.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
    playClickView = view;
    // Tapping play goes to the holder's play, which does nothing until its player is prepared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.play();
      }
    });
    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progressPlayer, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesAdapter.ViewHolder2 target = this.target;
    // Throws on a second unbind rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_img = null;
    target.location_card = null;
    target.date_txt = null;
    target.image_card = null;
    target.image = null;
    target.profile_img = null;
    target.message_txt = null;
    target.typing_linear_lyt = null;
    target.audio_lyt = null;
    target.songTime = null;
    target.songProgress = null;
    target.btnPlay = null;
    target.progressBar = null;

    // Listeners are cleared before the view references are dropped so the views no longer reach
    // the holder.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
  }
}
