/*
 * Back handling for the add-order fragment. Only the back key's ACTION_UP pops the fragment
 * manager's back stack and returns true. Down events and other keys return false, so one press
 * leaves the screen exactly once.
 */
package app.orders.listeners;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.orders.add_order_fragment;

public final class AddOrderBackPressListener implements View.OnKeyListener {
     public final add_order_fragment fragment;

     public AddOrderBackPressListener(add_order_fragment fragment) {
        this.fragment = fragment;
     }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
       // back key released
       if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
          // The fragment manager is fetched at key time, not at construction.
          this.fragment.getFragmentManager().popBackStack();
          return true;
      }
       return false;
    }
}
