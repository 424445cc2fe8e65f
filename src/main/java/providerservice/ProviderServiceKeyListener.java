/*
 * Back-key handler for the provider-with-service fragment: on release of back it pops the back
 * stack if the fragment still has a manager.
 */
package providerservice;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.providersWithService.ProviderWithServiceFragment;

public final class ProviderServiceKeyListener implements View.OnKeyListener {
    public final ProviderWithServiceFragment fragment;

    public ProviderServiceKeyListener(ProviderWithServiceFragment providerWithServiceFragment) {
        this.fragment = providerWithServiceFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().popBackStack();
            }
            // True is returned even when nothing was popped; back presses and other keys return
            // false.
            return true;
        }
        return false;
    }
}
