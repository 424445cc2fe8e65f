/*
 * Key handler for the sub-services screen that pops the fragment's back stack when the back key is
 * released and consumes the key; any other key or action returns false.
 */
package app.services.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import co.ixdevia.itop.ui.main.services.sub_services_fragment;

public final class SubServicesPopKeyListener implements View.OnKeyListener {
    public final sub_services_fragment fragment;

    /**
     * Only the release acts, so a single press pops once.
     */
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        sub_services_fragment subServicesFragment = this.fragment;
        // back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Requires an attached fragment, as getFragmentManager is null otherwise.
            FragmentManager fragmentManager = subServicesFragment.getFragmentManager();
            // The pop is queued and does nothing on an empty back stack.
            fragmentManager.popBackStack();
            return true;
        }else {
            return false;
        }
    }

    public SubServicesPopKeyListener(sub_services_fragment fragment) {
        this.fragment = fragment;
    }
}
