/*
 * Closes the dialog on any button press, ignoring the button index; the static instance is shared
 * because the listener holds no state.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog click listener
 * onClick : dismisses dialog
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
