package app.posts.listeners;

import android.content.DialogInterface;

import co.ixdevia.itop.ui.main.PostsAdapter;

/**
 * Stateless, so one shared instance serves every dialog; it only dismisses.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Reads the holder's static field; the value itself is not used.
        int viewType = PostsAdapter.ViewHolder1.VIEW_TYPE;
        dialog.dismiss();
    }

}
