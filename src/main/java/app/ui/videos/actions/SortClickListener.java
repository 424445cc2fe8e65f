/*
 * Routes any click on its view to the fragment's showSortDialog, and keeps a reference to that
 * CustomVideoFragment for as long as the listener lives.
 */
package app.ui.videos.actions;

import android.view.View;

import co.ixdevia.itop.ui.main.videos.CustomVideoFragment;

public final class SortClickListener implements View.OnClickListener {

    public final CustomVideoFragment fragment;

    public SortClickListener(CustomVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showSortDialog();
    }
}
