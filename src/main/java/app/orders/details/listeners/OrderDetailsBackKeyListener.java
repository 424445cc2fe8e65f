/*
 * Key listener for the order details fragment. It logs every key code it receives and pops the
 * fragment manager's back stack when the back key is released.
 */
package app.orders.details.listeners;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.orders.OrderDetails.order_details_fragment;

public final class OrderDetailsBackKeyListener implements View.OnKeyListener {
   public final order_details_fragment fragment;

    public OrderDetailsBackKeyListener(order_details_fragment order_details_fragment) {
        this.fragment = order_details_fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
         Log.d("MAS", "keyCode: " + keyCode);
           // Stays false for every other key, and for the back key's down event, so those reach
           // default handling; only ACTION_UP pops, so one press pops once.
           boolean bool = false;
           // back key released
           if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
              Log.d("MAS", "onKey Back listener is working!!!");
              // The fragment manager is read at key time, so the fragment must still be attached
              // when the key arrives.
              this.fragment.getFragmentManager().popBackStack();
              bool = true;
          }
        return bool;
    }
}
