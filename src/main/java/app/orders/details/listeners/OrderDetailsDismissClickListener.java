/*
 * Click listener that dismisses the AlertDialog fixed at construction whenever the view it is set
 * on is tapped.
 */
package app.orders.details.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class OrderDetailsDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public OrderDetailsDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
