/*
 * Back-key listener for the orders fragment. Only the release of the back key pops the fragment
 * manager's back stack and is reported consumed; every other key or action returns false.
 */
package app.orders.listeners;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.orders.orders_fagment;

public final class OrdersBackPressListener implements View.OnKeyListener {
     public final orders_fagment fragment;

     public OrdersBackPressListener(orders_fagment fragment) {
        this.fragment = fragment;

     }

     @Override
     public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
         if( keyCode==KeyEvent.KEYCODE_BACK && keyEvent.getAction()== KeyEvent.ACTION_UP){
             // Acting only on ACTION_UP keeps the down event from also popping, so one press
             // removes a single entry.
             fragment.getFragmentManager().popBackStack();
             return true;
         }
         return false;
    }
}
