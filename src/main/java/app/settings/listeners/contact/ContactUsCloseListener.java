/*
 * Click handler that closes the contact-us activity by calling finish on the instance passed to
 * the constructor.
 */
package app.settings.listeners.contact;

import android.view.View;

import co.ixdevia.itop.ui.main.settings.ContactUs.ContactUs;

public final class ContactUsCloseListener implements View.OnClickListener {
    public final ContactUs activity;

    public final void onClick(View view) {
        this.activity.finish();
    }

    public ContactUsCloseListener(ContactUs activity) {
        this.activity = activity;
    }
}
