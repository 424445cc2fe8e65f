/*
 * Opens ChatActivity for the post behind a Datum, packing the poster's id, name and avatar plus
 * the post id into Intent extras.
 */
package app.ui.videos.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.videos.model.Datum;

public final class ChatWithUserClickListener implements View.OnClickListener {

    public final Context context;
    public final Datum datum;

    public ChatWithUserClickListener(Context context, Datum datum) {
        this.context = context;
        this.datum = datum;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        Datum datum = this.datum;

        // The activity is started from the stored context rather than from the clicked view.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("to_user_id", datum.getUserId());
        intent.putExtra("username", datum.getUserName());
        intent.putExtra("avatar", datum.getAvatar());
        intent.putExtra("post_id", datum.getId());
        // The extra keys are plain strings that ChatActivity has to read back under exactly these
        // names. finish_enabled and type are constants, the same for every post opened this way.
        intent.putExtra("finish_enabled", true);
        intent.putExtra("type", "post");

        context.startActivity(intent);
    }
}
