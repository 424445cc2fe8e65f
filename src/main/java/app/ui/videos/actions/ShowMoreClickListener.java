/*
 * Forwards a click to the contract view's showMore with the Datum fixed at construction. The
 * clicked view is ignored, just as in ShowMoreTapListener.
 */
package app.ui.videos.actions;

import android.view.View;

import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.main.videos.model.Datum;

public final class ShowMoreClickListener implements View.OnClickListener {

    public final VideosContractor.view contractorView;
    public final Datum datum;

    public ShowMoreClickListener(VideosContractor.view contractorView, Datum datum) {
        this.contractorView = contractorView;
        this.datum = datum;
    }

    @Override
    public final void onClick(View it) {
        this.contractorView.showMore(this.datum);
    }
}
