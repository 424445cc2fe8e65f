/*
 * Dialog-button handler that asks the contract view to navigate to the post's last promotion,
 * identified by that record's id.
 */
package app.ui.videos.actions;

import android.content.DialogInterface;

import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.main.videos.model.Datum;

public final class PromotionDetailsClickListener implements DialogInterface.OnClickListener {

    public final VideosContractor.view contractorView;
    public final Datum datum;

    public PromotionDetailsClickListener(VideosContractor.view contractorView, Datum datum) {
        this.contractorView = contractorView;
        this.datum = datum;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        // In PromotionClickListener this listener is attached only when the last promotion record
        // was non-null while the dialog was built.
        this.contractorView.navigateToPromotion(this.datum.getLastPromotionDataForPost().getId());
    }
}
