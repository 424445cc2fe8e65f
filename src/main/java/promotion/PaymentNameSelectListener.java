/*
 * Makes a clicked row the adapter's selected payment name and redraws all rows.
 */
package promotion;

import android.view.View;

import co.ixdevia.itop.ui.promotion.PaymentNamesAdapter;

public final class PaymentNameSelectListener implements View.OnClickListener {
    public final PaymentNamesAdapter adapter;
    public final int position;

    public PaymentNameSelectListener(PaymentNamesAdapter paymentNamesAdapter, int position) {
        this.adapter = paymentNamesAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.mSelectedItem = position;
        // A full refresh is needed so the row that lost selection redraws as well.
        adapter.notifyDataSetChanged();
    }
}
