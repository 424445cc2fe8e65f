/*
 * Lets a focused view in the promotion posts screen answer the hardware back key by popping the
 * fragment back stack.
 */
package promotion;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.promotion.PromotionPostsFragment;

public final class PromotionPostsBackKeyListener implements View.OnKeyListener {
    public final PromotionPostsFragment fragment;

    public PromotionPostsBackKeyListener(PromotionPostsFragment promotionPostsFragment) {
        this.fragment = promotionPostsFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the up event of back acts, so each press pops one entry; every other key returns
        // false unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
