/*
 * Dialog button listener that just dismisses its dialog; having no state, its one static instance
 * can serve any dialog.
 */
package app.posts.listeners;

import android.content.DialogInterface;

public final class DismissDialogClick implements DialogInterface.OnClickListener {
    public static final DismissDialogClick instance = new DismissDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
    }
}
