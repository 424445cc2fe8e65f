/*
 * Dismisses the dialog whose button was pressed, whichever button it was; one shared stateless
 * instance serves every dialog that uses it.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog click listener
 * onClick : dismisses dialog
 */

public final class DialogDismissAltListener implements DialogInterface.OnClickListener {

    public static final DialogDismissAltListener instance = new DialogDismissAltListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
