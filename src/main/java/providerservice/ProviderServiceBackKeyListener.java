/*
 * Pops the provider-with-service fragment's back stack when the back key is released on the view
 * this handler is set on.
 */
package providerservice;

import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.providersWithService.ProviderWithServiceFragment;

public final class ProviderServiceBackKeyListener implements View.OnKeyListener {
    public final ProviderWithServiceFragment fragment;

    public ProviderServiceBackKeyListener(ProviderWithServiceFragment providerWithServiceFragment) {
        this.fragment = providerWithServiceFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // The manager is null once the fragment is detached; the release is then consumed
            // without popping, so nothing else handles it.
            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().popBackStack();
            }
            return true;
        }
        return false;
    }
}
