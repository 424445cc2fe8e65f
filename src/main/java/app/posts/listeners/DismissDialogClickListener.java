/*
 * Dismisses the dialog on any button press; the which index is ignored, so the single shared
 * instance can serve every button.
 */
package app.posts.listeners;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

}
