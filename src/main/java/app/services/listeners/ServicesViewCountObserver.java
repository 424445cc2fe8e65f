/*
 * Shared observer that casts each posted value to String and writes one fixed debug line for the
 * services count.
 */
package app.services.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ServicesViewCountObserver implements Observer {
    public static final ServicesViewCountObserver instance = new ServicesViewCountObserver();

    public final void onChanged(Object it) {
        // The cast throws on a non-String value; the text is never used.
        String message = (String) it;
        Log.d("MAS", "observeData count: err");
    }
}
