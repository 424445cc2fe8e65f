/*
 * Key handler for the promotion details fragment that pops its back stack once the back key is
 * released.
 */
package promotion;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.promotion.PromotionDetails;

public final class PromotionDetailsKeyListener implements View.OnKeyListener {
    public final PromotionDetails fragment;

    public PromotionDetailsKeyListener(PromotionDetails promotionDetails) {
        this.fragment = promotionDetails;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back release returns true to consume it; back press and any other key return false and
        // pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
