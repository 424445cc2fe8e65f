/*
 * Key handler for the promotion posts fragment that pops its back stack when the back key is
 * released.
 */
package promotion;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.promotion.PromotionPostsFragment;

public final class PromotionPostsKeyListener implements View.OnKeyListener {
    public final PromotionPostsFragment fragment;

    public PromotionPostsKeyListener(PromotionPostsFragment promotionPostsFragment) {
        this.fragment = promotionPostsFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The down event and all other keys return false, leaving them to the view's normal
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
