/*
 * On a click, passes the id of the datum the holder has at that moment to the adapter's
 * communicator so that profile is shown.
 */
package reportmember;

import android.view.View;

import co.ixdevia.itop.ui.reportMemberList.ReportMemberListAdapter;

public final class ReportMemberProfileClickListener implements View.OnClickListener {
    public final ReportMemberListAdapter.viewHolder holder;

    public ReportMemberProfileClickListener(ReportMemberListAdapter.viewHolder viewholder) {
        this.holder = viewholder;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.communicator.showProfile(holder.datum.getId());
    }
}
