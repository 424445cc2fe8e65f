package promotion;

import android.content.DialogInterface;

import co.ixdevia.itop.ui.promotion.PromotionSetupActivity;

/**
 * Shared stateless dialog button handler that just dismisses the dialog, whichever button was
 * pressed.
 */
public final class PromotionSetupDismissListener implements DialogInterface.OnClickListener {
    public static final PromotionSetupDismissListener INSTANCE = new PromotionSetupDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The read value is never used; dismissing does not depend on it.
        int requestCode = PromotionSetupActivity.requestCode;
        dialogInterface.dismiss();
    }
}
