/*
 * Looks up the twelve views of a conversation row and assigns them to ChatsAdapter.ViewHolder's
 * fields for onBindViewHolder to fill, then nulls them all on unbind.
 */
package co.ixdevia.itop.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class ChatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatsAdapter.ViewHolder target;

  @UiThread
  public ChatsAdapter$ViewHolder_ViewBinding(ChatsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.chat_count = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'chat_count'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // image, voice and location are TextViews, not image views; onBindViewHolder only shows or
    // hides them by message type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", TextView.class);
    target.chat_item_img = Utils.findRequiredViewAsType(source, R.id.chat_item_img, "field 'chat_item_img'", ImageView.class);
    target.chat_name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'chat_name'", TextView.class);
    target.chat_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chat_time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The text field is bound to the chat_content id, not an id named text, so the row layout must
    // keep chat_content.
    target.text = Utils.findRequiredViewAsType(source, R.id.chat_content, "field 'text'", TextView.class);
    target.chat_status = Utils.findRequiredViewAsType(source, R.id.chat_status, "field 'chat_status'", ImageView.class);
    target.chat_status1 = Utils.findRequiredViewAsType(source, R.id.chat_status1, "field 'chat_status1'", ImageView.class);
    // A missing id or a wrong view type in the row layout makes findRequiredViewAsType throw when
    // the holder is created.
    target.trusted = Utils.findRequiredViewAsType(source, R.id.trusted, "field 'trusted'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_count = null;
    target.location = null;
    target.image = null;
    target.voice = null;
    target.chat_item_img = null;
    target.chat_name = null;
    target.chat_time = null;
    target.title = null;
    target.text = null;
    target.chat_status = null;
    target.chat_status1 = null;
    target.trusted = null;
  }
}
