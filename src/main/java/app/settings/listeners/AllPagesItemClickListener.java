/*
 * Row click handler for the all-pages list that sends the clicked item's id and title to the
 * adapter's communicator.
 */
package app.settings.listeners;

import android.view.View;

import co.ixdevia.itop.data.Remote.Models.AllPages.AllPages.Datum;
import co.ixdevia.itop.ui.main.settings.AllPagesAdapter;

public final class AllPagesItemClickListener implements View.OnClickListener {
    public final AllPagesAdapter.ViewHolder holder;

    public final void onClick(View view) {
        // The item is looked up twice by the holder's position at click time, once for the id and
        // once for the title; a stale position would throw IndexOutOfBoundsException.
        AllPagesAdapter.getAllPageCommunicator(this.holder.adapter)
                .gotoDetails(((Datum)AllPagesAdapter.getList(this.holder.adapter).get(this.holder.getPosition())).getId(),
                ((Datum)AllPagesAdapter.getList(this.holder.adapter).get(this.holder.getPosition())).getTitle());
    }

    public AllPagesItemClickListener(AllPagesAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
