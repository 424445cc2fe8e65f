/*
 * Checks the settings pages list, a page's details screen and the contact-us form under
 * Robolectric against the stub backend. The test logs in a seeded user, opens the settings tab
 * through SettingsTest.openSettings and taps the first page row. It then taps contact-us and
 * submits the form three times. Each started intent comes from Screens.awaitStarted and is passed
 * to Screens.open, so every tap that starts a screen needs that pair before the new screen's views
 * are read. Backend.store is read directly to confirm that only a fully filled form adds a contact
 * message.
 */
package co.ixdevia.itop.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.settings.AllPagesDetails.AllPagesDetails;
import co.ixdevia.itop.ui.main.settings.ContactUs.ContactUs;

/** The pages list in settings, a page's details (terms, page 35), and the contact-us form. */
@RunWith(RobolectricTestRunner.class)
public class PagesAndContactTest {

    @Test
    public void termsPageAndContactUs() throws Exception {
        // Boot and login run before MainActivity is built, so the activity starts with a cached
        // user.
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = SettingsTest.openSettings(main);

        RecyclerView pages = settings.requireView().findViewById(R.id.recyclerview_allpages);
        // The adapter count equals the stub store's page count, so the list shows every page with
        // no filtering or paging.
        assertEquals(Backend.store.pages.size(), pages.getAdapter().getItemCount());
        View terms = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Terms of use", ((TextView) terms.findViewById(R.id.text)).getText().toString());
        terms.performClick();
        Intent details = Screens.awaitStarted();
        // The page id reaches the details screen as a String extra, not an int.
        assertEquals("35", details.getStringExtra("page_id"));
        AllPagesDetails page = (AllPagesDetails) Screens.open(details);
        // The settle gives the details screen time to load the page before its title and web view
        // are read.
        Screens.settle(1000);
        assertEquals("Terms of use", page.title_txt.getText().toString());
        WebView web = page.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The WebView shadow records the last loadDataWithBaseURL call, so the body is checked as
        // data loaded into the view rather than as a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("By using the app you accept these terms"));

        SettingsTest.click(settings, R.id.contacttus);
        ContactUs contact = (ContactUs) Screens.open(Screens.awaitStarted());
        // The name field is filled in from the logged-in user before anything is typed.
        assertEquals("Ahmed", ((EditText) contact.findViewById(R.id.fullname)).getText().toString());
        ((EditText) contact.findViewById(R.id.message)).setText("Where is my order?");
        // This baseline count is what each later send is compared with.
        int sent = Backend.store.contactMessages.size();
        // Ahmed has no e-mail yet: the empty field stops the form with a toast.
        contact.findViewById(R.id.send_btn).performClick();
        Screens.settle(500);
        assertEquals(contact.getString(R.string.make_sure_fill_all), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Backend.store.contactMessages.size());

        ((EditText) contact.findViewById(R.id.email)).setText("ahmed@example.com");
        // A message of only spaces is empty too.
        ((EditText) contact.findViewById(R.id.message)).setText("   ");
        // Clearing toasts means the next assertion can only pass on a toast raised by this click,
        // not the one left by the first attempt.
        ShadowToast.reset();
        contact.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        assertEquals(contact.getString(R.string.make_sure_fill_all), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Backend.store.contactMessages.size());

        ((EditText) contact.findViewById(R.id.message)).setText("Where is my order?");
        contact.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        // Only this third attempt, with both e-mail and a non-blank message, stores a message, at
        // index sent.
        assertEquals(sent + 1, Backend.store.contactMessages.size());
        assertEquals("Where is my order?", Backend.store.contactMessages.get(sent).message);
        // After a successful send, the contact screen finishes itself.
        assertTrue(contact.isFinishing());
    }
}
