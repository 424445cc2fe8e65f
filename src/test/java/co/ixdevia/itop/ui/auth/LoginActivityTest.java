/*
 * Drives the login screen from a fresh boot. loginFromSplash and tap are shared with the
 * registration and forgot-password tests. The first checks that the splash routes a new install to
 * the login. The second clicks a button, then waits while the progress bar shows. The tests cover
 * a known phone and password leading to Main with the user cached, the language menu restarting
 * the screen in Arabic, and the refusals for an empty phone, an empty password and a wrong
 * password.
 */
package co.ixdevia.itop.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.splash.SplashActivity;
import co.ixdevia.itop.utilities.LocalizationHelper;

/** A new install goes from the splash to the login; phone first, then the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** A new install: the splash routes to the login screen, which the test then shows. */
    static LoginActivity loginFromSplash() throws Exception {
        Screens.boot();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash's start request is only recorded, so the login is built from that intent here
        // instead of being launched by the splash.
        Intent next = Screens.awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return (LoginActivity) Screens.open(next);
    }

    /** Taps "next" or "login" and lets the backend answer (the spinner hides when it has). */
    static void tap(LoginActivity login, View button) throws InterruptedException {
        button.performClick();
        // The spinner is checked before each settle, so if it is already hidden this returns with
        // no wait. If the backend never answers, it gives up after 100 settles of 100 ms (about 10
        // s) and the caller's asserts decide.
        for (int i = 0; i < 100 && login.progressbar.getVisibility() == View.VISIBLE; i++) Screens.settle(100);
    }

    @Test
    public void knownPhoneThenPasswordCachesUserAndOpensMain() throws Exception {
        LoginActivity login = loginFromSplash();
        login.phoneNumber.setText("1000000001");
        tap(login, login.loginbtn);
        // A known phone keeps the same screen: the password field appears and the same button now
        // reads "login", so the second tap submits the password.
        assertEquals(View.VISIBLE, login.password.getVisibility());
        assertEquals(login.getString(R.string.login), login.loginbtn.getText().toString());

        login.password.setText("secret1");
        tap(login, login.loginbtn);
        assertEquals(MainActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
        // The cached user must be the one whose phone and password were typed, user "1".
        assertEquals("1", UserData.RetrieveUserData(login).getId());
    }

    /** The language button's menu; Arabic is kept and turns the locale and the layout right to left. */
    @Test
    public void languageMenuSwitchesToArabic() throws Exception {
        Locale before = Locale.getDefault();
        try {
            Screens.boot();
            Robolectric.buildActivity(SplashActivity.class).setup();
            ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, Screens.awaitStarted()).setup();
            LoginActivity login = screen.get();
            // Picking "ar" restarts the screen. The restart's intent is opened as a new instance.
            // The stored language is read through the old instance, and the configuration and
            // window direction through the new one.
            login.changeLanguage.performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.ar, 0);
            LoginActivity restarted = (LoginActivity) Screens.open(Screens.awaitStarted());
            assertEquals("ar", LocalizationHelper.getLanguage(login));
            assertEquals("ar", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getResources().getConfiguration().getLayoutDirection());
            assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getWindow().getDecorView().getLayoutDirection());
        } finally {
            Locale.setDefault(before); // the JVM's default locale outlives the test
        }
    }

    @Test
    public void emptyPhoneOrWrongOrEmptyPasswordIsRefused() throws Exception {
        LoginActivity login = loginFromSplash();
        // With nothing typed, the tap stays on the phone step and shows the phone error instead of
        // asking the backend.
        tap(login, login.loginbtn);
        assertEquals(View.VISIBLE, login.errorPhone.getVisibility());

        login.phoneNumber.setText("1000000002");
        tap(login, login.loginbtn);
        assertEquals(View.GONE, login.errorPhone.getVisibility());

        // The number is now accepted and the password step shows, so this tap with an empty
        // password gives the toast.
        tap(login, login.loginbtn);
        assertEquals(login.getString(R.string.pleasecompletethedata), ShadowToast.getTextOfLatestToast());

        login.password.setText("not-secret2");
        tap(login, login.loginbtn);
        assertEquals(View.VISIBLE, login.invalidPassword.getVisibility());
        // After a wrong password, nothing has been cached for the app.
        assertNull(UserData.RetrieveUserData(login));
    }
}
