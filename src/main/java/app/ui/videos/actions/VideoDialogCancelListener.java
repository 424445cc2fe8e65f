/*
 * Stateless shared dialog-button listener: whichever button index it is bound to, a press just
 * dismisses the dialog.
 */
package app.ui.videos.actions;

import android.content.DialogInterface;

public final class VideoDialogCancelListener implements DialogInterface.OnClickListener {

    public static final VideoDialogCancelListener INSTANCE = new VideoDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
