/*
 * Key handler for the sub-services screen that hands a released back key to the fragment's backbtn
 * method and consumes it. Other keys return false.
 */
package app.services.listeners;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.main.services.sub_services_fragment;

public final class SubServicesBackKeyListener implements View.OnKeyListener {
    public final sub_services_fragment fragment;

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        sub_services_fragment subServicesFragment = this.fragment;
        // back key released
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Unlike the other back listeners, the back stack is not popped here; the fragment's
            // own backbtn decides what back does.
            subServicesFragment.backbtn();
            return true;
        } else {
            // Left unconsumed for default handling.
            return false;
        }
    }

    public SubServicesBackKeyListener(sub_services_fragment fragment) {
        this.fragment = fragment;
    }
}
