/*
 * Each click asks the chats fragment for its fragment manager at that moment and pops the top
 * entry. The manager is never cached, so the listener always acts on the manager the fragment has
 * when the click happens.
 */
package app.chat.view.event.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.chat.ChatsFragment;

/**
 * The chats list's back button: pops one back stack entry.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ChatsFragment fragment;

    public BackClickListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        fragmentManager.popBackStack();
    }
}
