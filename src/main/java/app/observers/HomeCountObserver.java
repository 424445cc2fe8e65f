/*
 * Shared stateless observer that writes one fixed debug log line on every emitted string and never
 * reads the value.
 */
package app.observers;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class HomeCountObserver implements Observer<String> {

    public static final HomeCountObserver INSTANCE = new HomeCountObserver();

    @Override
    public final void onChanged(String it) {
        Log.d("MAS", "observeData count: err");
    }
}
