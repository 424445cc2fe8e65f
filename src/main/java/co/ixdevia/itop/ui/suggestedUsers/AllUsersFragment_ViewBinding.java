/*
 * Connects and releases AllUsersFragment's four view fields. The constructor looks up each id in
 * the inflated view and assigns it to the fragment, failing when a required view is missing or of
 * the wrong type. unbind sets the fields to null again. unbind may run only once: a second call
 * throws IllegalStateException because the target reference was already cleared.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.itop.R;

public class AllUsersFragment_ViewBinding implements Unbinder {
    private AllUsersFragment target;

    @UiThread
    public AllUsersFragment_ViewBinding(AllUsersFragment target, View source) {
        this.target = target;

        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.nodatatoshow = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'nodatatoshow'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AllUsersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
        target.recyclerView = null;
        target.SwipeRefreshLayout = null;
        target.nodatatoshow = null;
    }
}
