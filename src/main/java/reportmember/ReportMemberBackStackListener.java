/*
 * Runs each time the fragment back stack changes: it logs the entry count read from the fragment's
 * fragmentManager field, then makes the stored view take focus and sets a fresh back-key handler
 * on it.
 */
package reportmember;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;

public final class ReportMemberBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final report_membe_list_fragment fragment;
    public final View view;

    public ReportMemberBackStackListener(report_membe_list_fragment report_membe_list_fragment, View view) {
        this.fragment = report_membe_list_fragment;
        this.view = view;
    }

    @Override
    public final void onBackStackChanged() {
        Log.d("MAS", "onBackStackChanged: back stack ");
        Log.d("MAS", "onBackStackChanged: count " + fragment.fragmentManager.getBackStackEntryCount());
        Log.d("MAS", "onViewCreated: not 1 ");
        // A view gets key events only while focused, so it is made focusable in touch mode and
        // given focus before the handler is attached.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ReportMemberBackKeyListener(fragment));
    }
}
