/*
 * Stateless singleton that dismisses its dialog on a press. PromotionClickListener uses it as the
 * cancel button of the promote prompt.
 */
package app.ui.videos.actions;

import android.content.DialogInterface;

public final class VideoPlayerDismissListener implements DialogInterface.OnClickListener {

    public static final VideoPlayerDismissListener INSTANCE = new VideoPlayerDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
