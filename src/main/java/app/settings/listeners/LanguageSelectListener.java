/*
 * Dialog item handler that applies the chosen language: the clicked index picks a code from the
 * languages array given at construction.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import co.ixdevia.itop.ui.main.settings.settings_fragment;
import co.ixdevia.itop.utilities.LocalizationHelper;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final settings_fragment fragment;
    public final String[] languages;

    public final void onClick(DialogInterface dialog, int index) {
        // index must follow the array's order; requireContext and requireActivity throw
        // IllegalStateException once the fragment is detached.
        LocalizationHelper.setLanguage(this.fragment.requireContext(), this.languages[index], this.fragment.requireActivity());
    }

    public LanguageSelectListener(settings_fragment fragment, String[] languages) {
        this.fragment = fragment;
        this.languages = languages;
    }
}
