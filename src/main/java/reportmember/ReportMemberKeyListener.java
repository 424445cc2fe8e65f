/*
 * Key handler that forwards back-key releases to the report member list fragment's backbtn method
 * and consumes them.
 */
package reportmember;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;

public final class ReportMemberKeyListener implements View.OnKeyListener {
    public final report_membe_list_fragment fragment;

    public ReportMemberKeyListener(report_membe_list_fragment report_membe_list_fragment) {
        this.fragment = report_membe_list_fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the up event triggers backbtn, so one press calls it once; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.backbtn();
            return true;
        }
        return false;
    }
}
