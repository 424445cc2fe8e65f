/*
 * Click handler with the same behaviour as ShowMoreClickListener: every click calls the contract
 * view's showMore with the Datum given to the constructor, whatever view was tapped.
 */
package app.ui.videos.actions;

import android.view.View;

import co.ixdevia.itop.ui.main.videos.VideosContractor;
import co.ixdevia.itop.ui.main.videos.model.Datum;

public final class ShowMoreTapListener implements View.OnClickListener {

    public final VideosContractor.view contractorView;
    public final Datum datum;

    public ShowMoreTapListener(VideosContractor.view contractorView, Datum datum) {
        this.contractorView = contractorView;
        this.datum = datum;
    }

    @Override
    public final void onClick(View it) {
        this.contractorView.showMore(this.datum);
    }
}
