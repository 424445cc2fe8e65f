/*
 * Shared observer that takes each posted value as a String and writes one fixed debug line for
 * services errors.
 */
package app.services.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ServicesErrorObserver implements Observer {
    public static final ServicesErrorObserver instance = new ServicesErrorObserver();

    public final void onChanged(Object it) {
        // A non-String value fails this cast; the message itself is not logged.
        String message = (String) it;
        Log.d("MAS", "observeData: err services");
    }
}
