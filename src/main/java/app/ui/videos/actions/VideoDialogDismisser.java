/*
 * Single shared instance with no state that dismisses the dialog on any button press it is
 * attached to.
 */
package app.ui.videos.actions;

import android.content.DialogInterface;

public final class VideoDialogDismisser implements DialogInterface.OnClickListener {

    public static final VideoDialogDismisser INSTANCE = new VideoDialogDismisser();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
