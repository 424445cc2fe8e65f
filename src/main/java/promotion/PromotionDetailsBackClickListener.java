/*
 * A click handler that leaves the promotion details screen by popping the top entry off the held
 * fragment's back stack.
 */
package promotion;

import android.view.View;

import co.ixdevia.itop.ui.promotion.PromotionDetails;

public final class PromotionDetailsBackClickListener implements View.OnClickListener {
    public final PromotionDetails fragment;

    public PromotionDetailsBackClickListener(PromotionDetails promotionDetails) {
        this.fragment = promotionDetails;
    }

    @Override
    public final void onClick(View view) {
        fragment.getFragmentManager().popBackStack();
    }
}
