/*
 * The owner constructs the receiver with a callback and registers it; each broadcast triggers a
 * fresh connection check and passes the boolean straight to that callback.
 */
package co.ixdevia.itop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import co.ixdevia.itop.utilities.Utilities;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; on every change it tells the
 * communicator whether the device is connected now.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final Communicator communicator;

    public interface Communicator {
        void result(boolean result);
    }

    public NetworkChangeReceiver(Communicator communicator) {
        this.communicator = communicator;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Asks for the current state again instead of reading the intent extras, so the value is
        // what the device reports now.
        boolean connected = Utilities.checkNetworkConnection(context);
        Log.d("NetworkChangeReceiver", "onReceive: connected " + connected);
        communicator.result(connected);
    }
}
