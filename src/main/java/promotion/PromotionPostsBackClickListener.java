/*
 * Pops the top entry from the fragment manager's back stack when the bound view is clicked,
 * leaving the promotion posts screen.
 */
package promotion;

import android.view.View;

import co.ixdevia.itop.ui.promotion.PromotionPostsFragment;

public final class PromotionPostsBackClickListener implements View.OnClickListener {
    public final PromotionPostsFragment fragment;

    public PromotionPostsBackClickListener(PromotionPostsFragment promotionPostsFragment) {
        this.fragment = promotionPostsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getFragmentManager().popBackStack();
    }
}
