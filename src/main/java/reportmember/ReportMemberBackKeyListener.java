/*
 * On release of the back key, delegates to the report member list fragment's own backbtn method
 * rather than popping a back stack itself.
 */
package reportmember;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;

public final class ReportMemberBackKeyListener implements View.OnKeyListener {
    public final report_membe_list_fragment fragment;

    public ReportMemberBackKeyListener(report_membe_list_fragment report_membe_list_fragment) {
        this.fragment = report_membe_list_fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.backbtn();
            // Returning true stops the release from reaching default back handling; other events
            // return false.
            return true;
        }
        return false;
    }
}
