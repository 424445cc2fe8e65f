/*
 * Holds the chats fragment and forwards each chatPage event's whole argument array, unchanged, to
 * handleData. The listener keeps no state of its own.
 */
package app.chat.view.event.listeners;

import com.github.nkzawa.emitter.Emitter;

import co.ixdevia.itop.ui.chat.ChatsFragment;

/**
 * Listener for the "chatPage" socket event. The socket calls it on its own thread, so the
 * conversations are handed to the fragment on the UI thread.
 */
public final class ChatPageListener implements Emitter.Listener {
    public final ChatsFragment fragment;

    public ChatPageListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object... args) {
        // requireActivity runs on the socket thread when the event arrives, and it throws if the
        // fragment is not attached to an activity at that moment.
        fragment.requireActivity().runOnUiThread(() -> fragment.handleData(args));
    }
}
