/*
 * Key listener for the orders fragment. When the back key is released it pops the fragment
 * manager's back stack and returns true. It returns false for anything else so other handlers
 * still see those events.
 */
package app.orders.listeners;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.orders.orders_fagment;

public final class OrdersBackKeyListener implements View.OnKeyListener {
     public final orders_fagment fragment;

     public OrdersBackKeyListener(orders_fagment fragment) {
         this.fragment = fragment;
     }

     @Override
     public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
         // back key released
         if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
              // The fragment manager is resolved only when the key arrives, so the fragment must
              // be attached then.
              this.fragment.getFragmentManager().popBackStack();
              return true;
          }
           return false;
     }
 }
