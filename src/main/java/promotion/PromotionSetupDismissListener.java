/*
 * A shared, stateless dialog button handler that dismisses the dialog; dismissing, unlike
 * cancelling, does not run the dialog's cancel listener.
 */
package promotion;

import android.content.DialogInterface;

public final class PromotionSetupDismissListener implements DialogInterface.OnClickListener {
    public static final PromotionSetupDismissListener INSTANCE = new PromotionSetupDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
