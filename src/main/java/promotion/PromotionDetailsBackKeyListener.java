/*
 * Handles the hardware back key on a view by popping the promotion details fragment's back stack.
 */
package promotion;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.promotion.PromotionDetails;

public final class PromotionDetailsBackKeyListener implements View.OnKeyListener {
    public final PromotionDetails fragment;

    public PromotionDetailsBackKeyListener(PromotionDetails promotionDetails) {
        this.fragment = promotionDetails;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the release of back is handled, so one press pops once; false leaves other keys to
        // normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
