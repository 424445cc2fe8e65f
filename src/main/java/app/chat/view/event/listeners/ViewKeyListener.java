/*
 * Handles keys on the chats list view itself, the same way BackStackKeyListener does: only the
 * back release reaches the fragment's manager, which pops one entry.
 */
package app.chat.view.event.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.chat.ChatsFragment;

/**
 * Back key on the chats list: the release pops one back stack entry and is consumed.
 */
public final class ViewKeyListener implements View.OnKeyListener {
    public final ChatsFragment fragment;

    public ViewKeyListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Back arrives as a DOWN then an UP. Checking for UP alone pops exactly once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            fragmentManager.popBackStack();
            return true;
        }
        // Any other key, and the back DOWN, is left to the view's normal handling.
        return false;
    }
}
