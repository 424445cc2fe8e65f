/*
 * Cancel handler for the add-order fragment: a click pops the fragment manager's back stack, and
 * the listener does nothing else with the form.
 */
package app.orders.listeners;

import android.view.View;

import co.ixdevia.itop.ui.orders.add_order_fragment;

public final class AddOrderCancelClickListener implements View.OnClickListener {
   public final add_order_fragment fragment;

    public AddOrderCancelClickListener(add_order_fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment must be attached when clicked, because its manager is looked up here.
        this.fragment.getFragmentManager().popBackStack();
    }
}
