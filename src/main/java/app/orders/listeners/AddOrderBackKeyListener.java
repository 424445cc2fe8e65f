/*
 * Key listener for the add-order fragment. Releasing the back key pops the fragment manager's back
 * stack and consumes the event. Any other key or action returns false and is left to default
 * handling.
 */
package app.orders.listeners;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.orders.add_order_fragment;

 public final class AddOrderBackKeyListener implements View.OnKeyListener {
     public final add_order_fragment fragment;

     public AddOrderBackKeyListener(add_order_fragment fragment) {
         this.fragment = fragment;
     }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // The fragment must still be attached here, since its fragment manager is fetched only
            // when the key arrives.
            this.fragment.getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
