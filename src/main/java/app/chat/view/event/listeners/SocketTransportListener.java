/*
 * A single shared, stateless listener. On each event it casts the first argument to a Transport
 * and logs that transport's name under the MAS debug tag.
 */
package app.chat.view.event.listeners;

import android.util.Log;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.engineio.client.Transport;

/**
 * Listener for the manager's "transport" event: logs each transport the chats socket opens
 * (polling first, then websocket once upgraded).
 */
public final class SocketTransportListener implements Emitter.Listener {
    public static final SocketTransportListener INSTANCE = new SocketTransportListener();

    private SocketTransportListener() {
    }

    @Override
    public final void call(Object... args) {
        // Only the first argument is read. Anything other than a Transport there throws
        // ClassCastException.
        Transport transport = (Transport) args[0];
        Log.d("MAS", "chat socket transport: " + transport.name);
    }
}
